/*
 * Shows one token's detail screen: its balance, fiat value, price and daily change, a paged list
 * of its transfer records and, for YAS on eosio.token, a panel with liquid, staked and refunding
 * amounts plus a countdown until the refund can be claimed. initViews fills the screen from intent
 * extras, sets up the list and starts a refresh. The presenters then answer through the return
 * callbacks, which redraw the same views. The refund button starts a permission check on
 * refundPresenter; openBackUpPrivateKeyActivity builds the refund action, signPresenter signs it,
 * and returnSignedTransactionSuccess pushes it. The page counter, the three refund requests and
 * the single countdown timer are shared across these callbacks.
 */
package com.melnetix.module.yas.activity.assets;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.melnetix.module.yas.activity.adapter.YasTransactionRecordAdapter;
import com.melnetix.module.yas.activity.base.BaseYasActivity;

import app.wallet.AppDataManager;
import app.transfer.eos.BackUpContract;
import app.transfer.eos.BackUpPresenter;
import app.transfer.eos.YasSignPresenter;
import app.transfer.eos.YasTransferContract;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.core.module.resources.R;
import app.core.module.resources.R2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

/**
 * Other screens open this one through ARouter with a TOKENMARKETBEAN parcelable and, for YAS, the
 * LIQUID, STAKE and REFUNDTIME extras read in initViews.
 */
