/*
 * Shows one token's balance, its value in the chosen money unit, its price change and its
 * transaction list. For TLOS on eosio.token it also splits the balance into liquid, staked and
 * refunding parts, with a refund countdown and a claim button. initViews first paints from the
 * TokenMarketBean in the intent and asks the presenter for fresh balances. Presenter callbacks
 * (returnTelosTokenBalance, returnCurrentBalance, returnEosAccount, returnEosTransactionRecord)
 * then repaint the same views. Claiming a refund runs checkPermission on the backup presenter;
 * openBackUpPrivateKeyActivity builds the refund action for the sign presenter, and after a
 * broadcast openTransferSuccessActivity reloads. The refund requests, refundTimer and permission
 * fields are shared across these callbacks.
 */
package com.melnetix.module.telos.activity.assets;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;
import com.melnetix.module.common.data.eos_sdk.rpc.account.DelegatedBand;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.RefundRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosRefund;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.telos.activity.adapter.TelosTransactionRecordAdapter;
import com.melnetix.module.telos.activity.base.BaseTelosActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.AppDataManager;
import app.eos.transfer.WalletBackupContract;
import app.eos.transfer.WalletBackupPresenter;
import app.eos.transfer.TelosTransferContract;
import app.eos.transfer.EosTransferPresenter2;
import app.wallet.core.telos.R;
import app.wallet.core.telos.R2;

/**
 * Registered with ARouter under this path. Callers pass a TokenMarketBean as "TOKENMARKETBEAN"
 * and, for TLOS, the strings "LIQUID" and "STAKE" and a RefundRequest as "REFUNDTIME".
 */
