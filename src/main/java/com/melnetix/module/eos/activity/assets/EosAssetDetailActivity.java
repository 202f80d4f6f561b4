/*
 * Shows one wallet token's balance, fiat value and market change. For EOS from eosio.token it also
 * shows a liquid, staked and refunding breakdown with a refund countdown, plus a paged list of
 * transaction records. Three injected presenters take this activity as their view and answer
 * through the return and open callbacks, which write into the bound widgets. Paging follows
 * mPageIndex, which is reset to the first page on refresh, on wallet events and after successful
 * broadcasts, and advances only on non-empty pages. A refund runs refundPresenter.checkPermission,
 * then openBackUpPrivateKeyActivity builds the action for transferPresenter.transfer, and
 * returnSignedTransactionSuccess broadcasts the signed result.
 */
package com.melnetix.module.eos.activity.assets;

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
import com.melnetix.module.common.bean.eos.protocol.EosScanProtocol;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;
import com.melnetix.module.common.data.eos_sdk.rpc.account.DelegatedBand;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.RefundRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosRefund;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.eos.activity.adapter.EosTransactionRecordAdapter;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import rx.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.AppDataManager;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.EosTransferPresenter2;
import app.eos.wallet2.TransferContract;
import app.wallet.module.eos.R;

/**
 * @Description: eos 账户详情
 */
@Route(path = "/eos/assetsDetail")
public class EosAssetDetailActivity extends BaseEosActivity implements EosAssetDetailContract.View2, OnRefreshListener, TransferContract.TransferView, BackUpKeyContract.BackUpKeyView, OnLoadMoreListener {

    /**
     * Drives the balance, transaction-record, token-icon and chain-info queries for this screen,
     * and supplies the node config and active wallet address.
     */
    @Inject
    EosAssetDetailPresenter<EosAssetDetailContract.View2> presenter;
    /**
     * Signs and broadcasts the refund transaction: transfer gets the account, the action list, the
     * password and permissionName, and broadcast is called from returnSignedTransactionSuccess.
     */
    @Inject
    EosTransferPresenter2<TransferContract.TransferView> transferPresenter;
    /**
     * In this activity it is used only to start the refund flow, by calling checkPermission with
     * the active EOS wallet.
     */
    @Inject
    BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView> refundPresenter;//提币

