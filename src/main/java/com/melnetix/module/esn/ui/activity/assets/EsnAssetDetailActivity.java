/*
 * Shows one token's balance, fiat value, price, daily change and recent transactions, with buttons
 * that open the receive address, the transfer list and a market web page. The token arrives as the
 * TOKENMARKETBEAN parcelable extra; initViews fills the header from it, builds the transaction
 * adapter with its header, footer and empty views, and starts a first refresh. The presenter
 * answers through returnTransactionData and returnErc20TokenBalance. A ten-second interval started
 * on every resume asks the presenter again, and EventBus session events of types 8 and 22 replace
 * the block number held by the adapter.
 */
package com.melnetix.module.esn.ui.activity.assets;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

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
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadmoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.esn.ui.activity.base.BaseEsnActivity;
import com.melnetix.module.esn.ui.adpter.WalletTransactionRecordAdapter;

import app.wallet.AppDataManager;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.core.res.R;
import rx.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/esn/assetsDetail")
public class EsnAssetDetailActivity extends BaseEsnActivity implements OnRefreshListener, AssetContract.AssetContractView, OnLoadmoreListener {

    /**
     * Null until initInjector runs getEsnActivityComponent().inject, so nothing may touch it
     * before that step.
     */
    @Inject
    EsnAssetPresenter<AssetContract.AssetContractView> presenter;
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView   mToolbarTitleTv;
    @BindView(R.id.assetdetail_toolbar)
    Toolbar             mToolbar;
    @BindView(R.id.assetdetail_header_ll)
    LinearLayout        mAssetdetailHeaderLl;
    @BindView(R.id.assetdetail_number_tv)
    AppCompatTextView   mAssetdetailNumberTv;
    @BindView(R.id.assetdetail_money_tv)
    AppCompatTextView   mAssetdetailMoneyTv;
    @BindView(R.id.assetdetail_rlv)
    RecyclerView        mAssetdetailRlv;
    @BindView(R.id.assetdetail_srl)
    SmartRefreshLayout  mAssetdetailSrl;
    @BindView(R.id.item_wallet_price_tv)
    AppCompatTextView   mItemWalletPriceTv;
    @BindView(R.id.item_wallet_rose_tv)
    AppCompatTextView   mItemWalletRoseTv;
    @BindView(R.id.item_wallet_rose_iv)
    AppCompatImageView  mItemWalletRoseIv;
    @BindView(R.id.tranfer_btn)
    AppCompatButton     mTranferBtn;
    @BindView(R.id.item_wallet_exchange_tv)
    AppCompatTextView   mItemWalletExchangeTv;
    @BindView(R.id.receivables_btn)
    AppCompatButton     mReceivablesBtn;
    @BindView(R.id.toolbar_action_tv)
    AppCompatTextView   mToolbarActionTv;
    @BindView(R.id.assetdetail_market_ll)
    LinearLayout        mMarketLl;
    @BindView(R.id.toolbar_add_iv)
    AppCompatImageView  mAssetsTokenIdIv;

    /**
     * Shared by the list, the polling ticks and the presenter callbacks; its current item count
     * sets the size of each polling request.
     */
    private WalletTransactionRecordAdapter transactionAdapter;

