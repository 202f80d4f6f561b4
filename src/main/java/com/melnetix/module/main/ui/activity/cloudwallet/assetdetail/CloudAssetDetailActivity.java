/*
 * Shows one cloud-wallet token passed in the intent as TOKENMARKETBEAN: its balance, fiat value,
 * price and change, action rows, and three transaction lists (all, transfer, receive). The lists
 * share one RecyclerView, and the adapter is swapped when a tab is clicked. billPresenter loads
 * records per tab index 0, 1 or 2 with a page number, and each result returns through
 * returnTransactionRecord keyed by that index. Pull-to-refresh reloads the current tab from page
 * 0, and each tab's footer button loads its next page. A WalletSession event of type 47 updates
 * the balance and refreshes the list.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.assetdetail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.bean.cloud.CloudTokenBean;
import com.melnetix.module.common.bean.cloud.CloudTransactionRecordListBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.activity.cloudwallet.cloudbill.TransactionRecordContract;
import com.melnetix.module.main.ui.activity.cloudwallet.cloudbill.TransactionRecordPresenter;
import com.melnetix.module.main.ui.adpter.CloudTransactionAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.AppDataManager;
import app.wallet.modules.main.R;
import app.wallet.modules.main.R2;
import com.jakewharton.rxbinding.view.RxView;

@Route(path = "/main/cloudAssetDetail")
public class CloudAssetDetailActivity extends MainLockActivity implements AssetDetailContract.View2, OnRefreshListener, TransactionRecordContract.View2 {

    /**
     * Attached in initInjector and detached in onDestroy, with the rest of its lifetime tied to
     * this activity.
     */
    @Inject
    CloudAssetDetailPresenter<AssetDetailContract.View2> presenter;
    /**
     * Loads transaction records for a token; its results arrive in returnTransactionRecord with
     * the tab index and the isPullRefresh flag that were passed in.
     */
    @Inject
    TransactionRecordPresenter<TransactionRecordContract.View2> billPresenter;

    @BindView(R2.id.s_a_transfer_ll)
    LinearLayout mTransferLl;
    @BindView(R2.id.s_a_receive_ll)
    LinearLayout mReceiveLl;
    @BindView(R2.id.s_a_vpos_ll)
    LinearLayout mVposLl;
    @BindView(R2.id.s_a_exchange_ll)
    LinearLayout mExchangeLl;
    @BindView(R2.id.s_a_tote_tv)
    AppCompatTextView mTotalAmountTv;
    @BindView(R2.id.s_a_unit_tv)
    AppCompatTextView mTotalMoneyTv;
    @BindView(R2.id.s_a_price_tv)
    AppCompatTextView mPirceTv;
    @BindView(R2.id.s_a_exchanage_tv)
    AppCompatTextView mMarketNameTv;
    @BindView(R2.id.s_a_rise_or_down_iv)
    AppCompatImageView mRiseOrDownIv;
    @BindView(R2.id.s_a_rutebai_tv)
    AppCompatTextView mRiseRateTv;
    @BindView(R2.id.cloud_asset_market_ll)
    LinearLayout mMarketLl;
    @BindView(R2.id.c_a_t_recyclerview)
    RecyclerView mAllRecyclerView;
    @BindView(R2.id.title_tv)
    AppCompatTextView mTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mTool;
    @BindView(R2.id.cloud_bill_all_tv)
    AppCompatTextView mAllTv;
    @BindView(R2.id.cloud_bill_transfer_tv)
    AppCompatTextView mTransferTv;
    @BindView(R2.id.cloud_bill_receive_tv)
    AppCompatTextView mReceiveTv;
    @BindView(R2.id.cloud_asset_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * One adapter per tab; only the current tab's adapter is set on mAllRecyclerView, while the
     * others keep their loaded rows for when their tab is chosen again.
     */
    private CloudTransactionAdapter allAdapter;
    private CloudTransactionAdapter transferAdapter;
    private CloudTransactionAdapter receiveAdapter;

    /**
     * 0 is all, 1 is transfer, 2 is receive; it decides which tab onRefresh reloads and which
     * index the load-more buttons request.
     */
    private int currentTab = 0;

    private CloudTokenBean tokenBean;
    private MonetaryUnitBean monetaryUnit;

    /**
     * Footer parts for each tab, looked up in initViews from that tab's own footer, so each tab's
     * loading and end state is kept apart from the others.
     */
    private AppCompatTextView allLoadMoreTv;
    private AppCompatTextView transferLoadMoreTv;
    private AppCompatTextView receiveLoadMoreTv;
    private FrameLayout allLoadEndView;
    private FrameLayout transferLoadEndView;
    private FrameLayout receiveLoadEndView;

    private LottieAnimationView allLoadAnim;
    private LottieAnimationView transferLoadAnim;
    private LottieAnimationView receiveLoadAnim;
    private LinearLayout allLoadingView;
    private LinearLayout transferLoadingView;
    private LinearLayout receiveLoadingView;

    /**
     * Last requested page per tab: raised by each load-more tap, lowered again when that request
     * fails, and set back to 0 by a refresh of that tab.
     */
    int allPage = 0;
    int transferPage = 0;
    int receivePage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_asset_detail;
    }

    @Override
    public Toolbar getToolbar() {
        return mTool;
    }

    @Override
    public void initInjector() {
        // getMainActivityComponent() must already return a component here, so
        // initActivityComponent has to have run first; both presenters are attached before any
        // record is requested.
        super.initInjector();
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        billPresenter.attachView(this);
    }

    @Override
    public void initViews() {
        // May be null if the extra is absent, in which case the whole header and action setup
        // below is skipped.
        tokenBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        // Registered for onMessageEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        if (tokenBean != null) {
            mTitleTv.setText(tokenBean.getName());
            //总资产
            BigDecimal amount = new BigDecimal(tokenBean.getBalance())
                    .divide(new BigDecimal(Math.pow(10, Double.parseDouble(tokenBean.getDecimal()))), 6, RoundingMode.DOWN);
            mTotalAmountTv.setText(amount.toPlainString());
            // Fiat value is price times the already rounded amount, with no further rounding, e.g.
            // price "2" and the amount above give 24.691356.
            BigDecimal money = new BigDecimal(tokenBean.getPrice())
                    .multiply(new BigDecimal(tokenBean.getBalance())
                            .divide(new BigDecimal(Math.pow(10, Double.parseDouble(tokenBean.getDecimal()))), 6, RoundingMode.DOWN));
            mTotalMoneyTv.setText(monetaryUnit.getUnitFormat(this, money));

            // throttleFirst lets the first tap through and drops further taps for 2 seconds, so
            // quick double taps do not open the screen twice.
            RxView.clicks(mTransferLl)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(click -> {
                        // Only 0 opens the transfer screen; any other value shows the
                        // not-open-for-now message.
                        if (tokenBean.getCloseWithdraw() == 0) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/main/cloudTransfer")
                                    .withParcelable("TOKENMARKETBEAN", tokenBean)
                                    .navigation();
                        } else {
                            onError(R.string.not_open_for_now);
                        }
                    });

            RxView.clicks(mReceiveLl)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(click -> {
                        // Same rule for the receive row: closeRecharge 0 opens the address screen,
                        // anything else shows the message.
                        if (tokenBean.getCloseRecharge() == 0) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/main/cloudAddress")
                                    .withParcelable("TOKENMARKETBEAN", tokenBean)
                                    .navigation();
                        } else {
                            onError(R.string.not_open_for_now);
                        }
                    });
            // The row is made visible only for a non-empty URL; otherwise its visibility is left
            // as the layout defines it.
            if (!TextUtils.isEmpty(tokenBean.getVposUrl())) {
                mVposLl.setVisibility(View.VISIBLE);
                mVposLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/main/webviewClient")
                                .withString("URL", tokenBean.getVposUrl())
                                .navigation();
                    }
                });
            }
            // The swap row shows for any non-empty value other than "0", e.g. "1"; null, "" or "0"
            // hide it.
            if (!TextUtils.isEmpty(tokenBean.getIsSwap()) && !tokenBean.getIsSwap().equals("0")) {
                mExchangeLl.setVisibility(View.VISIBLE);
                RxView.clicks(mExchangeLl)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(click -> {
                            // Opens the main screen at index 1 with this token's ID, then finishes
                            // this activity so it does not remain behind it.
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/main/Main")
                                    .withString("tokenId",tokenBean.getTokenID())
                                    .withInt("mCurrentIndex",1)
                                    .navigation();
                            finish();
                        });
            } else {
                mExchangeLl.setVisibility(View.GONE);
            }

            //价格， 涨跌
            mPirceTv.setText(monetaryUnit.getUnitFormat(this, tokenBean.getPrice()));
            mMarketNameTv.setText(tokenBean.getExchange());

            // Zero counts as a rise: a change of 0 or more gets green and the bullish icon, and
            // only a negative change gets red and the bearish one.
            if (new BigDecimal(tokenBean.getPercentChange()).compareTo(BigDecimal.ZERO) >= 0) {
                mRiseRateTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mRiseOrDownIv.setImageResource(R.drawable.ic_bullish);
            } else {
                mRiseRateTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mRiseOrDownIv.setImageResource(R.drawable.ic_bearish);
            }
            mRiseRateTv.setText(String.format(getString(R.string._2f_percent), Double.valueOf(tokenBean.getPercentChange())));
        }

        // The layout's own load-more is turned off; paging is driven by the tapped footer buttons,
        // and this view only handles pull-to-refresh.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableHeaderTranslationContent(true);






        mAllRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // Each adapter gets its own empty view and footer because one View cannot be attached to
        // two lists at once.
        View allEmptyView = LayoutInflater.from(this).inflate(R.layout.view_cloud_bill_empty_layout, null, false);
        View transferEmptyView = LayoutInflater.from(this).inflate(R.layout.view_cloud_bill_empty_layout, null, false);
        View receiveEmptyView = LayoutInflater.from(this).inflate(R.layout.view_cloud_bill_empty_layout, null, false);
        View allFooterView = LayoutInflater.from(this).inflate(R.layout.include_loading_footer, null, false);
        View transferFooterView = LayoutInflater.from(this).inflate(R.layout.include_loading_footer, null, false);
        View receiveFooterView = LayoutInflater.from(this).inflate(R.layout.include_loading_footer, null, false);
        allLoadMoreTv = allFooterView.findViewById(R.id.load_more_tv);
        transferLoadMoreTv = transferFooterView.findViewById(R.id.load_more_tv);
        receiveLoadMoreTv = receiveFooterView.findViewById(R.id.load_more_tv);
        allLoadEndView = allFooterView.findViewById(R.id.load_more_load_end_view);
        transferLoadEndView = transferFooterView.findViewById(R.id.load_more_load_end_view);
        receiveLoadEndView = receiveFooterView.findViewById(R.id.load_more_load_end_view);
        allLoadAnim = allFooterView.findViewById(R.id.load_more_av);
        transferLoadAnim = transferFooterView.findViewById(R.id.load_more_av);
        receiveLoadAnim = receiveFooterView.findViewById(R.id.load_more_av);
        allLoadingView = allFooterView.findViewById(R.id.load_more_loading_view);
        transferLoadingView = transferFooterView.findViewById(R.id.load_more_loading_view);
        receiveLoadingView = receiveFooterView.findViewById(R.id.load_more_loading_view);

        // Adapters start with no data; the first loadAllRecords results fill them.
        allAdapter = new CloudTransactionAdapter(R.layout.item_bill_buy_adapter, null);
        transferAdapter = new CloudTransactionAdapter(R.layout.item_bill_buy_adapter, null);
        receiveAdapter = new CloudTransactionAdapter(R.layout.item_bill_buy_adapter, null);
        allAdapter.setEmptyView(allEmptyView);
        transferAdapter.setEmptyView(transferEmptyView);
        receiveAdapter.setEmptyView(receiveEmptyView);
        allAdapter.setFooterView(allFooterView);
        transferAdapter.setFooterView(transferFooterView);
        receiveAdapter.setFooterView(receiveFooterView);
        mAllRecyclerView.setAdapter(allAdapter);
        // One listener per adapter, each reading the row from the adapter it is called with.
        allAdapter.setOnItemClickListener(getItemClickListener());
        transferAdapter.setOnItemClickListener(getItemClickListener());
        receiveAdapter.setOnItemClickListener(getItemClickListener());
        // The page is raised before the request so the presenter asks for the next page with
        // isPullRefresh false, which appends; the text is hidden behind the animation until
        // returnTransactionRecord restores it. The request uses currentTab, which matches this
        // footer because only the current tab's adapter is on screen.
        allLoadMoreTv.setOnClickListener(clicked -> {
            allPage++;
            billPresenter.loadTransactionRecords(tokenBean.getToken(), tokenBean.getTokenID(), currentTab, allPage, false);
            allLoadMoreTv.setVisibility(View.GONE);
            allLoadAnim.setVisibility(View.VISIBLE);
        });
        transferLoadMoreTv.setOnClickListener(clicked -> {
            transferPage++;
            billPresenter.loadTransactionRecords(tokenBean.getToken(), tokenBean.getTokenID(), currentTab, transferPage, false);
            transferLoadMoreTv.setVisibility(View.GONE);
            transferLoadAnim.setVisibility(View.VISIBLE);
        });
        receiveLoadMoreTv.setOnClickListener(clicked -> {
            receivePage++;
            billPresenter.loadTransactionRecords(tokenBean.getToken(), tokenBean.getTokenID(), currentTab, receivePage, false);
            receiveLoadMoreTv.setVisibility(View.GONE);
            receiveLoadAnim.setVisibility(View.VISIBLE);
        });
        // Fills all three tabs at start, not only the visible one; this needs tokenBean set.
        loadAllRecords();
    }

    private BaseQuickAdapter.OnItemClickListener getItemClickListener() {
        // The order is read from the adapter passed to the callback, so the same code serves all
        // three tabs; its ID and entry go to the bill detail screen.
        return (adapter, view, position) -> {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/cloudWalletBillDetail")
                    .withString("orderId", ((CloudTransactionRecordListBean.OrdersBean) adapter.getData().get(position)).getID())
                    .withString("entry", ((CloudTransactionRecordListBean.OrdersBean) adapter.getData().get(position)).getEntry())
                    .navigation();
        };
    }


    private void loadAllRecords() {
        // Each tab is requested with its page counter (0 at start) and isPullRefresh true, so its
        // result replaces that tab's list; results are told apart only by the index argument.
        billPresenter.loadTransactionRecords(tokenBean.getToken(), tokenBean.getTokenID(), 0, allPage, true);
        billPresenter.loadTransactionRecords(tokenBean.getToken(), tokenBean.getTokenID(), 1, transferPage, true);
        billPresenter.loadTransactionRecords(tokenBean.getToken(), tokenBean.getTokenID(), 2, receivePage, true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenters are detached and the event bus unregistered so neither calls back into this
        // destroyed activity.
        presenter.detachView();
        billPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only type 47 is handled; its label is taken as the new balance in smallest units and
        // recomputed exactly as in initViews.
        if (walletSession.getType() == 47) {
            tokenBean.setBalance(walletSession.getLabel());
            BigDecimal amount = new BigDecimal(tokenBean.getBalance())
                    .divide(new BigDecimal(Math.pow(10, Double.parseDouble(tokenBean.getDecimal()))), 6, RoundingMode.DOWN);
            mTotalAmountTv.setText(amount.toPlainString());
            BigDecimal money = new BigDecimal(tokenBean.getPrice())
                    .multiply(new BigDecimal(tokenBean.getBalance())
                            .divide(new BigDecimal(Math.pow(10, Double.parseDouble(tokenBean.getDecimal()))), 6, RoundingMode.DOWN));
            mTotalMoneyTv.setText(monetaryUnit.getUnitFormat(this, money));
            Toast.makeText(this, R.string.withdraw_success, Toast.LENGTH_SHORT).show();
            // Starts a refresh of the current tab so its list also picks up the new record.
            mSmartRefreshLayout.autoRefresh();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Only the current tab's counter is reset, since only the current tab is requested again,
        // at page 0 with isPullRefresh true so its list is replaced.

        if (currentTab == 0) {
            allPage = 0;
            allLoadingView.setVisibility(View.VISIBLE);
            allLoadEndView.setVisibility(View.GONE);
        } else if (currentTab == 1) {
            transferPage = 0;
            transferLoadingView.setVisibility(View.VISIBLE);
            transferLoadEndView.setVisibility(View.GONE);
        } else if (currentTab == 2) {
            receivePage = 0;
            receiveLoadingView.setVisibility(View.VISIBLE);
            receiveLoadEndView.setVisibility(View.GONE);
        }

        // Page 0 is passed directly; the counter reset above makes the next load-more ask for page
        // 1.
        billPresenter.loadTransactionRecords(tokenBean.getToken(), tokenBean.getTokenID(), currentTab, 0, true);
    }

    /**
     * Tab clicks change currentTab, highlight the chosen label and swap in that tab's adapter
     * without reloading it; the market row opens the token's detail URL in the web view.
     */
    @OnClick({R2.id.cloud_bill_all_tv, R2.id.cloud_bill_transfer_tv, R2.id.cloud_bill_receive_tv, R2.id.cloud_asset_market_ll})
    public void onViewClick(View view) {
        if (view.getId() == R.id.cloud_bill_all_tv) {
            currentTab = 0;
            mAllTv.setTextColor(getResources().getColor(R.color.text_colors_black));
            mTransferTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
            mReceiveTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
            mAllRecyclerView.setAdapter(allAdapter);
        } else if (view.getId() == R.id.cloud_bill_transfer_tv) {
            currentTab = 1;
            mAllTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
            mTransferTv.setTextColor(getResources().getColor(R.color.text_colors_black));
            mReceiveTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
            mAllRecyclerView.setAdapter(transferAdapter);
        } else if (view.getId() == R.id.cloud_bill_receive_tv) {
            currentTab = 2;
            mAllTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
            mTransferTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
            mReceiveTv.setTextColor(getResources().getColor(R.color.text_colors_black));
            mAllRecyclerView.setAdapter(receiveAdapter);
        } else if (view.getId() == R.id.cloud_asset_market_ll) {//跳转云币钱包网址
            com.alibaba.android.arouter.launcher.ARouter
                    .getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", tokenBean.getDetailUrl())
                    .navigation();
        }
    }


    @Override
    public void returnTransactionRecord(CloudTransactionRecordListBean bean, int index, boolean isPullRefresh) {
        // A null bean (a failed request) changes no list; a failed load-more gives back its page
        // and its load-more text.
        if (bean != null) {
            // For each index, a pull refresh replaces the list and a load-more appends. An empty
            // page marks the end and shows the end view, e.g. page 3 returning no orders swaps the
            // loading footer for the end view; a non-empty page restores the load-more text and
            // hides the animation.
            if (index == 0) {
                if (isPullRefresh) {
                    allAdapter.setNewData(bean.getOrders());
                } else {
                    allAdapter.addData(bean.getOrders());
                }
                if (bean.getOrders().isEmpty()) {
                    allAdapter.loadMoreEnd();
                    allLoadingView.setVisibility(View.GONE);
                    allLoadEndView.setVisibility(View.VISIBLE);
                } else {
                    allAdapter.loadMoreComplete();
                    allLoadMoreTv.setVisibility(View.VISIBLE);
                    allLoadAnim.setVisibility(View.GONE);
                }
            } else if (index == 1) {
                if (isPullRefresh) {
                    transferAdapter.setNewData(bean.getOrders());
                } else {
                    transferAdapter.addData(bean.getOrders());
                }
                if (bean.getOrders().isEmpty()) {
                    transferAdapter.loadMoreEnd();
                    transferLoadingView.setVisibility(View.GONE);
                    transferLoadEndView.setVisibility(View.VISIBLE);
                } else {
                    transferAdapter.loadMoreComplete();
                    transferLoadMoreTv.setVisibility(View.VISIBLE);
                    transferLoadAnim.setVisibility(View.GONE);
                }
            } else if (index == 2) {
                if (isPullRefresh) {
                    receiveAdapter.setNewData(bean.getOrders());
                } else {
                    receiveAdapter.addData(bean.getOrders());
                }
                if (bean.getOrders().isEmpty()) {
                    receiveAdapter.loadMoreEnd();
                    receiveLoadingView.setVisibility(View.GONE);
                    receiveLoadEndView.setVisibility(View.VISIBLE);
                } else {
                    receiveAdapter.loadMoreComplete();
                    receiveLoadMoreTv.setVisibility(View.VISIBLE);
                    receiveLoadAnim.setVisibility(View.GONE);
                }
            }
        } else if (!isPullRefresh) {
            if (index == 0) {
                // e.g. allPage 2, a tap raises it to 3, the request fails, it drops back to 2, and
                // the next tap asks for page 3 again.
                allPage--;
                allLoadMoreTv.setVisibility(View.VISIBLE);
                allLoadAnim.setVisibility(View.GONE);
            } else if (index == 1) {
                transferPage--;
                transferLoadMoreTv.setVisibility(View.VISIBLE);
                transferLoadAnim.setVisibility(View.GONE);
            } else if (index == 2) {
                receivePage--;
                receiveLoadMoreTv.setVisibility(View.VISIBLE);
                receiveLoadAnim.setVisibility(View.GONE);
            }
        }
        // Runs for every result, success or failure, so the refresh header does not stay open
        // after a failed request.
        mSmartRefreshLayout.finishRefresh();
    }
}