@Route(path = "/telos/assetsDetail")
public class TelosAssetDetailActivity extends BaseTelosActivity implements TelosAssetDetailContract.View2, OnRefreshListener, TelosTransferContract.View2, WalletBackupContract.View2,
                                                                           OnLoadMoreListener {

    /**
     * Loads balances, chain info and the node config. It is attached in initInjector and detached
     * in onDestroy, like the other two presenters.
     */
    @Inject
    TelosAssetDetailPresenter<TelosAssetDetailContract.View2> assetPresenter;
    /**
     * Supplies the active wallet, signs the refund action and broadcasts the signed transaction.
     */
    @Inject
    EosTransferPresenter2<TelosTransferContract.View2>        signPresenter;
    /**
     * Used here for checkPermission and getActiveTelosWallet when the refund button is tapped, and
     * for attach and detach.
     */
    @Inject
    WalletBackupPresenter<WalletBackupContract.View2> refundPresenter;

    /**
     * Views are bound by ButterKnife with R2 ids, while onViewClicked compares against R ids.
     */
    @BindView(R2.id.assetdetail_ll) LinearLayout          mAssetdetailHeaderLl;
    @BindView(R2.id.assetdetail_money_tv) AppCompatTextView      mAssetdetailMoneyTv;
    @BindView(R2.id.assetdetail_number_tv) AppCompatTextView      mAssetdetailNumberTv;
    @BindView(R2.id.assetdetail_rlv) RecyclerView                mAssetdetailRlv;
    @BindView(R2.id.assetdetail_srl) SmartRefreshLayout          mAssetdetailSrl;
    @BindView(R2.id.assetdetail_market_ll) LinearLayout          mMarketLl;
    @BindView(R2.id.item_wallet_exchange_tv) AppCompatTextView      mItemWalletExchangeTv;
    @BindView(R2.id.item_wallet_price_tv) AppCompatTextView      mItemWalletPriceTv;
    @BindView(R2.id.item_wallet_rose_iv) AppCompatImageView     mItemWalletRoseIv;
    @BindView(R2.id.item_wallet_rose_tv) AppCompatTextView      mItemWalletRoseTv;
    @BindView(R2.id.assets_token_id_iv) AppCompatImageView     mAssetsTokenIdIv;
    @BindView(R2.id.toolbar) Toolbar                 mToolbar;
    @BindView(R2.id.toolbar_action_tv) AppCompatTextView      mToolbarActionTv;
    @BindView(R2.id.tranfer_btn) AppCompatButton          mTranferBtn;
    @BindView(R2.id.receivables_btn) AppCompatButton          mReceivablesBtn;
    /**
     * Holds the liquid, refund and staked rows. It is visible only for TLOS issued by eosio.token.
     */
    @BindView(R2.id.eos_resources_ll) LinearLayout          mEosResourcesLl;
    @BindView(R2.id.eos_liquid_tv) AppCompatTextView      mEosLiquidTv;
    @BindView(R2.id.eos_refund_tv) AppCompatTextView      mEosRefundTv;
    @BindView(R2.id.eos_staked_tv) AppCompatTextView      mEosStakedTv;
    /**
     * Hidden until a refund request exists. It then shows the countdown text and "00:00:00" when
     * the countdown ends.
     */
    @BindView(R2.id.eos_refund_time_tv) AppCompatTextView      mEosRefundTimeTv;
    /**
     * Stays hidden until a refund is due and its amount is above zero. Each branch that shows it
     * also sets the same permission-check click listener.
     */
    @BindView(R2.id.refund_btn) AppCompatButton          mRefundBtn;
    @BindView(R2.id.toolbar_title_tv) AppCompatTextView      mToolbarTitleTv;

    /**
     * Read from the intent in initViews. When it is null, the header stays unfilled and the
     * balance-reload paths skip their work. returnTelosTokenBalance writes the new balance back
     * into it.
     */
    private TokenMarketBean                     tokenMarket;
    /**
     * Assigned only in initViews when a token is passed. Every money amount on the screen is
     * formatted through it.
     */
    private MonetaryUnitBean                    monetaryUnit;
    private TelosTransactionRecordAdapter             mAssetsRecodeAdapter;
    /**
     * Checked for null before each use in returnEosTransactionRecord.
     */
    private AppCompatTextView loadMoreView;
    /**
     * The adapter's empty view. It is shown when the first page of records comes back empty.
     */
    private View                                emptyView;

    /**
     * Starts as "owner" and is replaced by returnPermission. It is passed to signTransaction as
     * the second permission argument.
     */
    private String permission = "owner";

    /**
     * Taken from the "REFUNDTIME" intent extra. When present it drives the countdown and is
     * preferred over accountRefundRequest when building the refund action.
     */
    private RefundRequest refundRequest;
    /**
     * Counts calls that returned records. A zero value marks an empty first page, as opposed to
     * paging that has run out. It is reset to 0 on session event type 8 and after a broadcast that
     * returns an order id.
     */
    private int pageIndex = 0;
    /**
     * Holds the refund request from the latest balance result. Its amount goes into the TLOS
     * total.
     */
    private RefundRequest balanceRefundRequest;
    /**
     * Assigned only in returnEosAccount, and only when that refund is due and above zero.
     */
    private RefundRequest accountRefundRequest;
    /**
     * Holds at most one running countdown. It is cancelled before being replaced in
     * returnTelosTokenBalance, and again in onDestroy.
     */
    private CountDownTimer refundTimer;
    /**
     * Updated by the latest balance result as four-decimal strings, and reused when the resource
     * rows are repainted.
     */
    private String liquidBalance = "0.0000";
    private String stakedBalance = "0.0000";

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_assetdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection must come before attachView, because the presenter fields stay null until the
     * component fills them.
     */
    @Override
    public void initInjector() {
        getTelosActivityComponent().injectAssetDetail(this);
        assetPresenter.attachView(this);
        signPresenter.attachView(this);
        refundPresenter.attachView(this);
        super.initInjector();
    }

    /**
     * Paints everything it can from the intent straight away, then wires up the record list and
     * the refresh layout.
     */
    @Override
    public void initViews() {
        // Registers for WalletSession events handled in onMessageEvent. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (tokenMarket != null) {
            // Requests fresh balances. A list of results is handled by returnTelosTokenBalance.
            assetPresenter.loadTelosTokenBalance(tokenMarket);
            // Only the native TLOS token, matched on both symbol and contract address, gets the
            // resource breakdown.
            if ("TLOS".equals(tokenMarket.getSymbol()) && "eosio.token".equals(tokenMarket.getAddress())) {
                mEosResourcesLl.setVisibility(View.VISIBLE);
                String liquid = getIntent().getStringExtra("LIQUID");
                String staked = getIntent().getStringExtra("STAKE");
                refundRequest = getIntent().getParcelableExtra("REFUNDTIME");
                mEosLiquidTv.setText(liquid);
                mEosStakedTv.setText(staked);
                String refundBalance = "0.0000";
                if (refundRequest != null) {
                    // Adds the CPU and net refund amounts and truncates the sum to four decimals.
                    // For example, 1.23456 + 0.5 = 1.73456, shown as 1.7345. Both strings must be
                    // plain numbers, or BigDecimal throws NumberFormatException.
                    refundBalance = new BigDecimal(refundRequest.getCpu_amount())
                            .add(new BigDecimal(refundRequest.getNet_amount()))
                            .setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                    mEosRefundTimeTv.setVisibility(View.VISIBLE);
                    // Gets the remaining time for the request time parsed with this pattern. Zero
                    // or more starts a countdown; a negative value goes to the claim branch.
                    long remainingMillis = TimeUtils.getRemainingMillis(refundRequest.getRequest_time(), "yyyy-MM-dd'T'HH:mm:ss");
                    if (remainingMillis >= 0) {
                        // Ticks once a second. onFinish reloads the balance, so the refund rows
                        // are repainted from fresh data once the wait is over.
                        refundTimer = new CountDownTimer(remainingMillis, 1000) {
                            @Override
                            public void onTick(long millis) {
                                mEosRefundTimeTv.setText(TimeUtils.formatDuration(millis));
                            }

                            @Override
                            public void onFinish() {
                                mEosRefundTimeTv.setText("00:00:00");
                                assetPresenter.loadBalance(tokenMarket.getAddress(), tokenMarket.getSymbol());
                            }
                        }.start();
                    } else {
                        // compareTo returns 1 only for a positive sum. A refund of "0.0000" gives
                        // 0, so the button stays hidden.
                        int i = new BigDecimal(refundBalance).compareTo(new BigDecimal("0"));
                        if (i == 1) {
                            mRefundBtn.setVisibility(View.VISIBLE);
                            mRefundBtn.setOnClickListener(v -> {
                                refundPresenter.checkPermission(refundPresenter.getActiveTelosWallet());
                            });
                        }
                    }
                }
                // Shows "0.0000" when the intent carried no refund request.
                mEosRefundTv.setText(refundBalance);
            } else {
                mEosResourcesLl.setVisibility(View.GONE);
            }
            mToolbarTitleTv.setText(tokenMarket.getAlias());
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            // The balance string must be numeric for BigDecimal. It is truncated to four decimals
            // for display.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarket.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarket.getPercentChange()));
            // A negative change is shown in red with the bearish icon. Zero and any rise are shown
            // in green with the bullish icon.
            if (tokenMarket.getPercentChange() < 0.00) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }
            mItemWalletExchangeTv.setText(tokenMarket.getExchange());
            assetPresenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarket);
        }
        // Starts with no data. Rows come from returnEosTransactionRecord.
        mAssetsRecodeAdapter = new TelosTransactionRecordAdapter(R.layout.item_transactionrecord, null);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        mAssetsRecodeAdapter.setEmptyView(emptyView);

        // Works out the record's value by taking the text before the first space of its quantity
        // and multiplying by the last price, with a missing price counted as "0.00". For example,
        // "12.5000 TLOS" at 0.20 gives 2.5. It then opens the detail screen with the record and
        // the formatted value.
        mAssetsRecodeAdapter.setOnItemClickListener((adapter, view, position) -> {
            EosTransactionRecord item = mAssetsRecodeAdapter.getItem(position);
            // Requires the money unit, the token and a record at that position. Otherwise the
            // click does nothing.
            if (monetaryUnit != null && tokenMarket != null && item != null) {
                String quantity = item.getData().getQuantity();
                String[] split = quantity.split(" ");
                BigDecimal money = new BigDecimal(split[0]).multiply(new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00"));
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/telos/transDetail")
                                .withParcelable("TRANSATION", item)
                                .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(this, money))
                                .navigation();
            }

        });

        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(mAssetsRecodeAdapter);
        // 设置刷新监听
        mAssetdetailSrl.setOnRefreshListener(this);
        mAssetdetailSrl.setOnLoadmoreListener(this);
        mAssetdetailSrl.setEnableOverScrollBounce(false);
        // Automatic load-more is off, so paging only starts from a manual pull-up.
        mAssetdetailSrl.setEnableAutoLoadmore(false);
        mAssetdetailSrl.setEnableHeaderTranslationContent(true);
        mAssetdetailSrl.setEnableFooterTranslationContent(true);
        // 设置交易记录
        setAssetsDetailRecord(assetPresenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    /**
     * Cancels the countdown before detaching, so a later onFinish cannot call loadBalance on a
     * detached presenter.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (refundTimer != null) {
            refundTimer.cancel();
        }
        assetPresenter.detachView();
        signPresenter.detachView();
        refundPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. Only type 8 is handled; it resets paging and reloads the
     * balance for the current token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession messageEvent) {
        switch (messageEvent.getType()) {
            case 8:
                // 根据参数去更新banancere
                pageIndex = 0;
                if (tokenMarket != null) {
                    assetPresenter.loadBalance(this.tokenMarket.getAddress(), this.tokenMarket.getSymbol());
                }
                break;
        }

    }

    /**
     * Pull-to-refresh only reloads the balance. The spinner is stopped in
     * returnEosTransactionRecord.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (tokenMarket != null) {
            assetPresenter.loadBalance(tokenMarket.getAddress(), tokenMarket.getSymbol());
        }
    }

    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.receivables_btn) {
            openReceivablesActivity();
        } else if (id == R.id.tranfer_btn) {
            openTransferActivity();
        } else if (id == R.id.assetdetail_market_ll) {
            openTokenDetailPage();

        }
    }

    /**
     * 接收
     */
    private void openReceivablesActivity() {
        // Opens the wallet address screen with the slide-in animation. No token is passed.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/walletAddress")
                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                        .navigation();
    }

    /**
     * 转账
     */
    private void openTransferActivity() {
        // Passes the current token on so the transfer list knows which asset to send.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/telos/transList")
                        .withParcelable("TOKENMARKETBEAN", tokenMarket)
                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                        .navigation();
    }


    /**
     * 市场行情详情
     */
    private void openTokenDetailPage() {
        // Does nothing without a token or with an empty detail URL.
        if (tokenMarket != null && !TextUtils.isEmpty(tokenMarket.getDetailUrl())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                            .withString("URL", tokenMarket.getDetailUrl())
                            .navigation();
        }
    }


    /**
     * Shows the balance string exactly as received, without the four-decimal formatting. The value
     * is balance × last price; for example, "10.0000" × "0.25" = 2.5.
     */
    @Override
    public void returnCurrentBalance(String balance) {
        mAssetdetailNumberTv.setText(balance);
        if (tokenMarket != null) {
            BigDecimal money = new BigDecimal(balance).multiply(new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00"));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, money));
        }
    }

    /**
     * Takes the account's liquid balance and self-staked bandwidth, removing the " TLOS" suffix
     * before parsing. It also takes the pending refund, then rebuilds the three resource rows and
     * the header total from them.
     */
    @Override
    public void returnEosAccount(GetAccountResponse account) {
        String coreLiquidBalance = account.getCore_liquid_balance();
        String staked = "0.0000";
        String liquid;
        if (!TextUtils.isEmpty(coreLiquidBalance)) {
            liquid = coreLiquidBalance.replace(" TLOS", "");
        } else {
            liquid = "0.0000";
        }
        // This local shadows the field. The field is only set when the refund is due and above
        // zero.
        RefundRequest accountRefundRequest = account.getRefund_request();
        String refundBalance;
        if (accountRefundRequest != null) {
            String cpuAmount = accountRefundRequest.getCpu_amount().replace(" TLOS", "");
            String netAmount = accountRefundRequest.getNet_amount().replace(" TLOS", "");
            refundBalance = new BigDecimal(cpuAmount).add(new BigDecimal(netAmount)).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
            // A remaining time of zero or less, together with a positive refund, reveals the claim
            // button. Otherwise the button is left as it was.
            if (TimeUtils.getRemainingMillis(accountRefundRequest.getRequest_time(), "yyyy-MM-dd'T'HH:mm:ss") <= 0
                    && new BigDecimal(refundBalance).compareTo(new BigDecimal("0")) == 1) {
                this.accountRefundRequest = accountRefundRequest;
                mRefundBtn.setVisibility(View.VISIBLE);
                mRefundBtn.setOnClickListener(v -> {
                    refundPresenter.checkPermission(refundPresenter.getActiveTelosWallet());
                });
            }
        } else {
            // With no refund request, both the claim button and the countdown are hidden.
            mRefundBtn.setVisibility(View.GONE);
            mEosRefundTimeTv.setVisibility(View.GONE);
            refundBalance = "0.0000";
        }
        // Staked is CPU weight plus net weight, truncated to four decimals. It stays "0.0000" when
        // the account has no self-delegated bandwidth.
        DelegatedBand selfDelegatedBandwidth = account.getSelf_delegated_bandwidth();
        if (selfDelegatedBandwidth != null) {
            String cpuWeight = selfDelegatedBandwidth.getCpu_weight().replace(" TLOS", "");
            String netWeight = selfDelegatedBandwidth.getNet_weight().replace(" TLOS", "");
            staked = new BigDecimal(cpuWeight).add(new BigDecimal(netWeight)).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
        }
        mEosLiquidTv.setText(liquid);
        mEosRefundTv.setText(refundBalance);
        mEosStakedTv.setText(staked);
        // The total is liquid + refund + staked. For example, 5.0000 + 1.5000 + 2.2500 = 8.7500.
        BigDecimal total = new BigDecimal(liquid).add(new BigDecimal(refundBalance).add(new BigDecimal(staked))).setScale(4, BigDecimal.ROUND_DOWN);
        mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(total));
        if (tokenMarket != null) {
            BigDecimal money = total.multiply(new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00"));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, money));
        }
    }

    @Override
    public void returnNegativeFailed(String desc) {

    }

    /**
     * Shows the error code as the title and the description as the message. Codes 3080001, 3080002
     * and 3080004 get a confirm button that leads to a resource screen plus a cancel button. Any
     * other code gets only a confirm button that just closes the dialog.
     */
    @Override
    public void returnErrorCallBack(String errorCode, String errorDesc) {
        AlertDialog.Builder errorAlertDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(errorCode)
                .setMessage(errorDesc);
        if ("3080001".equals(errorCode)) {
            errorAlertDialog.setPositiveButton(R.string.confirm, (dialog, which) -> {
                // NEW_TASK with CLEAR_TASK makes the main screen the only one left in its task.
                // The next navigation then opens the resource screen on top of it.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .navigation();
                com.alibaba.android.arouter.launcher.ARouter
                        .getInstance()
                        .build("/telos/ram")
                        .navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else if ("3080002".equals(errorCode) || "3080004".equals(errorCode)) {
            errorAlertDialog.setPositiveButton(R.string.confirm, (dialog, which) -> {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .navigation();
                // Codes 3080002 and 3080004 lead to the same screen.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/telos/cpuNet").navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else {
            errorAlertDialog.setPositiveButton(R.string.confirm, null);
        }
        errorAlertDialog.create().show();
    }

    /**
     * Hands the chain id and head block to the adapter and redraws every row.
     */
    @Override
    public void returnChainInfo(String chainId, String headBlock) {
        mAssetsRecodeAdapter.setAmounts(chainId, headBlock);
        mAssetsRecodeAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnEosTransactionRecord(List<EosTransactionRecord> data, boolean isloadmore, String chianId, String headblock) {
        // Stops the refresh and load-more indicators before anything else, whether or not data
        // arrived.
        if (mAssetdetailSrl.isRefreshing()) {
            mAssetdetailSrl.finishRefresh();
        }
        if (!mAssetdetailSrl.isLoadmoreFinished()) {
            mAssetdetailSrl.finishLoadmore();
        }
        // A non-empty page updates the adapter's chain values and counts the page. It is appended
        // when loading more, and otherwise replaces the list.
        if (data != null && !data.isEmpty()) {
            mAssetsRecodeAdapter.setAmounts(chianId, headblock);
            pageIndex++;
            if (isloadmore) {
                mAssetsRecodeAdapter.addData(data);
            } else {
                mAssetsRecodeAdapter.setNewData(data);
            }
        } else {
            // An empty first page reveals the empty view once. Any other empty result, including a
            // repeat empty first page, turns off load-more.
            if (pageIndex == 0 && emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                if (loadMoreView != null) {
                    loadMoreView.setEnabled(false);
                }
                mAssetdetailSrl.setEnableLoadmore(false);
                if (loadMoreView != null) {
                    loadMoreView.setText(R.string.load_more_empty_data);
                }
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    /**
     * 查询权限值
     */
    @Override
    public void returnPermission(String permission, String publicKey) {
        // Stores the permission for the next refund signature.
        this.permission = permission;
    }

    /**
     * Builds the refund action on the eosio contract for the owner named in the intent's refund
     * request, else the account response's. The action list stays empty without either. Both the
     * permission passed in and the one stored by returnPermission go to the signer.
     */
    @Override
    public void openBackUpPrivateKeyActivity(String permission, String publicKey) {
        ArrayList<Action> actions = new ArrayList<>();
        RefundRequest request = refundRequest != null ? refundRequest : accountRefundRequest;
        if (request != null) {
            EosRefund eosRefund = new EosRefund(request.getOwner());
            // The action targets the "eosio" account. Its data is the hex encoding of the refund
            // for the chosen owner.
            Action action = new Action("eosio", eosRefund.getActionName());
            action.setData(eosRefund.getAsHex());
            actions.add(action);
        }
        // Signs with the active wallet held by the sign presenter.
        signPresenter.signTransaction(signPresenter.getActiveTelosWallet(), actions,  permission, this.permission);
    }

    @Override
    public void returnSignedTransactionSuccess(PackedTransaction packedTransaction) {
        // Broadcasts the signed refund straight away.
        signPresenter.broadcast(packedTransaction, true);
    }

    @Override
    public void openTransferSuccessActivity(String orderId) {
        // A null or empty order id leaves the screen unchanged. Otherwise paging is reset and the
        // balance reloaded.
        if (!TextUtils.isEmpty(orderId)) {
            pageIndex = 0;
            if (tokenMarket != null) {
                assetPresenter.loadBalance(tokenMarket.getAddress(), tokenMarket.getSymbol());
            }
        }
    }

    @Override
    public void returnTelosTokenBalance(List<BalanceAndIndex> data) {
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                BalanceAndIndex index = data.get(i);
                if (index != null) {
                    if (tokenMarket != null) {
                        String refundBalance = "0.0000";
                        String balance;
                        // For TLOS, the stored balance is liquid + refund + staked from the
                        // result; for example, 3.0000 + 0.5000 + 1.0000 = 4.5000. Other tokens use
                        // the result's balance directly.
                        if ("TLOS".equals(tokenMarket.getSymbol()) && "eosio.token".equals(tokenMarket.getAddress())) {
                            liquidBalance = index.getLiquid();
                            balanceRefundRequest = index.getRefund_request();

                            if (balanceRefundRequest != null) {
                                refundBalance = new BigDecimal(balanceRefundRequest.getCpu_amount()).add(new BigDecimal(balanceRefundRequest.getNet_amount())).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                            }
                            stakedBalance = index.getStaked();
                            balance = new BigDecimal(liquidBalance).add(new BigDecimal(refundBalance).add(new BigDecimal(stakedBalance))).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                        } else {
                            balance = index.getBalance();
                        }
                        // Written back into the token before the header below reads getBalance.
                        tokenMarket.setBalance(balance);
                        if ("TLOS".equals(tokenMarket.getSymbol()) && "eosio.token".equals(tokenMarket.getAddress())) {
                            mEosResourcesLl.setVisibility(View.VISIBLE);
                            mEosLiquidTv.setText(liquidBalance);
                            mEosStakedTv.setText(stakedBalance);
                            // When the intent carried a refund request, the refund row and
                            // countdown use that request, recomputed here, in place of the balance
                            // result's.
                            if (refundRequest != null) {
                                refundBalance = new BigDecimal(refundRequest.getCpu_amount())
                                        .add(new BigDecimal(refundRequest.getNet_amount()))
                                        .setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                                mEosRefundTimeTv.setVisibility(View.VISIBLE);
                                long remainingMillis = TimeUtils.getRemainingMillis(refundRequest.getRequest_time(), "yyyy-MM-dd'T'HH:mm:ss");
                                if (remainingMillis >= 0) {
                                    // Cancelling first keeps only one countdown writing to the
                                    // label.
                                    if (refundTimer != null) {
                                        refundTimer.cancel();
                                    }
                                    refundTimer = new CountDownTimer(remainingMillis, 1000) {

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            mEosRefundTimeTv.setText(TimeUtils.formatDuration(millisUntilFinished));
                                        }

                                        @Override
                                        public void onFinish() {
                                            mEosRefundTimeTv.setText("00:00:00");
                                            assetPresenter.loadBalance(tokenMarket.getAddress(), tokenMarket.getSymbol());
                                        }
                                    }.start();

                                } else {
                                    // The claim button is shown only for a positive refund whose
                                    // remaining time is negative.
                                    int compare = new BigDecimal(refundBalance).compareTo(new BigDecimal("0"));
                                    if (compare == 1) {
                                        mRefundBtn.setVisibility(View.VISIBLE);
                                        mRefundBtn.setOnClickListener(v -> {
                                            refundPresenter.checkPermission(refundPresenter.getActiveTelosWallet());
                                        });
                                    }
                                }
                            }
                            mEosRefundTv.setText(refundBalance);
                        } else {
                            mEosResourcesLl.setVisibility(View.GONE);
                        }
                        // Repaints the header from the updated token, truncated to four decimals.
                        mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarket.getBalance())));
                        mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getTotalMoney()));
                        mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getLast()));
                    }

                }
            }


        }
    }
}