@Route(path = "/yas/assetsDetail")
public class YasAssetDetailActivity extends BaseYasActivity implements YasAssetDetailContract.View2, YasTransferContract.YasTransferView, BackUpContract.BackUpView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.assets_token_id_iv)
    AppCompatImageView mAssetsTokenIdIv;
    @BindView(R2.id.assetdetail_number_tv)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(R2.id.assetdetail_money_tv)
    AppCompatTextView mAssetdetailMoneyTv;
    @BindView(R2.id.assetdetail_header_ll)
    LinearLayout mAssetdetailHeaderLl;
    @BindView(R2.id.assetdetail_rlv)
    RecyclerView mAssetdetailRlv;
    @BindView(R2.id.assetdetail_srl)
    SmartRefreshLayout mAssetdetailSrl;
    @BindView(R2.id.item_wallet_price_tv)
    AppCompatTextView mItemWalletPriceTv;
    @BindView(R2.id.item_wallet_rose_iv)
    AppCompatImageView mItemWalletRoseIv;
    @BindView(R2.id.item_wallet_rose_tv)
    AppCompatTextView mItemWalletRoseTv;
    @BindView(R2.id.item_wallet_exchange_tv)
    AppCompatTextView mItemWalletExchangeTv;
    @BindView(R2.id.eos_liquid_tv)
    AppCompatTextView mEosLiquidTv;
    @BindView(R2.id.eos_staked_tv)
    AppCompatTextView mEosStakedTv;
    @BindView(R2.id.eos_refund_tv)
    AppCompatTextView mEosRefundTv;
    @BindView(R2.id.eos_refund_time_tv)
    AppCompatTextView mEosRefundTimeTv;
    @BindView(R2.id.eos_resources_ll)
    LinearLayout mEosResourcesLl;
    @BindView(R2.id.assetdetail_market_ll)
    LinearLayout mMarketLl;
    @BindView(R2.id.refund_btn)
    AppCompatButton mRefundBtn;
    @BindView(R2.id.receivables_btn)
    AppCompatButton mReceivablesBtn;
    @BindView(R2.id.tranfer_btn)
    AppCompatButton mTranferBtn;

    /**
     * Footer text under the list; its enabled state tracks whether more pages may be requested,
     * turned off after an empty page and back on by a refresh.
     */
    private AppCompatTextView loadMoreTv;
    /**
     * Adapter empty view, made visible when the first page comes back with no records.
     */
    private View emptyView;

    @Inject
    YasAssetDetailPresenter<YasAssetDetailContract.View2> assetDetailPresenter;
    @Inject
    YasSignPresenter<YasTransferContract.YasTransferView> signPresenter;
    @Inject
    BackUpPresenter<BackUpContract.BackUpView> refundPresenter;

    private YasTransactionRecordAdapter recordAdapter;
    /**
     * Starts as owner and is replaced by returnPermission; it is the permission passed to
     * signTransaction for the refund.
     */
    private String permission = "owner";
    /**
     * Index of the next page to request: reset to 0 whenever the list is reloaded from the start
     * and raised by one after each non-empty page.
     */
    private int pageIndex = 0;
    private MonetaryUnitBean monetaryUnit;
    /**
     * Written only by returnYasTokenBalance; initViews and returnEosAccount declare locals of the
     * same name, so they leave this field unchanged.
     */
    private String liquidBalance = "0.0000";
    private String stakedBalance = "0.0000";
    /**
     * Null when the intent lacks the extra; returnYasTokenBalance changes its balance, so later
     * screens opened with it get the updated value.
     */
    private TokenMarketBean token;
    /**
     * yasRefundInfo comes from the balance query, refundInfo from the intent and accountRefundInfo
     * from the account query. The first countdown reads refundInfo and later ones read
     * yasRefundInfo. The refund action takes the first request that is set.
     */
    private RefundRequest yasRefundInfo;
    private RefundRequest refundInfo;
    private RefundRequest accountRefundInfo;
    /**
     * At most one countdown runs: each new timer cancels the previous one, and onDestroy cancels
     * the last so its ticks stop writing to views.
     */
    private CountDownTimer refundTimer;

    // Reloads the chain info every 10 seconds while the activity is alive
    private void startChainInfoPolling() {
        // The first tick comes after 10 seconds, not at once; the tick count is ignored and each
        // tick just asks the presenter to reload.
        Observable.interval(10L, 10L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        assetDetailPresenter.loadChainInfo();
                    }
                });
    }

    private void openMarketPage() {
        // Without a market URL a tap on the market row does nothing.
        if (!TextUtils.isEmpty(token.getMarketUrl()))
            ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", token.getMarketUrl())
                    .navigation();
    }

    private void openTransferPage() {
        // The transfer list gets the same token parcelable and slides in from the bottom while
        // this screen fades.
        ARouter.getInstance()
                .build("/yas/transList")
                .withParcelable("TOKENMARKETBEAN", token)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(YasAssetDetailActivity.this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    private void openReceivablesPage() {
        // The receive address screen gets no token, only the same slide-in animation.
        ARouter.getInstance()
                .build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(YasAssetDetailActivity.this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_assetdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection comes first so the three presenters exist before each is given this activity
        // as its view.
        getYasActivityComponent().inject(this);
        assetDetailPresenter.attachView(this);
        signPresenter.attachView(this);
        refundPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registration lets onMessageEvent receive WalletSession posts; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // With no token the whole header block is skipped, but the list and refresh setup below
        // still run.
        token = getIntent().getParcelableExtra("TOKENMARKETBEAN");

        if (token != null) {
            //是否从添加资产跳转而来
            if (getIntent().getBooleanExtra("from_add_asset", false)) {
                assetDetailPresenter.loadTokenBalances(token);
            }

            // The resource panel is only for symbol YAS on contract eosio.token; every other token
            // hides it.
            if ("YAS".equals(token.getSymbol()) && "eosio.token".equals(token.getAddress())) {
                mEosResourcesLl.setVisibility(View.VISIBLE);
                // These locals shadow the fields and are shown exactly as passed in.
                String liquidBalance = getIntent().getStringExtra("LIQUID");
                String stakedBalance = getIntent().getStringExtra("STAKE");
                refundInfo = getIntent().getParcelableExtra("REFUNDTIME");
                String refundTotal = "0.0000";

                mEosLiquidTv.setText(liquidBalance);
                mEosStakedTv.setText(stakedBalance);

                if (refundInfo != null) {
                    // The intent request is parsed directly, so its amounts must be plain numbers;
                    // returnEosAccount strips a " YAS" suffix first. Example: cpu 1.23456 plus net
                    // 0.5 gives 1.73456, cut down to 1.7345.
                    BigDecimal cpu_amount = new BigDecimal(refundInfo.getCpu_amount());
                    BigDecimal net_amount = new BigDecimal(refundInfo.getNet_amount());
                    refundTotal = cpu_amount.add(net_amount).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                    mEosRefundTimeTv.setVisibility(View.VISIBLE);
                    // A remaining time of zero or more starts a countdown; a negative value means
                    // the wait is over and the refund button may be offered.
                    long time = TimeUtils.getRemainingMillis(refundInfo.getRequest_time(), "yyyy-MM-dd'T'HH:mm:ss");
                    if (time >= 0) {
                        if (refundTimer != null) refundTimer.cancel();
                        // Ticks once per second; when it ends the label reads 00:00:00 and the
                        // balance is reloaded so the new refund state is fetched.
                        refundTimer = new CountDownTimer(time, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                mEosRefundTimeTv.setText(TimeUtils.formatDuration(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                mEosRefundTimeTv.setText("00:00:00");
                                assetDetailPresenter.loadBalance(token.getAddress(), token.getSymbol());
                            }
                        }.start();
                    } else {
                        // compareTo returning 1 means the total is strictly above zero, so a zero
                        // refund never shows the button.
                        if (new BigDecimal(refundTotal).compareTo(new BigDecimal("0")) == 1) {
                            mRefundBtn.setVisibility(View.VISIBLE);//展示提现按钮
                            // The click only asks refundPresenter to check the permission of the
                            // active YAS wallet; signing happens later in
                            // openBackUpPrivateKeyActivity.
                            mRefundBtn.setOnClickListener(v -> refundPresenter.checkPermission(refundPresenter.getActiveYasWallet()));
                        }
                    }
                }
                // Stays 0.0000 when the intent carried no refund request.
                mEosRefundTv.setText(refundTotal);
            } else {
                mEosResourcesLl.setVisibility(View.GONE);
            }

            mToolbarTitleTv.setText(token.getAlias());
            // Read here and again in returnYasTokenBalance; it stays null when no token was
            // passed, which the record click checks for.
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(token.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(YasAssetDetailActivity.this, token.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(YasAssetDetailActivity.this, token.getPrice()));
            // A negative change shows red with the bearish icon; zero or positive shows green with
            // the bullish icon.
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent),
                    token.getChangePercent()));
            if (token.getChangePercent() < 0)
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(YasAssetDetailActivity.this, R.color.primary_colors_red));
            else
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(YasAssetDetailActivity.this, R.color.primary_colors_green));
            if (token.getChangePercent() < 0)
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            else
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            mItemWalletExchangeTv.setText(token.getExchange());
            assetDetailPresenter.bindTokenInfoIcon(mAssetsTokenIdIv, token);
        }
        // The adapter starts with no data; the first page arrives through
        // returnYasTransactionRecord.
        recordAdapter = new YasTransactionRecordAdapter(R.layout.item_transactionrecord, null);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        recordAdapter.setEmptyView(emptyView);
        View footerView = LayoutInflater.from(this).inflate(R.layout.include_assetdetail_footer, null, false);
        loadMoreTv = footerView.findViewById(R.id.load_more_tv);
        // Tapping the footer triggers the refresh layout's load more, which leads to onLoadmore.
        loadMoreTv.setOnClickListener(view -> mAssetdetailSrl.autoLoadmore());
        recordAdapter.setFooterView(footerView);
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record's quantity is an amount and a unit joined by a space; only the part
                // before the first space is multiplied by the token price, or by 0.00 when there
                // is no price. Example: "2.0000 YAS" at price 1.50 gives 3.00000.
                EosTransactionRecord record = recordAdapter.getItem(position);
                if (monetaryUnit != null && token != null && record != null) {
                    String amount = record.getData().getQuantity();
                    BigDecimal tokenAmount = new BigDecimal(amount.split(" ")[0]);
                    BigDecimal currentMoney = tokenAmount.multiply(new BigDecimal(token.getPrice() != null ? token.getPrice() : "0.00"));
                    ARouter.getInstance()
                            .build("/eos/transDetail")
                            .withParcelable("TRANSATION", record)
                            .withBoolean("IS_YAS", true)
                            .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(YasAssetDetailActivity.this, currentMoney))
                            .navigation();
                }
            }
        });
        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(YasAssetDetailActivity.this));
        mAssetdetailRlv.setAdapter(recordAdapter);

        // The activity handles both pull-to-refresh and load-more itself.
        mAssetdetailSrl.setOnRefreshListener((OnRefreshListener) this);
        mAssetdetailSrl.setOnLoadmoreListener((OnLoadMoreListener) this);
        // With auto load off, further pages load only on pull-up or a footer tap; autoRefresh then
        // starts the first load through onRefresh.
        mAssetdetailSrl.setEnableAutoLoadmore(false);
        mAssetdetailSrl.setEnableRefresh(true);
        mAssetdetailSrl.setEnableOverScrollBounce(true);
        mAssetdetailSrl.autoRefresh();

        setAssetsDetailRecord(assetDetailPresenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);

        startChainInfoPolling();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled and the presenters are detached before super so no callback
        // reaches destroyed views.
        EventBus.getDefault().unregister(this);
        if (refundTimer != null) refundTimer.cancel();
        assetDetailPresenter.detachView();
        signPresenter.detachView();
        refundPresenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only session type 8 reloads; the page index is reset so the records replace the list
        // instead of adding to it.
        if (walletSession.getType() == 8) {
            pageIndex = 0;
            if (token != null) {
                assetDetailPresenter.loadBalance(token.getAddress(), token.getSymbol());
                assetDetailPresenter.loadTransactionRecords(token.getAddress(), pageIndex, false, token.getSymbol());
            }
        }
    }

    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll})
    public void onViewClicked(View view) {
        // Bindings use R2 ids but the comparison uses R ids.
        int viewId = view.getId();
        if (viewId == R.id.receivables_btn) {
            openReceivablesPage();
        } else if (viewId == R.id.tranfer_btn) {
            openTransferPage();
        } else if (viewId == R.id.assetdetail_market_ll) {
            openMarketPage();
        }
    }

    /**
     * A negative-failure result is ignored here.
     */
    @Override
    public void returnNegativeFailed(String message) {

    }

    @Override
    public void openTransferSuccessActivity(String transactionID) {
        // An empty or null transaction id reloads nothing; otherwise the balance and first page
        // are fetched again.
        if (!TextUtils.isEmpty(transactionID)) {
            pageIndex = 0;
            if (token != null) {
                assetDetailPresenter.loadBalance(token.getAddress(), token.getSymbol());
                assetDetailPresenter.loadTransactionRecords(token.getAddress(), pageIndex, false, token.getSymbol());
            }
        }
    }

    @Override
    public void returnErrorCallBack(String title, String message) {
        // The dialog title carries an error code: 3080002 and 3080004 offer the CPU/NET screen,
        // 3080001 the RAM screen, any other code only a confirm button; cancel just closes.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.BDAlertDialog).setTitle(title).setMessage(message);
        if ("3080002".equals(title)) {
            dialog.setPositiveButton(R.string.confirm, (dialog1, which) -> {
                // NEW_TASK with CLEAR_TASK rebuilds the task from the main screen, closing this
                // one, and the resource screen is then opened on top.
                ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                ARouter.getInstance().build("/yas/cpuNet").navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else if ("3080001".equals(title)) {
            dialog.setPositiveButton(R.string.confirm, (dialog2, which) -> {
                ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                ARouter.getInstance().build("/yas/ram").navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else if ("3080004".equals(title)) {
            dialog.setPositiveButton(R.string.confirm, (dialog2, which) -> {
                ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                ARouter.getInstance().build("/yas/cpuNet").navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else {
            dialog.setPositiveButton(R.string.confirm, null);
        }
        dialog.create().show();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String account, String transactionJson) {
        // The refund action on the eosio contract is added only when a refund request is known,
        // from the intent, the balance query or the account query. The owner comes from that
        // request.
        ArrayList<Action> actions = new ArrayList<>();
        // Order is intent, then balance query, then account query; refundInfo is never cleared, so
        // once set it wins over newer requests.
        RefundRequest request = refundInfo != null ? refundInfo : (yasRefundInfo != null ? yasRefundInfo : accountRefundInfo);
        if (request != null) {
            EosRefund refund = new EosRefund(request.getOwner());
            // The action targets the eosio account, with its name and hex-encoded data from
            // EosRefund built for the request owner.
            Action action = new Action("eosio", refund.getActionName());
            action.setData(refund.getAsHex());
            actions.add(action);
        }
        // Without any known request the action list is empty and is still passed for signing,
        // using the stored permission.
        signPresenter.signTransaction(signPresenter.getYasAccount(), actions, account, permission);
    }

    @Override
    public void returnSignedTransactionSuccess(PackedTransaction pack) {
        // The signed transaction is pushed right away; its result comes back through
        // openTransferSuccessActivity or returnErrorCallBack.
        signPresenter.pushTransaction(pack, true);
    }

    @Override
    public void returnPermission(String permission, String accountName) {
        this.permission = permission;
    }

    @Override
    public void returnChainInfo(String price, String change) {
        // New price and change apply to every row, so the whole list is redrawn.
        recordAdapter.setAmounts(price, change);
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageIndex = 0;
        // Footer and load-more are turned back on only if an earlier empty page turned them off.
        if (!loadMoreTv.isEnabled()) {
            loadMoreTv.setEnabled(true);
            loadMoreTv.setText(R.string.load_more);
            mAssetdetailSrl.setEnableLoadmore(true);
        }
        if (token != null) {
            // Balances and page 0 are both reloaded; page 0 with isLoadMore false replaces the
            // list.
            assetDetailPresenter.loadTokenBalances(token);
            assetDetailPresenter.loadTransactionRecords(token.getAddress(), pageIndex, false, token.getSymbol());
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // pageIndex already points past the last page received, so this asks for the next one.
        if (token != null)
            assetDetailPresenter.loadTransactionRecords(token.getAddress(), pageIndex, true, token.getSymbol());
    }

    @Override
    public void returnCurrentBalance(String money) {
        mAssetdetailNumberTv.setText(money);
        if (token != null) {
            // The same string is shown and multiplied by the token price, so both must be plain
            // numbers.
            BigDecimal currentMoney = new BigDecimal(money).multiply(new BigDecimal(token.getPrice()));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(YasAssetDetailActivity.this, currentMoney));
        }
    }

    @Override
    public void returnEosAccount(GetAccountResponse account) {
        // The account reports the liquid balance with a " YAS" suffix, which is removed; an empty
        // value counts as 0.0000.
        String liquidBalance = account.getCore_liquid_balance();
        String refundTotal = "0.0000";
        String stakedTotal = "0.0000";
        if(!TextUtils.isEmpty(liquidBalance)){
            liquidBalance = liquidBalance.replace(" YAS", "");
        }else {
            liquidBalance = "0.0000";
        }
        DelegatedBand band = account.getSelf_delegated_bandwidth();
        RefundRequest request = account.getRefund_request();
        // Overwritten on every call, so it becomes null when the account has no pending refund.
        accountRefundInfo = request;
        if (request != null) {
            String cpuRefund = request.getCpu_amount().replace(" YAS", "");
            String netRefund = request.getNet_amount().replace(" YAS", "");
            refundTotal = new BigDecimal(cpuRefund).add(new BigDecimal(netRefund)).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();

            long time = TimeUtils.getRemainingMillis(request.getRequest_time(), "yyyy-MM-dd'T'HH:mm:ss");
            // The button appears only once the wait is over and the total is positive; no
            // countdown is started here.
            if (time <= 0) {
                if (new BigDecimal(refundTotal).compareTo(new BigDecimal("0")) == 1) {
                    mRefundBtn.setVisibility(View.VISIBLE);//展示提现按钮
                    mRefundBtn.setOnClickListener(view -> refundPresenter.checkPermission(refundPresenter.getActiveYasWallet()));
                }
            }
        } else {
            mRefundBtn.setVisibility(View.GONE);
            mEosRefundTimeTv.setVisibility(View.GONE);
        }

        if (band != null) {
            String cpuStake = band.getCpu_weight().replace(" YAS", "");
            String netStake = band.getNet_weight().replace(" YAS", "");
            // Staked total is CPU weight plus NET weight, cut to four decimals.
            stakedTotal = new BigDecimal(cpuStake).add(new BigDecimal(netStake)).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
        }
        mEosLiquidTv.setText(liquidBalance);
        mEosRefundTv.setText(refundTotal);
        mEosStakedTv.setText(stakedTotal);
        // Shown balance is liquid plus refunding plus staked, e.g. 10.0000 + 1.5000 + 3.2500 =
        // 14.7500, and its fiat value is that total times the token price.
        BigDecimal total = new BigDecimal(liquidBalance).add(new BigDecimal(refundTotal).add(new BigDecimal(stakedTotal))).setScale(4, BigDecimal.ROUND_DOWN);
        mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(total));
        if (token != null) {
            BigDecimal currentMoney = total.multiply(new BigDecimal(token.getPrice()));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(YasAssetDetailActivity.this, currentMoney));
        }
    }

    @Override
    public void returnYasTokenBalance(List<BalanceAndIndex> result) {
        // Only the first entry is used; a null or empty result leaves the screen unchanged.
        if (result != null && !result.isEmpty()) {
            BalanceAndIndex yasBalance = result.get(0);

            if ("YAS".equals(token.getSymbol()) && "eosio.token".equals(token.getAddress())) {

                mEosResourcesLl.setVisibility(View.VISIBLE);
                // liquidBalance and stakedBalance here are the fields, not locals; yasRefundInfo
                // is null when no refund is pending.
                liquidBalance = yasBalance.getLiquid();
                yasRefundInfo = yasBalance.getRefund_request();
                String refundTotal = "0.0000";
                if (yasRefundInfo != null) {
                    BigDecimal cpu_amount = new BigDecimal(yasRefundInfo.getCpu_amount());
                    BigDecimal net_amount = new BigDecimal(yasRefundInfo.getNet_amount());
                    refundTotal = cpu_amount.add(net_amount).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                }
                stakedBalance = yasBalance.getStaked();
                // Liquid, refunding and staked are summed and stored as the token's balance, so
                // the header shows the full holding.
                String totalStr = new BigDecimal(liquidBalance).add(new BigDecimal(refundTotal).add(new BigDecimal(stakedBalance))).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                token.setBalance(totalStr);
                mEosLiquidTv.setText(liquidBalance);
                mEosStakedTv.setText(stakedBalance);

                // Same countdown rules as initViews but driven by the queried request; any running
                // timer is replaced.
                if (yasRefundInfo != null) {
                    BigDecimal cpu_amount = new BigDecimal(yasRefundInfo.getCpu_amount());
                    BigDecimal net_amount = new BigDecimal(yasRefundInfo.getNet_amount());
                    refundTotal = cpu_amount.add(net_amount).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                    mEosRefundTimeTv.setVisibility(View.VISIBLE);
                    long time = TimeUtils.getRemainingMillis(yasRefundInfo.getRequest_time(), "yyyy-MM-dd'T'HH:mm:ss");
                    if (time >= 0) {
                        if (refundTimer != null) refundTimer.cancel();
                        refundTimer = new CountDownTimer(time, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                mEosRefundTimeTv.setText(TimeUtils.formatDuration(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                mEosRefundTimeTv.setText("00:00:00");
                                assetDetailPresenter.loadBalance(token.getAddress(), token.getSymbol());
                            }
                        }.start();
                    } else {
                        if (new BigDecimal(refundTotal).compareTo(new BigDecimal("0")) == 1) {
                            mRefundBtn.setVisibility(View.VISIBLE);//展示提现按钮
                            mRefundBtn.setOnClickListener(view -> refundPresenter.checkPermission(refundPresenter.getActiveYasWallet()));
                        }
                    }
                } else {
                    // With no pending refund both the button and the countdown label are hidden.
                    mRefundBtn.setVisibility(View.GONE);
                    mEosRefundTimeTv.setVisibility(View.GONE);
                }
                mEosRefundTv.setText(refundTotal);

            } else {
                // Other tokens simply take the reported balance.
                token.setBalance(yasBalance.getBalance());
                mEosResourcesLl.setVisibility(View.GONE);
            }

            mToolbarTitleTv.setText(token.getAlias());
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(token.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(YasAssetDetailActivity.this, token.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(YasAssetDetailActivity.this, token.getPrice()));
        }
    }

    @Override
    public void returnYasTransactionRecord(List<EosTransactionRecord> records, boolean isLoadMore, String price, String change) {
        // Both spinners are stopped, as either a refresh or a load-more may have started this
        // call.
        if (mAssetdetailSrl.isRefreshing()) {
            mAssetdetailSrl.finishRefresh();
        }
        if (!mAssetdetailSrl.isLoadmoreFinished()) {
            mAssetdetailSrl.finishLoadmore();
        }
        if (records != null && !records.isEmpty()) {
            recordAdapter.setAmounts(price, change);
            // The page index advances only when a page holds records.
            pageIndex++;
            if (isLoadMore) {
                recordAdapter.addData(records);
            } else {
                recordAdapter.setNewData(records);
            }
        } else {
            // An empty first-page reload clears the list, while an empty load-more keeps what is
            // shown.
            if (!isLoadMore) {
                recordAdapter.setNewData(new ArrayList<>());
            }
            // On page 0 the empty view is shown; otherwise load-more is switched off. Example:
            // after one full page, pageIndex is 1, so an empty second page disables the footer and
            // shows the no-more-data text.
            if (pageIndex == 0 && emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                loadMoreTv.setEnabled(false);
                mAssetdetailSrl.setEnableLoadmore(false);
                loadMoreTv.setText(R.string.load_more_empty_data);
            }
        }
    }
}