    @BindView(2131427487)
    Toolbar mToolbar;
    @BindView(2131428428)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428415)
    AppCompatTextView mToolbarActionTv;
    @BindView(2131427484)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(2131427483)
    AppCompatTextView mAssetdetailMoneyTv;
    @BindView(2131427485)
    RecyclerView mAssetdetailRlv;
    @BindView(2131427486)
    SmartRefreshLayout mAssetdetailSrl;
    @BindView(2131427481)
    LinearLayout mAssetdetailHeaderLl;
    @BindView(2131428192)
    AppCompatButton mReceivablesBtn;
    @BindView(2131428437)
    AppCompatButton mTranferBtn;
    @BindView(2131428207)
    AppCompatButton mRefundBtn;
    @BindView(2131427482)
    LinearLayout mMarketLl;
    @BindView(2131427971)
    AppCompatTextView mItemWalletPriceTv;
    @BindView(2131427972)
    AppCompatImageView mItemWalletRoseIv;
    @BindView(2131427973)
    AppCompatTextView mItemWalletRoseTv;
    @BindView(2131427970)
    AppCompatTextView mItemWalletExchangeTv;
    @BindView(2131428416)
    AppCompatImageView mAssetsTokenIdIv;
    @BindView(2131427771)
    LinearLayout mEosResourcesLl;
    @BindView(2131427769)
    AppCompatTextView mEosRefundTv;
    @BindView(2131427770)
    AppCompatTextView mEosRefundTimeTv;
    @BindView(2131427744)
    AppCompatTextView mEosLiquidTv;
    @BindView(2131427780)
    AppCompatTextView mEosStakedTv;


    /**
     * Created in initViews with no data. Rows are replaced by setNewData for a first page and
     * appended by addData for later pages.
     */
    private EosTransactionRecordAdapter mRecordAdapter;
    /**
     * The token this screen shows, read from the TOKENMARKETBEAN extra. It is null if the extra is
     * missing, and then most loading is skipped. returnEosTokenBalance overwrites its balance.
     */
    private TokenMarketBean mTokenMarketBean;
    /**
     * Currency formatter from AppDataManager. It is set in initViews only when the token bean is
     * present, and every fiat-value text on the screen is formatted with it.
     */
    private MonetaryUnitBean mMonetaryUnitBean;
    /**
     * Pending refund whose owner becomes the refund action's account. It is taken from the
     * REFUNDTIME extra, or replaced in returnEosAccount when a matured, positive refund is
     * reported.
     */
    private RefundRequest refundRequest;
    /**
     * At most one countdown runs at a time: a new timer cancels the previous one, and onDestroy
     * cancels the last one so it cannot tick into a destroyed screen.
     */
    private CountDownTimer mRefundTimer;

    /**
     * Permission the refund transaction is signed with. It starts as owner and is replaced by
     * whatever returnPermission reports.
     */
    private String permissionName = "owner";
    /**
     * Footer text that doubles as a load-more button. It is disabled and relabelled when a later
     * page comes back empty, and onRefresh restores it.
     */
    private AppCompatTextView mLoadMoreTv;

    /**
     * Zero-based page to request next. Reading PAGES before its declaration is legal because it is
     * a compile-time constant, so this starts at 0.
     */
    private int mPageIndex = PAGES;
    /**
     * Adapter empty view, made visible when the first page comes back empty.
     */
    private View empty_view;
    private static final int PAGES = 0;

    /**
     * Calls presenter.loadChainInfo every 10 seconds, starting after the first 10. bindToLifecycle
     * ends the subscription with the activity's lifecycle, so polling does not outlive the screen.
     */
    private void startChainInfoPolling() {

        Observable.interval(10L, 10L,
                TimeUnit.SECONDS).compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle()).subscribe(new rx.functions.Action1<Long>() {
            @Override
            public void call(Long aLong) {
                presenter.loadChainInfo();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_assetdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection comes first so the presenter fields are non-null before attachView. Each presenter
     * gets this activity as its view before the base class continues.
     */
    @Override
    public void initInjector() {
        getEosActivityComponent().inject(this);
        presenter.attachView(this);
        transferPresenter.attachView(this);
        refundPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Paired with unregister in onDestroy. Without it, onMessageEvent would never receive
        // WalletSession events.
        EventBus.getDefault().register(this);

        mTokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");

        if (mTokenMarketBean != null) {
            // When arriving from adding an asset, the balance is fetched fresh instead of relying
            // only on the passed bean.
            boolean from_add_asset = getIntent().getBooleanExtra("from_add_asset", false);
            if (from_add_asset) presenter.loadTokenBalance(mTokenMarketBean);
            // The resource panel appears only for EOS issued by the eosio.token contract; a token
            // named EOS from any other contract hides it.
            if ("EOS".equals(mTokenMarketBean.getSymbol()) && "eosio.token".equals(mTokenMarketBean.getAddress())) {
                mEosResourcesLl.setVisibility(View.VISIBLE);
                // Liquid and staked amounts are shown exactly as passed in the extras, without
                // reformatting.
                String liquid = getIntent().getStringExtra("LIQUID");
                String stake = getIntent().getStringExtra("STAKE");
                refundRequest = getIntent().getParcelableExtra("REFUNDTIME");
                String refund = "0.0000";
                mEosLiquidTv.setText(liquid);
                mEosStakedTv.setText(stake);
                if (refundRequest != null) {
                    // The pending refund is truncated to 4
                    // decimals and never rounded up: 1.23456 CPU plus 0.1 NET gives 1.3345.
                    refund = new BigDecimal(refundRequest.getCpu_amount())
                            .add(new BigDecimal(refundRequest.getNet_amount()))
                            .setScale(4, BigDecimal.ROUND_DOWN).toPlainString();

                    mEosRefundTimeTv.setVisibility(View.VISIBLE);
                    // Milliseconds left until the refund can be claimed, computed from the request
                    // time in the given pattern. A negative value means the refund has matured.
                    long expirationTime = TimeUtils.getRemainingMillis(refundRequest.getRequest_time(), "yyyy-MM-dd'T'HH:mm:ss");

                    // 判断是否已经到赎回时间
                    if (expirationTime >= 0) {
                        // Ticks once per second, writing the remaining time as formatted by
                        // TimeUtils.formatDuration. When it ends, the balance is queried again so
                        // the claimable amount refreshes.
                        CountDownTimer countDownTimer = new CountDownTimer(expirationTime, 1000L) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                mEosRefundTimeTv.setText(TimeUtils.formatDuration(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                mEosRefundTimeTv.setText("00:00:00");
                                // 完成之后重新查询可以赎回的金额
                                presenter.queryBalance(mTokenMarketBean.getAddress(), mTokenMarketBean.getSymbol());
                            }
                        };
                        // Cancelling first keeps a second countdown from writing to the same text
                        // view.
                        if (mRefundTimer != null) mRefundTimer.cancel();
                        mRefundTimer = countDownTimer;
                        mRefundTimer.start();
                    } else {
                        // compareTo returning 1 means strictly greater, so a matured refund of
                        // 0.0000 shows no button.
                        if (new BigDecimal(refund).compareTo(new BigDecimal("0")) == 1) {
                            mRefundBtn.setVisibility(View.VISIBLE);
                            // The click only starts the permission check; the refund action itself
                            // is built later, in openBackUpPrivateKeyActivity.
                            mRefundBtn.setOnClickListener(v -> {
                                refundPresenter.checkPermission((BaseWalletAbstract) refundPresenter.getActiveEosWallet());
                            });
                        }
                    }
                }
                mEosRefundTv.setText(refund);
            } else {
                mEosResourcesLl.setVisibility(View.GONE);
            }
            mToolbarTitleTv.setText(mTokenMarketBean.getAlias());
            mMonetaryUnitBean = AppDataManager.getInstance().getMonetaryUnit();
            // The balance must parse as a decimal, since new BigDecimal throws
            // NumberFormatException otherwise. It is shown cut to four decimals.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(mTokenMarketBean.getBalance())));
            mAssetdetailMoneyTv.setText(mMonetaryUnitBean.getUnitFormat(this, mTokenMarketBean.getTotalMoney()));
            mItemWalletPriceTv.setText(mMonetaryUnitBean.getUnitFormat(this, mTokenMarketBean.getLast()));
            // The percent change is formatted with the _2f_percent string. A negative value turns
            // red with the bearish icon; zero or above turns green with the bullish icon.
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), mTokenMarketBean.getPercentChange()));

            if (mTokenMarketBean.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }

            mItemWalletExchangeTv.setText(mTokenMarketBean.getExchange());
            presenter.bindTokenInfoIcon(mAssetsTokenIdIv, mTokenMarketBean);
        }

        // The adapter starts with no data; records arrive through returnEosTransactionRecord.
        mRecordAdapter = new EosTransactionRecordAdapter(R.layout.item_transactionrecord, null);

        empty_view = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        mRecordAdapter.setEmptyView(empty_view);
        View view = LayoutInflater.from(this).inflate(R.layout.include_assetdetail_footer, null, false);
        mLoadMoreTv = view.findViewById(R.id.load_more_tv);
        // Tapping the footer asks the refresh layout to load more, which reports to the load-more
        // listener set below.
        mLoadMoreTv.setOnClickListener(v -> mAssetdetailSrl.loadMore());
        mRecordAdapter.setFooterView(view);
        // Opens the record's detail with its fiat value. The number is the first space-separated
        // part of the quantity, e.g. "1.5000 EOS" gives 1.5000; with a last price of 2.00 that is
        // 3.000000. A missing price counts as 0.00.
        mRecordAdapter.setOnItemClickListener((adapter, view1, position) -> {
            EosTransactionRecord record = mRecordAdapter.getItem(position);
            if (mMonetaryUnitBean != null && mTokenMarketBean != null && record != null) {
                String quantity = record.getData().getQuantity().split(" ")[0];
                BigDecimal money = new BigDecimal(quantity).multiply(new BigDecimal(mTokenMarketBean.getLast() != null ? mTokenMarketBean.getLast() : "0.00"));
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/transDetail").withParcelable("TRANSATION", record).withString("CURRENTMONEY", mMonetaryUnitBean.getUnitFormat(this, money)).navigation();
            }
        });
        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(mRecordAdapter);
        mAssetdetailSrl.setOnRefreshListener(this);
        mAssetdetailSrl.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, while loading more, including automatically at the end of
        // the list, stays on.
        mAssetdetailSrl.setEnableRefresh(false);
        mAssetdetailSrl.setEnableLoadMore(true);
        mAssetdetailSrl.setEnableAutoLoadMore(true);
        mAssetdetailSrl.autoRefresh();
        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);

        // Polling starts only after the adapter exists, because returnChainInfo writes into
        // mRecordAdapter.
        startChainInfoPolling();
    }

    @Override
    public void onDestroy() {
        // Teardown mirrors initViews and initInjector: the event bus registration, the countdown
        // timer and all three presenters are released before the base class.
        EventBus.getDefault().unregister(this);
        if (mRefundTimer != null) mRefundTimer.cancel();
        presenter.detachView();
        transferPresenter.detachView();
        refundPresenter.detachView();//提币
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout layout) {
        // Requests page mPageIndex with isloadmore set to true, so returnEosTransactionRecord
        // appends the page instead of replacing the list.
        if (mTokenMarketBean != null)

            presenter.loadTransactionRecords(mTokenMarketBean.getAddress(), mPageIndex, true, mTokenMarketBean.getSymbol());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // Only session type 8 is acted on. It resets paging and reloads the balance and the first
        // page of records, which then replaces the list.
        switch (session.getType()) {
            case 8:
                mPageIndex = PAGES;
                if (mTokenMarketBean != null) {
                    presenter.queryBalance(mTokenMarketBean.getAddress(), mTokenMarketBean.getSymbol());
                    presenter.loadTransactionRecords(mTokenMarketBean.getAddress(), mPageIndex, false, mTokenMarketBean.getSymbol());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page. The footer is re-enabled only if an earlier empty page
        // disabled it, and the layout is told that more data may follow.
        mPageIndex = PAGES;
        if (!mLoadMoreTv.isEnabled()) {
            mLoadMoreTv.setEnabled(true);
            mLoadMoreTv.setText(R.string.load_more);
            mAssetdetailSrl.setNoMoreData(false);
        }
        if (mTokenMarketBean != null) {
            presenter.queryBalance(mTokenMarketBean.getAddress(), mTokenMarketBean.getSymbol());
            presenter.loadTransactionRecords(mTokenMarketBean.getAddress(), mPageIndex, false, mTokenMarketBean.getSymbol());
        }
    }

    @OnClick({2131428192, 2131428437, 2131427482})
    public void onViewClicked(View view) {

        // Dispatches by view id. These ids must name the same views as the ids listed in @OnClick,
        // or a click falls through every branch and is ignored.
        if (view.getId() == R.id.receivables_btn) {
            openReceivables();
        } else if (view.getId() == R.id.tranfer_btn) {
            openTransfer();
        } else if (view.getId() == R.id.assetdetail_market_ll) {
            openWebsite();
        }
    }

    private void openWebsite() {
        // Opens the token's detail page in the in-app web view, but only when a non-empty detail
        // URL exists.
        if (mTokenMarketBean != null && !TextUtils.isEmpty(mTokenMarketBean.getDetailUrl()))
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", mTokenMarketBean.getDetailUrl()).navigation();
    }

    private void openTransfer() {
        // Passes the token bean on, which may be null, and slides the next screen in from the
        // bottom.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/transList").withParcelable("TOKENMARKETBEAN", mTokenMarketBean)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(EosAssetDetailActivity.this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
    }

    private void openReceivables() {
        // Builds the receive-screen payload from the token's contract, symbol and precision plus
        // the active wallet address. mTokenMarketBean is read without a null check, so it must be
        // present.
        EosScanProtocol protocol = new EosScanProtocol();
        protocol.setContract(mTokenMarketBean.getAddress());
        protocol.setSymbol(mTokenMarketBean.getSymbol());
        protocol.setPrecision(mTokenMarketBean.getDecimals());
        protocol.setAddress(presenter.getActiveWalletAddress());
        protocol.setProtocol("ScanProtocol");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/walletAddress").withParcelable("EOS_SCAN_PROTOCOL", protocol)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
    }

    @Override
    public void returnEosTransactionRecord(List<EosTransactionRecord> list, boolean isloadmore, String currentEO, String currentRMB) {
        // Both indicators are stopped first, so an empty or early-returning result still ends the
        // spinner.
        if (mAssetdetailSrl.isRefreshing())
            mAssetdetailSrl.finishRefresh();

        if (mAssetdetailSrl.isLoading())
            mAssetdetailSrl.finishLoadMore();
        // On the first page with the empty view hidden, an empty result shows the empty view and
        // leaves paging alone. Any other empty result, such as an empty page 2 or a repeated empty
        // first page, disables the footer and tells the layout no more data exists.
        if (list == null || list.isEmpty()) {
            if (mPageIndex == PAGES && empty_view.getVisibility() == View.GONE) {
                empty_view.setVisibility(View.VISIBLE);
                return;
            } else {
                mLoadMoreTv.setEnabled(false);
                mAssetdetailSrl.setNoMoreData(true);
                mLoadMoreTv.setText(R.string.load_more_empty_data);
            }
        } else {
            // A non-empty page updates the adapter's amounts and advances the page, so the next
            // load-more asks for the following page. It then appends on load-more and replaces the
            // list otherwise.
            mRecordAdapter.updateAmounts(currentEO, currentRMB);
            ++mPageIndex;
            if (isloadmore) {
                mRecordAdapter.addData(list);
            } else {
                mRecordAdapter.setNewData(list);
            }
        }
    }

    @Override
    public void returnEosTokenBalance(List<BalanceAndIndex> balanceAndIndices) {
        // A null or empty list changes nothing. Otherwise the resource panel is rebuilt from the
        // intent extras as in initViews, then the balance becomes the first entry's balance.
        // mTokenMarketBean and mMonetaryUnitBean are read without null checks.
        if (balanceAndIndices != null && !balanceAndIndices.isEmpty()) {
            if ("EOS".equals(mTokenMarketBean.getSymbol()) && "eosio.token".equals(mTokenMarketBean.getAddress())) {
                mEosResourcesLl.setVisibility(View.VISIBLE);
                String liquid = getIntent().getStringExtra("LIQUID");
                String stake = getIntent().getStringExtra("STAKE");
                refundRequest = getIntent().getParcelableExtra("REFUNDTIME");
                String refund = "0.0000";
                mEosLiquidTv.setText(liquid);
                mEosStakedTv.setText(stake);
                if (refundRequest != null) {
                    refund = new BigDecimal(refundRequest.getCpu_amount())
                            .add(new BigDecimal(refundRequest.getNet_amount()))
                            .setScale(4, BigDecimal.ROUND_DOWN).toPlainString();

                    mEosRefundTimeTv.setVisibility(View.VISIBLE);
                    // Same maturity test as in initViews: zero or more milliseconds starts a
                    // countdown, and a negative value offers the refund button if the amount is
                    // above zero.
                    long expirationTime = TimeUtils.getRemainingMillis(refundRequest.getRequest_time(), "yyyy-MM-dd'T'HH:mm:ss");

                    // 判断是否已经到赎回时间
                    if (expirationTime >= 0) {
                        CountDownTimer countDownTimer = new CountDownTimer(expirationTime, 1000L) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                mEosRefundTimeTv.setText(TimeUtils.formatDuration(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                mEosRefundTimeTv.setText("00:00:00");
                                // 完成之后重新查询可以赎回的金额
                                presenter.queryBalance(mTokenMarketBean.getAddress(), mTokenMarketBean.getSymbol());
                            }
                        };
                        if (mRefundTimer != null) mRefundTimer.cancel();
                        mRefundTimer = countDownTimer;
                        mRefundTimer.start();
                    } else {
                        if (new BigDecimal(refund).compareTo(new BigDecimal("0")) == 1) {
                            mRefundBtn.setVisibility(View.VISIBLE);
                            mRefundBtn.setOnClickListener(v -> {
                                refundPresenter.checkPermission((BaseWalletAbstract) refundPresenter.getActiveEosWallet());
                            });
                        }
                    }
                }
                mEosRefundTv.setText(refund);
            } else {
                mEosResourcesLl.setVisibility(View.GONE);
            }
            // Only the first entry is used, and its balance string must parse as a decimal.
            mTokenMarketBean.setBalance(balanceAndIndices.get(0).getBalance());
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(mTokenMarketBean.getBalance())));
            mAssetdetailMoneyTv.setText(mMonetaryUnitBean.getUnitFormat(this, mTokenMarketBean.getTotalMoney()));
            mItemWalletPriceTv.setText(mMonetaryUnitBean.getUnitFormat(this, mTokenMarketBean.getLast()));
        }

    }

    @Override
    public void returnCurrentBalance(String balance) {
        // The balance text is shown as given, without truncation, and must parse as a BigDecimal
        // for the fiat value. The fiat value is balance times last price, e.g. 2 times 1.5 gives
        // 3.0; a null price counts as 0.00.
        mAssetdetailNumberTv.setText(balance);
        if (mTokenMarketBean != null) {
            BigDecimal money = new BigDecimal(balance).multiply(new BigDecimal(mTokenMarketBean.getLast() != null ? mTokenMarketBean.getLast() : "0.00"));
            mAssetdetailMoneyTv.setText(mMonetaryUnitBean.getUnitFormat(this, money));
        }
    }

    @Override
    public void returnErrorCallBack(String error, String mark) {
        //3080001  3080002 3080004
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(error)
                .setMessage(mark);
        // The dialog title is the error code itself and the message is the mark. Code 3080001
        // offers a route to /eos/ram, and codes 3080002 and 3080004 a route to /eos/cpuNet. Any
        // other code gets only a confirm button that closes the dialog.
        if ("3080001".equals(error)) {
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                // FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK restarts the task at the
                // main screen. The second navigation then opens on top of it, and this screen is
                // gone.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/ram").navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else if ("3080002".equals(error) || "3080004".equals(error)) {
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/cpuNet").navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else {
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.create().show();
    }

    @Override
    public void returnChainInfo(String amount, String prices) {
        // Pushes the polled amount and price into the adapter. notifyDataSetChanged redraws every
        // visible row so they pick up the new values.
        mRecordAdapter.updateAmounts(amount, prices);
        mRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnPermission(String permission, String toaddress) {
        // Stores the permission used by the next refund transaction in
        // openBackUpPrivateKeyActivity.
        this.permissionName = permission;
    }

    @Override
    public void returnSignedTransactionSuccess(PackedTransaction packedTransaction) {

        // Forwards the signed transaction to transferPresenter for broadcast, with the flag set to
        // true.
        transferPresenter.broadcast(packedTransaction, true);

    }

    @Override
    public void openTransferSuccessActivity(String transactionId) {
        // An empty id changes nothing. Otherwise paging resets, and the balance and the first page
        // of records reload, so the list replaces its content.
        if (!TextUtils.isEmpty(transactionId)) {
            mPageIndex = PAGES;
            if (mTokenMarketBean != null) {
                presenter.queryBalance(mTokenMarketBean.getAddress(), mTokenMarketBean.getSymbol());
                presenter.loadTransactionRecords(mTokenMarketBean.getAddress(), mPageIndex, false, mTokenMarketBean.getSymbol());
            }
        }
    }

    /**
     * The screen stays unchanged on this failure; no dialog or message is shown.
     */
    @Override
    public void returnNegativeFailed(String error) {

    }

    // 赎回
    @Override
    public void openBackUpPrivateKeyActivity(String password, String fromAddress) {
        // The refund action targets the eosio system account, and its data is the owner encoded by
        // EosRefund as hex.
        ArrayList<Action> actions = new ArrayList<>();
        // Without a refund request, transfer still runs, but with an empty action
        // list.
        if (refundRequest != null) {
            EosRefund refund = new EosRefund(refundRequest.getOwner());
            Action action = new Action("eosio", refund.getActionName());
            action.setData(refund.getAsHex());
            actions.add(action);
        }
        // Signed with permissionName, so a permission reported through returnPermission before
        // this call applies.
        transferPresenter.transfer(transferPresenter.getAccountBean(), actions, password, permissionName);

    }

    @Override
    public void returnEosAccount(GetAccountResponse getAccountResponse) {
        // The liquid balance comes as text such as "10.5000 EOS"; stripping the " EOS" suffix
        // leaves 10.5000. A missing value shows 0.0000.
        String liquid = getAccountResponse.getCore_liquid_balance();
        String liquidText = "0.0000";
        if (!TextUtils.isEmpty(liquid)) {
            liquidText = liquid.replace(" EOS", "");
        }
        // When a matured refund is found here, refundRequest, which supplies the owner of the
        // refund action, takes this value.
        com.melnetix.module.common.data.eos_sdk.rpc.account.RefundRequest refundText = getAccountResponse.getRefund_request();
        String refund = "0.0000";
        // The refund is CPU plus NET, truncated to 4 decimals, e.g. 1.0000 and 0.5000 give 1.5000.
        // A null refund request hides both the refund button and the countdown.
        if (refundText != null) {
            String cpu = refundText.getCpu_amount().replace(" EOS", "");
            String net = refundText.getNet_amount().replace(" EOS", "");
            refund = new BigDecimal(cpu)
                    .add(new BigDecimal(net))
                    .setScale(4, BigDecimal.ROUND_DOWN).toPlainString();

            long expirationTime = TimeUtils.getRemainingMillis(refundText.getRequest_time(), "yyyy-MM-dd'T'HH:mm:ss");
            // 判断是否已经到赎回时间
            if (expirationTime <= 0) {
                if (new BigDecimal(refund).compareTo(new BigDecimal("0")) == 1) {
                    refundRequest = refundText;
                    mRefundBtn.setVisibility(View.VISIBLE);
                    mRefundBtn.setOnClickListener(v -> {
                        refundPresenter.checkPermission((BaseWalletAbstract) refundPresenter.getActiveEosWallet());
                    });
                }
            }
        } else {
            mRefundBtn.setVisibility(View.GONE);
            mEosRefundTimeTv.setVisibility(View.GONE);
        }
        String stake = "0.0000";
        DelegatedBand delegated = getAccountResponse.getSelf_delegated_bandwidth();
        // Staked is the self-delegated CPU weight plus the NET weight, e.g. 2.0000 and 3.0000 give
        // 5.0000. With nothing delegated it stays 0.0000.
        if (delegated != null) {
            String cpuWeight = delegated.getCpu_weight().replace(" EOS", "");
            String netWeight = delegated.getNet_weight().replace(" EOS", "");
            stake = new BigDecimal(cpuWeight).add(new BigDecimal(netWeight)).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
        }
        mEosLiquidTv.setText(liquidText);
        mEosRefundTv.setText(refund);
        mEosStakedTv.setText(stake);

        // The total shown is liquid plus refunding plus staked: 10.5000, 1.5000 and 5.0000 give
        // 17.0000, cut to four decimals. The fiat value is that total times the last price, or
        // zero when there is no price.
        BigDecimal balance = new BigDecimal(liquidText)
                .add(new BigDecimal(refund).add(new BigDecimal(stake)))
                .setScale(4, BigDecimal.ROUND_DOWN);
        mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(balance));
        if (mTokenMarketBean != null) {
            BigDecimal money = balance.multiply(new BigDecimal(mTokenMarketBean.getLast() != null ? mTokenMarketBean.getLast() : "0.00"));
            mAssetdetailMoneyTv.setText(mMonetaryUnitBean.getUnitFormat(this, money));
        }
    }

}
