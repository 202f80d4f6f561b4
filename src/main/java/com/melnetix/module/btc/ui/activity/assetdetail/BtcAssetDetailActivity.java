/*
 * Shows one BTC token's balance, fiat value, price and daily change above a paged list of its
 * transaction records, and opens the receive, transfer, market and record-detail screens. The
 * token arrives as a "TOKENMARKETBEAN" parcelable extra; initViews fills the header from it, asks
 * the presenter for a fresh balance that comes back through returnBtcAllAssetBean, and builds the
 * adapter from page 0. Pull-to-refresh reloads page 0, and load-more (a pull-up or a tap on the
 * footer) appends the next page until an empty page ends paging. The presenter is injected in
 * initInjector, which has to run before initViews because initViews calls it, and is detached in
 * onDestroy.
 */
package com.melnetix.module.btc.ui.activity.assetdetail;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.btc.ui.activity.base.BaseBtcActivity;
import com.melnetix.module.btc.ui.adapter.BtcWalletTransactionRecordAdapter;
import com.melnetix.module.common.bean.btc.BtcBalanceBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.module.btc.R;
import app.wallet.AppDataManager;

/**
 * Reached through ARouter; callers must put the token under "TOKENMARKETBEAN", the same key
 * initViews reads and openTransfer forwards.
 */