    /**
     * Null when the activity is opened without the extra; the item click and openMarketPage check
     * for that.
     */
    private TokenMarketBean tokenMarketBean;
    /**
     * Assigned only inside the non-null token branch of initViews, so it stays null when no token
     * was passed.
     */
    private MonetaryUnitBean         monetaryUnit;
    //加载更多TextView
    private AppCompatTextView        loadMoreTv;
    /**
     * Hidden until the first non-empty transaction result arrives.
     */
    AppCompatTextView                recentRecordsTv;
    /**
     * Reset to 0 in onRefresh, and only when the load-more footer had been disabled.
     */
    private int                      pageIndex;
    /**
     * Made visible whenever the presenter returns no records with a non-empty block number.
     */
    private View                     emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_assetdetail;
    }

    @Override
    public void initInjector() {
        getEsnActivityComponent().inject(this);
        // Attaching right after injection gives the presenter its view before the base class
        // finishes its own injection step.
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {

        // Registered here and unregistered in onDestroy, so events reach the activity for its
        // whole life between those two calls.
        EventBus.getDefault().register(this);

        //TokenMarketBean
        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (tokenMarketBean != null) {
            // The balance is fetched from the chain only when coming from the add-asset flow;
            // otherwise the figure carried in the bean is shown as is.
            if (getIntent().getBooleanExtra("from_add_asset", false)) {
                presenter.getErc20TokenBalance(tokenMarketBean);
            }
            mToolbarTitleTv.setText(tokenMarketBean.getAlias());
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            // The balance string is parsed with new BigDecimal, so a null or non-numeric balance
            // throws here.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarketBean.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarketBean.getPercentChange()));
            // Zero counts as a rise: only a negative change turns red with the bearish icon, so
            // -0.5 is red while 0 and 1.2 are green.
            if (tokenMarketBean.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }
            mItemWalletExchangeTv.setText(tokenMarketBean.getExchange());
            //设置token名称Icon
            presenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarketBean);
        }

        // Passing null data starts the adapter empty. setHeaderFooterEmpty(true, false) keeps the
        // header visible next to the empty view but hides the footer while the list is empty.
        transactionAdapter = new WalletTransactionRecordAdapter(R.layout.item_transactionrecord, null);
        transactionAdapter.setHeaderFooterEmpty(true, false);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        transactionAdapter.setEmptyView(emptyView);


        // Starting value only; returnTransactionData and session events 8 and 22 overwrite it
        // later.
        transactionAdapter.setCurrentBlockNumber(presenter.getBlockNumber());
        transactionAdapter.setCurrentAddress(presenter.getActiveWalletAddress());


        // The header carries the recent-records label that returnTransactionData reveals once
        // records exist.
        View headerView = LayoutInflater.from(this).inflate(R.layout.include_assetdetail_header, null, false);
        recentRecordsTv = headerView.findViewById(R.id.recent_transaction_records_tv);
        transactionAdapter.addHeaderView(headerView);
        View footerView = LayoutInflater.from(this).inflate(R.layout.include_assetdetail_footer, null, false);
        loadMoreTv = footerView.findViewById(R.id.load_more_tv);
        // A footer tap starts the refresh layout's load-more, which ends in onLoadmore.
        loadMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAssetdetailSrl.autoLoadMore();
            }
        });
        transactionAdapter.addFooterView(footerView);

        // Converts the tapped record's value into money at the token's last price and opens the
        // transaction detail screen with both.
        transactionAdapter.setOnItemClickListener((adapter, view, position) -> {
            TransactionRecord transactionRecord = transactionAdapter.getItem(position);
            if (monetaryUnit != null && tokenMarketBean != null && transactionRecord != null) {
                BigDecimal temp = new BigDecimal(transactionRecord.getValue());
                // A missing last price counts as "0.00"; for example a value of "2" at a last
                // price of "3.5" gives 7.0, while a null price gives 0.00.
                BigDecimal currentMoney = temp.multiply(new BigDecimal(tokenMarketBean.getLast() != null ? tokenMarketBean.getLast() : "0.00"));

                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/esn/transDetail")
                        .withParcelable("TRANSATION", transactionRecord)
                        .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(this, currentMoney))
                        .navigation();
            }
        });
        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(transactionAdapter);
        // Pull-down calls onRefresh and pull-up calls onLoadmore. With auto load-more off, loading
        // more starts only by pulling or by the footer tap.
        mAssetdetailSrl.setOnRefreshListener((OnRefreshListener) this);
        mAssetdetailSrl.setOnLoadmoreListener((OnLoadmoreListener) this);
        mAssetdetailSrl.setEnableAutoLoadMore(false);
        mAssetdetailSrl.setEnableHeaderTranslationContent(true);
        mAssetdetailSrl.setEnableFooterTranslationContent(true);
        // Runs onRefresh at once, which makes the first request for 10 records.
        mAssetdetailSrl.autoRefresh();

        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    /**
     * 开始轮询
     */
    private void startTransactionPolling() {
        // The first tick comes after 10 seconds and then every 10 seconds. Each tick passes the
        // adapter's current item count where onRefresh passes 10, so with 15 records shown the
        // request carries 15. bindToLifecycle ties the subscription to the activity's lifecycle.
        Observable.interval(10L, 10L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(aLong -> presenter.getTransactionData(tokenMarketBean, transactionAdapter.getData().size()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume calls startTransactionPolling again, so each resume starts another polling
        // subscription.
        startTransactionPolling();
    }

    @Override
    public void onDestroy() {
        // Unregistering comes before detachView so no event handler runs against a detached
        // presenter.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * One handler serves the three clickable views bound in the view binding and picks the screen
     * by view id.
     */
    @OnClick({R.id.receivables_btn, R.id.tranfer_btn, R.id.assetdetail_market_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.receivables_btn) {
            openWalletAddress();
        } else if (id == R.id.tranfer_btn) {
            openTransactionList();
        } else if (id == R.id.assetdetail_market_ll) {
            openMarketPage();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only session types 8 and 22 change anything here: they replace the adapter's block
        // number with presenter.getEsnBlockNumber().
        if (walletSession.getType() == 8 || walletSession.getType() == 22) {
            transactionAdapter.setCurrentBlockNumber(presenter.getEsnBlockNumber());
        } else {
            walletSession.getType();
        }
    }

    @Override
    public void returnTransactionData(List<TransactionRecord> list, String num) {
        // An empty block number discards the whole result, records included, and only the refresh
        // indicator is stopped.
        if (!TextUtils.isEmpty(num)) {
            transactionAdapter.setCurrentBlockNumber(num);
            // An empty result does not clear the adapter: previously shown records stay, and only
            // the empty view is shown and the list redrawn.
            if (list == null || list.isEmpty()) {
                if (emptyView.getVisibility() == View.GONE) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                transactionAdapter.notifyDataSetChanged();
            } else {
                // The WalletSession(21) event also reaches this activity's own subscriber, where
                // type 21 changes nothing.
                EventBus.getDefault().post(new WalletSession(21));
                transactionAdapter.setNewData(list);
                if (recentRecordsTv.getVisibility() == View.GONE) {
                    recentRecordsTv.setVisibility(View.VISIBLE);
                }
            }
        }
        // Runs on every path, so the pull-down indicator stops even when the result was discarded.
        mAssetdetailSrl.finishRefresh();
    }

    @Override
    public void returnErc20TokenBalance(List<BalanceAndIndex> balances) {
        // A null or empty list leaves the screen unchanged; otherwise only the first entry's
        // balance is used.
        if (balances == null || balances.isEmpty())
            return;

        // Writing into the bean means a later openTransactionList passes the updated balance
        // along.
        tokenMarketBean.setBalance(balances.get(0).getBalance());
        mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarketBean.getBalance())));
        mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));
        mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast()));
    }

    /**
     * Opens the transfer list with the current bean and a slide-up animation.
     */
    private void openTransactionList() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/esn/transList")
                .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    private void openWalletAddress() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    private void openMarketPage() {
        // Without a detail URL the tap does nothing.
        if (tokenMarketBean != null && !TextUtils.isEmpty(tokenMarketBean.getDetailUrl())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", tokenMarketBean.getDetailUrl())
                    .navigation();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.getTransactionData(tokenMarketBean, 10);
        // The footer is disabled only by onLoadmore, so this block runs only on the first refresh
        // after a load-more.
        if (!loadMoreTv.isEnabled()) {
            loadMoreTv.setEnabled(true);
            loadMoreTv.setText(R.string.load_more);
            pageIndex = 0;
            mAssetdetailSrl.setEnableLoadMore(true);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Marks the end of the list without requesting data: it disables both the footer and
        // pull-up until the next refresh re-enables them, and stops the load-more indicator.
        loadMoreTv.setEnabled(false);
        mAssetdetailSrl.setEnableLoadMore(false);
        loadMoreTv.setText(R.string.load_more_empty_data);
        mAssetdetailSrl.finishLoadMore();
    }
}
