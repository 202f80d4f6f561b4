/*
 * Shows one token's held amount, fiat value, market price and a paged list of transaction records.
 * For the ENU token on the enu.token contract, it also shows liquid, staked and refunding amounts,
 * a refund countdown and a refund button. initViews fills the screen from the token bean in the
 * launch intent, then autoRefresh runs onRefresh, which asks assetPresenter for the balance and
 * the first record page. The presenters answer through the return* and open* callbacks, which
 * update the views and the shared pageIndex. A refund goes from the button to
 * refundPresenter.checkPermission, then through openBackUpPrivateKeyActivity to transferPresenter
 * for signing and broadcasting, and a successful transaction reloads the balance and records.
 */
package com.melnetix.module.enu.activity.assets;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.RefundRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosRefund;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadmoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.enu.activity.adapter.EnuTransactionRecordAdapter;
import com.melnetix.module.enu.activity.base.BaseEnuActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.AppDataManager;
import app.eos.transaction.BackUpContract;
import app.eos.transaction.BackUpPresenter;
import app.eos.transaction.EosSignPresenter;
import app.eos.transaction.EosTransactionContract;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.module.enu.R;
import app.wallet.module.enu.R2;

@Route(path = "/enu/assetsDetail")
public class EnuAssetDetailActivity extends BaseEnuActivity implements EnuAssetDetailContract.EnuAssetDetailView, OnRefreshListener,
        EosTransactionContract.View2, BackUpContract.View2, OnLoadmoreListener {

    @BindView(R2.id.assetdetail_header_ll)
    LinearLayout          mAssetdetailHeaderLl;
    @BindView(R2.id.assetdetail_number_tv)
    AppCompatTextView     mAssetdetailNumberTv;
    @BindView(R2.id.assetdetail_money_tv)
    AppCompatTextView     mAssetdetailMoneyTv;
    @BindView(R2.id.assetdetail_market_ll)
    LinearLayout          mMarketLl;
    @BindView(R2.id.assetdetail_rlv)
    RecyclerView          mAssetdetailRlv;
    @BindView(R2.id.receivables_btn)
    AppCompatButton       mReceivablesBtn;
    @BindView(R2.id.tranfer_btn)
    AppCompatButton       mTranferBtn;
    @BindView(R2.id.toolbar)
    Toolbar               mToolbar;
    @BindView(R2.id.assetdetail_srl)
    SmartRefreshLayout    mAssetdetailSrl;
    @BindView(R2.id.item_wallet_price_tv)
    AppCompatTextView     mItemWalletPriceTv;
    @BindView(R2.id.item_wallet_exchange_tv)
    AppCompatTextView     mItemWalletExchangeTv;
    @BindView(R2.id.item_wallet_rose_tv)
    AppCompatTextView     mItemWalletRoseTv;
    @BindView(R2.id.item_wallet_rose_iv)
    AppCompatImageView    mItemWalletRoseIv;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView     mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView     mToolbarActionTv;
    @BindView(R2.id.assets_token_id_iv)
    AppCompatImageView    mAssetsTokenIdIv;
    @BindView(R2.id.eos_resources_ll)
    LinearLayout          mEosResourcesLl;
    @BindView(R2.id.refund_btn)
    AppCompatButton       mRefundBtn;
    @BindView(R2.id.eos_staked_tv)
    AppCompatTextView     mEosStakedTv;
    @BindView(R2.id.eos_refund_tv)
    AppCompatTextView     mEosRefundTv;
    @BindView(R2.id.eos_liquid_tv)
    AppCompatTextView     mEosLiquidTv;
    @BindView(R2.id.eos_refund_time_tv)
    AppCompatTextView     mEosRefundTimeTv;

    /**
     * Loads the balance, the record pages, the chain info and the token icon. It is attached in
     * initInjector and detached in onDestroy.
     */
    @Inject
    EnuAssetDetailPresenterImpl<EnuAssetDetailContract.EnuAssetDetailView> assetPresenter;
    /**
     * Signs and broadcasts the refund transaction built in openBackUpPrivateKeyActivity.
     */
    @Inject
    EosSignPresenter<EosTransactionContract.View2>                         transferPresenter;
    /**
     * Checks the active wallet's permission before a refund, and answers through this activity's
     * BackUpContract.View2 callbacks.
     */
    @Inject
    BackUpPresenter<BackUpContract.View2>                                  refundPresenter;

    /**
     * Read from the launch intent. While it is null, the balance, record and market steps below
     * are all skipped. returnEnuTokenBalance overwrites its balance.
     */
    private TokenMarketBean  tokenMarketBean;
    /**
     * Set only in initViews when the token bean is present, and used by every fiat formatting
     * call.
     */
    private MonetaryUnitBean monetaryUnit;

    /**
     * Refund request from the launch intent extra "REFUNDTIME". When signing, it is preferred over
     * accountRefundRequest, and it drives the countdown in initViews and returnEnuTokenBalance.
     */
    private RefundRequest refundRequest;

    /**
     * Permission passed to signAndPushTransaction. It starts as "owner" until returnPermission
     * replaces it.
     */
    private String permission = "owner";

    private EnuTransactionRecordAdapter transactionRecordAdapter;
    private View                        emptyView;

    /**
     * Count of non-empty record pages received since the last reset, so it is also the index of
     * the next page to request. It is reset to 0 on refresh, on a type-8 wallet event and after a
     * successful transaction. For example, after two non-empty pages it is 2, and load more
     * requests page 2.
     */
    private int pageIndex = 0;

    /**
     * token余额
     */
    private String liquidBalance  = "0.0000";
    /**
     * Together with liquidBalance, this holds the last strings from returnEnuTokenBalance. Both
     * are parsed with new BigDecimal, so they must be plain decimal text.
     */
    private String stakedBalance  = "0.0000";
    /**
     * Refund request from the balance response. It feeds only the refund part of the total in
     * returnEnuTokenBalance.
     */
    private RefundRequest balanceRefundRequest;
    /**
     * Set only in returnEosAccount, when the refund period is over and the amount is positive. It
     * is used for signing when refundRequest is null.
     */
    private RefundRequest accountRefundRequest;
    /**
     * At most one countdown runs at a time. An existing timer is cancelled before
     * returnEnuTokenBalance replaces it, and again in onDestroy.
     */
    private CountDownTimer refundTimer;


    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_assetdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }


    /**
     * Injection has to come before attachView, or the presenter fields are still null. The
     * superclass hook runs last, after all three presenters know this view.
     */
    @Override
    public void initInjector() {
        getEnuActivityComponent().injectAssetDetail(this);
        assetPresenter.attachView(this);
        transferPresenter.attachView(this);
        refundPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registration is needed for onMessageEvent to receive WalletSession events. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (tokenMarketBean != null) {
            // Opened from the add-asset flow, the token's balance is fetched here as well. The
            // balance carried in the bean shows until onRefresh, run as the page opens, fetches it.
            if(getIntent().getBooleanExtra("from_add_asset", false)){
                assetPresenter.fetchTokenBalance(tokenMarketBean);
            }
            // The resource panel shows only when both the symbol is ENU and the contract address
            // is enu.token. Every other token hides it.
            if ("ENU".equals(tokenMarketBean.getSymbol())
                    && "enu.token".equals(tokenMarketBean.getAddress())) {
                mEosResourcesLl.setVisibility(View.VISIBLE);
                // The liquid and staked strings from the intent are shown as given, without
                // parsing.
                String liquid = getIntent().getStringExtra("LIQUID");
                String staked = getIntent().getStringExtra("STAKE");
                refundRequest = getIntent().getParcelableExtra("REFUNDTIME");
                mEosLiquidTv.setText(liquid);
                mEosStakedTv.setText(staked);

                String refundStr = "0.0000";
                if (refundRequest != null) {
                    // The amounts are parsed as plain numbers, and the sum is truncated to four
                    // places. For example, 1.00005 + 2.5 = 3.50005 becomes 3.5000.
                    BigDecimal cpuAmout = new BigDecimal(refundRequest.getCpu_amount());
                    BigDecimal netAmout = new BigDecimal(refundRequest.getNet_amount());
                    refundStr = cpuAmout.add(netAmout).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                    mEosRefundTimeTv.setVisibility(View.VISIBLE);
                    // The time left is derived from the request time in the given pattern. A value
                    // of zero or more starts a countdown. A negative value means the refund can
                    // already be claimed.
                    long remainingMillis = TimeUtils.getRemainingMillis(refundRequest.getRequest_time(), "yyyy-MM-dd'T'HH:mm:ss");
                    if (remainingMillis >= 0) {
                        // Ticks once a second with the time left. onFinish shows zero and fetches
                        // the balance again, so the panel updates when the period ends.
                        refundTimer = new CountDownTimer(remainingMillis, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                mEosRefundTimeTv.setText(TimeUtils.formatDuration(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                mEosRefundTimeTv.setText("00:00:00");
                                //更新账户信息
                                assetPresenter.fetchBalance(tokenMarketBean.getAddress(), tokenMarketBean.getSymbol());
                            }
                        }.start();
                    } else {
                        // compareTo returning 1 means strictly positive, so a zero refund shows no
                        // button.
                        if (new BigDecimal(refundStr).compareTo(new BigDecimal("0")) == 1) {
                            mRefundBtn.setVisibility(View.VISIBLE);
                            // A click only starts the permission check for the active wallet.
                            // Signing follows in the callbacks below.
                            mRefundBtn.setOnClickListener(v -> refundPresenter.checkPermission(refundPresenter.getActiveEnuWallet()));
                        }
                    }
                }
                mEosRefundTv.setText(refundStr);
            } else {
                mEosResourcesLl.setVisibility(View.GONE);
            }

            mToolbarTitleTv.setText(tokenMarketBean.getAlias());
            // The monetary unit is read only here, so fiat formatting elsewhere relies on this
            // branch having run.
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            //持有token数量
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarketBean.getBalance())));
            //持有token的法币价格
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));

            //Token价格
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast()));
            // The percent change is formatted through a string resource. A negative value turns
            // the text red with a bearish icon, and zero or above turns it green with a bullish
            // icon.
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarketBean.getPercentChange()));
            if (tokenMarketBean.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }
            mItemWalletExchangeTv.setText(tokenMarketBean.getExchange());

            // The presenter loads the token icon into the image view.
            assetPresenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarketBean);
        }


        // The adapter starts with no data, so the empty view is what shows until records arrive.
        transactionRecordAdapter = new EnuTransactionRecordAdapter(R.layout.item_transactionrecord, null);
        // Inflated with no parent. The adapter's setEmptyView places it.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        transactionRecordAdapter.setEmptyView(emptyView);
        transactionRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first space-separated part of the quantity is the amount. It is multiplied
                // by the last price, or by 0.00 when there is none. For example, "12.5000 ENU" at
                // 2 gives 25.00000, which is formatted in the monetary unit and passed to the
                // detail page.
                EosTransactionRecord item = transactionRecordAdapter.getItem(position);
                // Without a monetary unit, a token bean or an item, a tap does nothing.
                if (null != monetaryUnit && tokenMarketBean != null && null != item) {

                    String[] value = item.getData().getQuantity().split(" ");
                    BigDecimal money = new BigDecimal(value[0]).multiply(new BigDecimal(tokenMarketBean.getLast() != null ? tokenMarketBean.getLast() : "0.00"));
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/enu/transDetail")
                            .withParcelable("TRANSATION", item)
                            .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(EnuAssetDetailActivity.this, money))
                            .navigation();
                }
            }


        });
        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(transactionRecordAdapter);
        // The casts name the listener type each setter receives, since the activity implements both
        // listener interfaces and an uncast call would be ambiguous.
        mAssetdetailSrl.setOnRefreshListener((OnRefreshListener) this);
        mAssetdetailSrl.setOnLoadmoreListener((OnLoadmoreListener) this);
        // Automatic load-more is off, so more pages load only when the user pulls up, which calls
        // onLoadmore.
        mAssetdetailSrl.setEnableOverScrollBounce(false);
        mAssetdetailSrl.setEnableAutoLoadMore(false);
        mAssetdetailSrl.setEnableHeaderTranslationContent(true);
        mAssetdetailSrl.setEnableFooterTranslationContent(true);
        // autoRefresh runs onRefresh, which loads the balance and the first page of records.
        mAssetdetailSrl.autoRefresh();

        // Passes the node config's assets-detail record setting to the base activity together with
        // the record list.
        setAssetsDetailRecord(assetPresenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled so its ticks and its onFinish balance fetch stop. The presenters
        // are then detached before the superclass tears down.
        EventBus.getDefault().unregister(this);
        if (refundTimer != null) {
            refundTimer.cancel();
        }

        assetPresenter.detachView();
        transferPresenter.detachView();
        refundPresenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only events of type 8 act here. The reset pageIndex makes the reply replace the list
        // instead of appending to it.
        if (walletSession.getType() == 8) {
            pageIndex = 0;
            if (tokenMarketBean != null) {
                assetPresenter.fetchBalance(tokenMarketBean.getAddress(), tokenMarketBean.getSymbol());
                assetPresenter.loadTransactionRecords(tokenMarketBean.getAddress(), pageIndex, false, tokenMarketBean.getSymbol());
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // pageIndex counts the pages received, so it names the next one.
        if (tokenMarketBean != null) {
            // With loadmore set to true, returnEosTransactionRecord appends the page instead of
            // replacing the list.
            assetPresenter.loadTransactionRecords(tokenMarketBean.getAddress(), pageIndex, true, tokenMarketBean.getSymbol());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // pageIndex is reset before the request, so the first page replaces the list and pageIndex
        // then becomes 1.
        pageIndex = 0;
        if (tokenMarketBean != null) {
            assetPresenter.fetchBalance(tokenMarketBean.getAddress(), tokenMarketBean.getSymbol());
            assetPresenter.loadTransactionRecords(tokenMarketBean.getAddress(), pageIndex, false, tokenMarketBean.getSymbol());
        }
    }

    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll})
    public void onViewClicked(View view) {
        // The clicked view is matched by its id. Each branch opens a different page.
        int id = view.getId();
        if (id == R.id.receivables_btn) {
            openWalletAddress();
        } else if (id == R.id.tranfer_btn) {
            openTransactionList();
        } else if (id == R.id.assetdetail_market_ll) {
            openMarketPage();
        }
    }

    @Override
    public void openBackUpPrivateKeyActivity(String key, String password) {
        // Builds the refund transaction from the received key and signs it with the permission
        // stored by returnPermission.
        ArrayList<Action> actions = new ArrayList<>();
        // The refund request passed in the launch intent is used here, else the one from the
        // account response, not balanceRefundRequest. Without either the transaction is signed
        // with an empty action list.
        RefundRequest request = refundRequest != null ? refundRequest : accountRefundRequest;
        if (request != null) {
            // One refund action for the request's owner, on the "enumivo" contract, with its data
            // hex-encoded.
            EosRefund refund = new EosRefund(request.getOwner());
            Action refundAction = new Action("enumivo", refund.getActionName());
            refundAction.setData(refund.getAsHex());
            actions.add(refundAction);
        }

        // Signs as transferPresenter's account. The packed result arrives in
        // returnSignedTransactionSuccess.
        transferPresenter.signAndPushTransaction(transferPresenter.getAccount(), actions, key, permission);
    }

    @Override
    public void openTransferSuccessActivity(String transationId) {
        // An empty transaction id leaves the screen unchanged. Otherwise the balance and the first
        // record page load again.
        if (!TextUtils.isEmpty(transationId)) {
            pageIndex = 0;
            if (tokenMarketBean != null) {
                assetPresenter.fetchBalance(tokenMarketBean.getAddress(), tokenMarketBean.getSymbol());
                assetPresenter.loadTransactionRecords(tokenMarketBean.getAddress(), pageIndex, false, tokenMarketBean.getSymbol());
            }
        }
    }

    @Override
    public void returnChainInfo(String head_block_id, String time) {
        // The head block id and time go to the adapter, and every row is redrawn with them.
        transactionRecordAdapter.setAmounts(head_block_id, time);
        transactionRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnCurrentBalance(String curBalance) {
        // The balance is shown as received, without four-place formatting. It must be decimal text
        // because it is multiplied by the last price, or by 0.00 when there is none. For example,
        // 10.5 at 2 gives 21.00.
        mAssetdetailNumberTv.setText(curBalance);
        if (tokenMarketBean != null) {
            BigDecimal money = new BigDecimal(curBalance).multiply(new BigDecimal(tokenMarketBean.getLast() != null ? tokenMarketBean.getLast() : "0.00"));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, money));
        }
    }

    /**
     * The body is empty, so this failure changes nothing on screen.
     */
    @Override
    public void returnNegativeFailed(String errorMessage) {

    }

    @Override
    public void returnEosAccount(GetAccountResponse ret) {
        // A missing liquid balance stays 0.0000. Otherwise the " ENU" suffix is stripped, so
        // "12.3456 ENU" becomes "12.3456".
        String strLiquidAmount = ret.getCore_liquid_balance();
        String liquid = "0.0000";
        if (!TextUtils.isEmpty(strLiquidAmount)) {
            liquid = strLiquidAmount.replace(" ENU", "");
        }
        String refund = "0.0000";
        // The cpu and net refund amounts are stripped of their unit, summed and truncated to four
        // places.
        if (ret.getRefund_request() != null) {
            String refundCpuAmount = ret.getRefund_request().getCpu_amount();
            String refundNetAmount = ret.getRefund_request().getNet_amount();
            refundCpuAmount = refundCpuAmount.replace(" ENU", "");
            refundNetAmount = refundNetAmount.replace(" ENU", "");
            BigDecimal refundBigDecimal = new BigDecimal(refundCpuAmount);
            refundBigDecimal = refundBigDecimal.add(new BigDecimal(refundNetAmount));
            refund = refundBigDecimal.setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
            //比较当前时间和领取退回时间大小
            long remainingMillis = TimeUtils.getRemainingMillis(ret.getRefund_request().getRequest_time(), "yyyy-MM-dd'T'HH:mm:ss");
            // Only when the refund period is over and the amount is positive does the request get
            // stored for signing and the button get shown. While time remains, the button state is
            // left as it was.
            if (remainingMillis <= 0) {
                if (new BigDecimal(refund).compareTo(new BigDecimal("0")) == 1) {
                    accountRefundRequest = ret.getRefund_request();
                    mRefundBtn.setVisibility(View.VISIBLE);
                    mRefundBtn.setOnClickListener(v -> refundPresenter.checkPermission(refundPresenter.getActiveEnuWallet()));
                }
            }
        }else {
            // With no refund request, both the button and the countdown text are hidden.
            mRefundBtn.setVisibility(View.GONE);
            mEosRefundTimeTv.setVisibility(View.GONE);
        }
        String staked = "0.0000";
        // The staked amount is the sum of the self-delegated cpu and net weights, and stays 0.0000
        // when there are none.
        if (ret.getSelf_delegated_bandwidth() != null) {
            String cpuWeight = ret.getSelf_delegated_bandwidth().getCpu_weight();
            String netWeight = ret.getSelf_delegated_bandwidth().getNet_weight();
            cpuWeight = cpuWeight.replace(" ENU", "");
            netWeight = netWeight.replace(" ENU", "");
            BigDecimal stakedBigDecimal = new BigDecimal(cpuWeight);
            stakedBigDecimal = stakedBigDecimal.add(new BigDecimal(netWeight));
            staked = stakedBigDecimal.setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
        }
        mEosLiquidTv.setText(liquid);
        mEosRefundTv.setText(refund);
        mEosStakedTv.setText(staked);
        //显示EOS总余额
        BigDecimal bigDecimal = new BigDecimal(liquid).add(new BigDecimal(refund).add(new BigDecimal(staked)));
        bigDecimal = bigDecimal.setScale(4, BigDecimal.ROUND_DOWN);
        mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(bigDecimal));
        //持有token的法币价格
        if (tokenMarketBean != null) {
            // The fiat value is the total times the last price.
            BigDecimal money = bigDecimal.multiply(new BigDecimal(tokenMarketBean.getLast()));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, money));
        }
    }

    @Override
    public void returnEosTransactionRecord(List<EosTransactionRecord> records, boolean loadmore, String head_block_id, String time) {
        // Both spinners stop before the checks below, so they also stop on an empty page.
        if (mAssetdetailSrl.isRefreshing()) mAssetdetailSrl.finishRefresh();
        if (!mAssetdetailSrl.isLoadmoreFinished()) {
            mAssetdetailSrl.finishLoadMore();
        }
        // An empty first page shows the empty view if it is hidden. Any other empty page turns
        // load-more off. pageIndex is not advanced in either case.
        if (records == null || records.isEmpty()) {
            if (pageIndex == 0 && emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                mAssetdetailSrl.setEnableLoadMore(false);
            }
            return;
        }
        // Only a non-empty page advances pageIndex. Load-more pages are appended, and any other
        // page replaces the list.
        transactionRecordAdapter.setAmounts(head_block_id, time);
        pageIndex++;
        if (loadmore) {
            transactionRecordAdapter.addData(records);
        } else {
            transactionRecordAdapter.setNewData(records);
        }
    }

    @Override
    public void returnSignedTransactionSuccess(PackedTransaction packedTransaction) {
        // The signed transaction goes straight to broadcast. A transaction id then comes back
        // through openTransferSuccessActivity.
        transferPresenter.broadcastTransaction(packedTransaction, true);
    }

    @Override
    public void returnPermission(String permission, String password) {
        // Stores the permission for the next call to signAndPushTransaction.
        this.permission = permission;
    }

    @Override
    public void returnEnuTokenBalance(List<BalanceAndIndex> data) {
        // Only the first entry is read, and an empty or null result changes nothing.
        if (data == null || data.isEmpty()) return;
        BalanceAndIndex balanceAndIndex = data.get(0);
        if (balanceAndIndex == null) return;
        if (tokenMarketBean != null) {
            String refundStr = "0.0000";
            String balance = "0.0000";
            // For ENU on enu.token, the stored balance is liquid plus refund plus staked,
            // truncated to four places. For example, 5 + 0 + 1.25 gives "6.2500". Other tokens
            // take the balance as given.
            if ("ENU".equals(tokenMarketBean.getSymbol())
                    && "enu.token".equals(tokenMarketBean.getAddress())) {
                liquidBalance = balanceAndIndex.getLiquid();
                balanceRefundRequest = balanceAndIndex.getRefund_request();
                if (balanceRefundRequest != null) {
                    BigDecimal cpuAmout = new BigDecimal(balanceRefundRequest.getCpu_amount());
                    BigDecimal netAmout = new BigDecimal(balanceRefundRequest.getNet_amount());
                    refundStr = cpuAmout.add(netAmout).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                }
                stakedBalance = balanceAndIndex.getStaked();
                balance = new BigDecimal(liquidBalance).add(new BigDecimal(refundStr).add(new BigDecimal(stakedBalance))).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
            } else {
                balance = balanceAndIndex.getBalance();
            }
            // The total is written back into the token bean, and the held-amount text below is
            // read from it.
            tokenMarketBean.setBalance(balance);

            if ("ENU".equals(tokenMarketBean.getSymbol())
                    && "enu.token".equals(tokenMarketBean.getAddress())) {
                mEosResourcesLl.setVisibility(View.VISIBLE);
                mEosLiquidTv.setText(liquidBalance);
                mEosStakedTv.setText(stakedBalance);
                // When the intent carried a refund request, the refund text is recomputed from it
                // and replaces the sum taken from the balance response.
                if (refundRequest != null) {
                    BigDecimal cpuAmout = new BigDecimal(refundRequest.getCpu_amount());
                    BigDecimal netAmout = new BigDecimal(refundRequest.getNet_amount());
                    refundStr = cpuAmout.add(netAmout).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                    mEosRefundTimeTv.setVisibility(View.VISIBLE);
                    long remainingMillis = TimeUtils.getRemainingMillis(refundRequest.getRequest_time(), "yyyy-MM-dd'T'HH:mm:ss");
                    if (remainingMillis >= 0) {
                        // The previous countdown is cancelled so only one timer ticks and fetches
                        // on finish.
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
                                //更新账户信息
                                assetPresenter.fetchBalance(tokenMarketBean.getAddress(), tokenMarketBean.getSymbol());
                            }
                        }.start();
                    } else {
                        if (new BigDecimal(refundStr).compareTo(new BigDecimal("0")) == 1) {
                            mRefundBtn.setVisibility(View.VISIBLE);
                            mRefundBtn.setOnClickListener(v -> refundPresenter.checkPermission(refundPresenter.getActiveEnuWallet()));
                        }
                    }
                }
                mEosRefundTv.setText(refundStr);
            } else {
                mEosResourcesLl.setVisibility(View.GONE);
            }

            // The amount is truncated to four decimals from the bean's updated balance.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarketBean.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));

            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast()));
        }

    }

    @Override
    public void returnErrorCallBack(String code, String message) {
        // The dialog is titled with the error code and shows the message.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(code)
                .setMessage(message);
        // For these codes, confirming first clears the task and opens the main page, then opens
        // the RAM page (or the cpuNet page for 3080002 and 3080004) on top of it. Cancel only
        // dismisses.
        if ("3080001".equals(code)) {
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/main/Main")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation();
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/enu/ram")
                        .navigation();
            })
                    .setNegativeButton(R.string.cancle, null);
        } else if ("3080002".equals(code) || "3080004".equals(code)) {
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/main/Main")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation();
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/enu/cpuNet")
                        .navigation();
            })
                    .setNegativeButton(R.string.cancle, null);
        } else {
            // For any other code, confirming only dismisses the dialog.
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.create()
                .show();
    }

    /**
     * 每10秒刷新链信息
     */
    private void startChainInfoPolling() {

        // Fetches chain info every 10 seconds, with the first fetch after 10 seconds, and delivers
        // on the main thread. bindToLifecycle ends the subscription with this activity's
        // lifecycle.
        rx.Observable.interval(10L, 10L, TimeUnit.SECONDS)
                .compose(RxSchedulers.<Long>io_main())
                .compose(this.<Long>bindToLifecycle())
                .subscribe(new rx.functions.Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        assetPresenter.fetchChainInfo();
                    }
                });
    }

    private void openMarketPage() {
        // Without a token or with an empty detail URL, nothing opens.
        if (tokenMarketBean != null && !TextUtils.isEmpty(tokenMarketBean.getDetailUrl())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", tokenMarketBean.getDetailUrl())
                    .navigation();
        }
    }

    private void openTransactionList() {
        // Passes the same token bean to the list page, with a slide-in-from-bottom animation.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/enu/transList")
                .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }


    private void openWalletAddress() {
        // Opens the wallet address page with no extras, using the same slide-in animation.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }


}