@Route(path = "/btc/assetsDetail")
public class BtcAssetDetailActivity extends BaseBtcActivity implements BtcAssetDetailContract.BtcAssetDetailView,
        OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.assetdetail_number_tv)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(R.id.assetdetail_money_tv)
    AppCompatTextView mAssetdetailMoneyTv;
    @BindView(R.id.receivables_btn)
    AppCompatButton mReceivablesBtn;
    @BindView(R.id.tranfer_btn)
    AppCompatButton mTranferBtn;
    @BindView(R.id.assetdetail_rlv)
    RecyclerView mAssetdetailRlv;
    @BindView(R.id.assetdetail_srl)
    SmartRefreshLayout mAssetdetailSrl;
    @BindView(R.id.item_wallet_price_tv)
    AppCompatTextView mItemWalletPriceTv;
    @BindView(R.id.item_wallet_rose_tv)
    AppCompatTextView mItemWalletRoseTv;
    @BindView(R.id.item_wallet_rose_iv)
    AppCompatImageView mItemWalletRoseIv;
    @BindView(R.id.item_wallet_exchange_tv)
    AppCompatTextView mItemWalletExchangeTv;
    @BindView(R.id.assetdetail_header_ll)
    LinearLayout mAssetdetailHeaderLl;
    @BindView(R.id.recent_transaction_records_tv)
    AppCompatTextView mRecentTransactionRecordsTv;
    @BindView(R.id.toolbar_add_iv)
    AppCompatImageView mAssetsTokenIdIv;
    @BindView(R.id.assetdetail_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.btcassetdetail_market_ll)
    LinearLayout mMarketLl;

    /**
     * Set by BtcAssetDetailActivityMembersInjector during initInjector, so it is null until
     * getBtcActivityComponent().inject(this) has run.
     */
    @Inject
    BtcAssetDetailPresenterImpl<BtcAssetDetailContract.BtcAssetDetailView> presenter;
    /**
     * Read once from the intent; returnBtcAllAssetBean later overwrites its balance, so the
     * transfer screen receives the updated value.
     */
    private TokenMarketBean token;
    private BtcWalletTransactionRecordAdapter adapter;
    /**
     * Index of the last record page loaded; page 0 comes from initViews or onRefresh. It returns
     * to 0 in onRefresh.
     */
    private int pageIndex;
    /**
     * Footer label whose enabled state also records whether paging has ended; onRefresh reads it
     * to decide whether load-more must be switched back on.
     */
    private AppCompatTextView loadMoreTv;
    private View emptyView;

    /**
     * Only assigned when the intent carried a token, which is why the item click handler checks it
     * for null.
     */
    private MonetaryUnitBean monetaryUnit;

    @Override
    public int getLayoutId() {
        return R.layout.btc_activity_assetdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Passes the same token on, with a slide-in-from-bottom animation.
     */
    private void openTransfer() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/btc/transferListPath")
                .withParcelable("TOKENMARKETBEAN", token)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    private void openWalletAddress() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * Does nothing when the token has no market URL, so the market row is then inert.
     */
    private void openTokenDetailPage() {
        if (!TextUtils.isEmpty(token.getMarketUrl())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                    .withString("URL", token.getMarketUrl())
                    .navigation();
        }
    }


    @Override
    public void initInjector() {
        super.initInjector();
        getBtcActivityComponent().inject(this);
        // Attaching here, right after injection, means isViewAttached is already true when
        // initViews calls loadAllAsset.
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // Matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        token = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (token != null) {
            // Asynchronous; the fresh balance replaces the cached one shown below when
            // returnBtcAllAssetBean runs.
            presenter.loadAllAsset();
            mToolbarTitleTv.setText(token.getAlias());
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            // The cached balance is a decimal string; up to eight decimals are shown here.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(token.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, token.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, token.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), token.getPercentChange()));
            // Zero change counts as a rise and is shown green with the bullish icon.
            if (token.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.mipmap.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.mipmap.ic_bullish);
            }
            mItemWalletExchangeTv.setText(token.getExchange());
            presenter.bindTokenInfoIcon(mAssetsTokenIdIv, token);
        }
        // Page 0 is fetched synchronously; the presenter returns an empty list rather than null
        // when nothing is stored.
        List<BtcTransactionRecord> records = presenter.getTransactionRecords(token, 0);
        if (records != null && records.size() > 0) {
            for (BtcTransactionRecord btc : records) {
                // Copies the token alias onto each record for the adapter, since the stored
                // records are only tagged with it for the query.
                btc.setAlias(token.getAlias());
            }
        }
        // The "recent records" heading is hidden while there are none; the empty view below covers
        // that case inside the list.
        mRecentTransactionRecordsTv.setVisibility(records != null && !records.isEmpty() ? View.VISIBLE : View.GONE);
        adapter = new BtcWalletTransactionRecordAdapter(R.layout.item_transactionrecord, records);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        adapter.setEmptyView(emptyView);
        // Lets the adapter compare each record with the active wallet address.
        adapter.setAddress(presenter.getActiveWalletAddress());
        View footerView = LayoutInflater.from(this).inflate(R.layout.include_assetdetail_footer, null, false);
        loadMoreTv = footerView.findViewById(R.id.load_more_tv);
        // Tapping the footer runs the same onLoadmore path as a pull-up.
        loadMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAssetdetailSrl.autoLoadMore();
            }
        });
        adapter.addFooterView(footerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the activity's adapter field because the parameter of the same name shadows
                // it.
                BtcTransactionRecord record = BtcAssetDetailActivity.this.adapter.getItem(position);
                if (monetaryUnit != null && token != null) {
                    if (record != null) {
                        // satoshi value to BTC, then times the current price
                        BigDecimal multiply10Power = new BigDecimal(record.getValue())
                                .divide(BigDecimal.valueOf(Math.pow(10, 8)), 8, RoundingMode.CEILING);
                        // A token without a price is valued at zero instead of failing on a null
                        // string.
                        BigDecimal currentMoney = multiply10Power.multiply(new BigDecimal(token.getLast() != null ? token.getLast() : "0.00"));
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/btc/transactionDetailPath")
                                .withParcelable("TRANSATION", record)
                                .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(BtcAssetDetailActivity.this, currentMoney))
                                .navigation();
                    }
                }
            }
        });
        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(adapter);
        mAssetdetailSrl.setOnRefreshListener(this);
        mAssetdetailSrl.setOnLoadMoreListener(this);
        // With auto load disabled, pages are fetched only on an explicit pull-up or footer tap,
        // not when the list scrolls to its end.
        mAssetdetailSrl.setEnableAutoLoadMore(false);
        mAssetdetailSrl.setEnableHeaderTranslationContent(true);
        mAssetdetailSrl.setEnableFooterTranslationContent(true);
        // Triggers onRefresh, so page 0 is loaded a second time and replaces the list built above.
        mAssetdetailSrl.autoRefresh();
        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching makes the presenter drop a balance reply that arrives after the screen is
        // gone.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incremented before the query, so the first load-more after page 0 asks for page 1; after
        // an empty page the index stays advanced until onRefresh resets it.
        pageIndex++;
        List<BtcTransactionRecord> records = presenter.getTransactionRecords(token, pageIndex);
        for (BtcTransactionRecord btc : records) {
            btc.setAlias(token.getAlias());
        }
        // An empty page ends paging: the footer is disabled and relabelled, and load-more is
        // switched off. onRefresh undoes all three.
        if (!records.isEmpty()) {
            adapter.addData(records);
        } else {
            loadMoreTv.setEnabled(false);
            mAssetdetailSrl.setEnableLoadMore(false);
            loadMoreTv.setText(R.string.load_more_empty_data);
        }
        mAssetdetailSrl.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        event.getType();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        List<BtcTransactionRecord> records = presenter.getTransactionRecords(token, 0);
        if (records != null && !records.isEmpty()) {
            for (BtcTransactionRecord btc : records) {
                btc.setAlias(token.getAlias());
            }
        } else {
            // An empty first page makes the empty view visible even if it had been hidden.
            if (emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Replaces the whole list rather than appending, so earlier pages are dropped.
        adapter.setNewData(records);
        mAssetdetailSrl.finishRefresh();
        // The list holds page 0 again, so the next load-more asks for page 1. Load-more itself is
        // restored only if an empty page had switched it off.
        pageIndex = 0;
        if (!loadMoreTv.isEnabled()) {
            loadMoreTv.setEnabled(true);
            loadMoreTv.setText(R.string.load_more);
            mAssetdetailSrl.setEnableLoadMore(true);
        }
    }

    /**
     * Bound by the view binding with debounced listeners, so a quick double tap opens only one
     * screen.
     */
    @OnClick({R.id.receivables_btn, R.id.tranfer_btn, R.id.btcassetdetail_market_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.receivables_btn) {
            openWalletAddress();
        } else if (id == R.id.tranfer_btn) {
            openTransfer();
        } else if (id == R.id.btcassetdetail_market_ll) {
            openTokenDetailPage();
        }
    }

    @Override
    public void returnBtcAllAssetBean(BtcBalanceBean btcAllAssetBean) {
        if (btcAllAssetBean != null) {
            long balance = btcAllAssetBean.getWallet().getFinal_balance();
            // Example: a final balance of 123456789 satoshis gives 1.23456789; whole satoshis
            // always fit eight decimals, so HALF_DOWN never actually rounds.
            BigDecimal divideBigDecimal = new BigDecimal(balance).divide(new BigDecimal(1e8), 8, RoundingMode.HALF_DOWN);
            token.setBalance(divideBigDecimal.toPlainString());
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(token.getBalance())));
            // Money and price lines are re-rendered from the token after its balance is replaced.
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(BtcAssetDetailActivity.this, token.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(BtcAssetDetailActivity.this, token.getLast()));
        }

    }
}
