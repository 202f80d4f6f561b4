/*
 * Screen for one token in a NEO wallet. It shows the balance, fiat value and market change taken
 * from a TokenMarketBean in the intent, and it lists the token's transaction records with
 * pull-to-refresh and page-by-page load more. It also routes to the transfer, receive, market and
 * record-detail screens. The injected presenter supplies records by token and page index, the
 * active address and the account assets, which come back through returnAccountState. pageIndex is
 * shared between onRefresh, which resets it to 0, and onLoadmore, which increments it before each
 * fetch.
 */
package com.melnetix.module.neo.ui.activity.neoassets;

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
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.neo.NeoAccountAssets;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.neo.NeoTransactionRecord;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.neo.ui.activity.base.BaseNeoActivity;
import com.melnetix.module.neo.ui.adapter.NeoWalletTransactionRecordAdapter;

import app.wallet.AppDataManager;
import app.core.wallet.neo.R;
import app.core.wallet.neo.R2;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@Route(path = "/neo/assetsDetail")
public class NeoAssetDetailActivity extends BaseNeoActivity
        implements OnRefreshListener, NeoAssetDetailContract.View, OnLoadMoreListener {

    /**
     * Starts at 0.0 and is replaced by the GAS_BALANCE extra. It is forwarded unchanged to the
     * transfer screen.
     */
    private Double gasBalance = 0.0;

    /**
     * The token being shown. Its balance is overwritten when returnAccountState finds a matching
     * asset.
     */
    private TokenMarketBean tokenMarket;

    private NeoWalletTransactionRecordAdapter adapter;

    /**
     * Last page requested by load more. Page 0 is the one that initViews and onRefresh load
     * directly.
     */
    private int pageIndex;

    /**
     * Footer text that starts load more. Its enabled state also records whether load more has been
     * switched off.
     */
    private AppCompatTextView loadMoreTextView;

    /**
     * Set only inside the tokenMarket branch of initViews. The item click handler returns early
     * while it is null.
     */
    private MonetaryUnitBean monetaryUnit;

    /**
     * onRefresh makes this view visible when no records come back.
     */
    private View emptyView;

    /**
     * Injected and attached in initInjector, and detached in onDestroy.
     */
    @Inject
    NeoAssetsPresenter<NeoAssetDetailContract.View> presenter;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.assetdetail_header_ll)
    LinearLayout mAssetdetailHeaderLl;
    @BindView(R2.id.assets_token_id_iv)
    AppCompatImageView mAssetsTokenIdIv;
    @BindView(R2.id.assetdetail_number_tv)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(R2.id.assetdetail_money_tv)
    AppCompatTextView mAssetdetailMoneyTv;
    @BindView(R2.id.assetdetail_rlv)
    RecyclerView mAssetdetailRlv;
    @BindView(R2.id.assetdetail_srl)
    SmartRefreshLayout mAssetdetailSrl;
    @BindView(R2.id.receivables_btn)
    AppCompatButton mReceivablesBtn;
    @BindView(R2.id.tranfer_btn)
    AppCompatButton mTranferBtn;
    @BindView(R2.id.item_wallet_price_tv)
    AppCompatTextView mItemWalletPriceTv;
    @BindView(R2.id.item_wallet_rose_tv)
    AppCompatTextView mItemWalletRoseTv;
    @BindView(R2.id.item_wallet_exchange_tv)
    AppCompatTextView mItemWalletExchangeTv;
    @BindView(R2.id.item_wallet_rose_iv)
    AppCompatImageView mItemWalletRoseIv;
    @BindView(R2.id.neoassetdetail_market_ll)
    LinearLayout mMarketLl;
    @BindView(R2.id.recent_transaction_records_tv)
    AppCompatTextView mRecentTransactionRecordsTv;
    @BindView(R2.id.map_btn)
    AppCompatButton mMapBt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_assetdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to come before attachView, because presenter stays null until the
        // component fills it.
        getNeoActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy so that WalletSession events reach
        // onMessageEvent only while the screen exists.
        EventBus.getDefault().register(this);

        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        // A missing extra falls back to 0.
        gasBalance = getIntent().getDoubleExtra("GAS_BALANCE", 0);

        if (tokenMarket != null) {
            presenter.loadAssets();
            mToolbarTitleTv.setText(tokenMarket.getAlias());

            monetaryUnit = AppDataManager.getInstance()
                    .getMonetaryUnit();
            // The header balance shows up to ten decimals here, but returnAccountState later
            // rewrites it with four truncated decimals.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarket.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent),
                    tokenMarket.getPercentChange()));
            // A change below zero gets red text and the bearish icon. Zero or above counts as a
            // rise and gets green and bullish, so -1.5 shows red and 0 shows green.
            if (tokenMarket.getPercentChange() < 0) {
                // 跌
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.mipmap.ic_bearish);
            } else {
                // 涨
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.mipmap.ic_bullish);
            }
            mItemWalletExchangeTv.setText(tokenMarket.getExchange());
            presenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarket);

            // The map button shows only for the ONT alias with a balance of at least 1, so 1.0
            // shows it and 0.99 hides it. parseDouble throws NumberFormatException if the balance
            // string is not a number.
            if (TextUtils.equals(tokenMarket.getAlias(), "ONT") && Double.parseDouble(
                    tokenMarket.getBalance()) >= 1) {
                mMapBt.setVisibility(View.VISIBLE);
            } else {
                mMapBt.setVisibility(View.GONE);
            }
        }

        // Page 0 is fetched synchronously for the first render, and each record gets the token
        // alias copied in before display.
        List<NeoTransactionRecord> list = presenter.getTransactionRecords(tokenMarket, 0);
        for (NeoTransactionRecord transactionRecord : list) {
            transactionRecord.setAlias(
                    tokenMarket.getAlias());
        }
        // The recent-records heading is hidden when page 0 is empty.
        mRecentTransactionRecordsTv.setVisibility(
                list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        adapter = new NeoWalletTransactionRecordAdapter(R.layout.item_transactionrecord, list);

        emptyView = LayoutInflater.from(this)
                .inflate(R.layout.empty_transrecord_data, null, false);
        adapter.setEmptyView(emptyView);
        adapter.setAddress(presenter.getActiveWalletAddress());

        View footerView = LayoutInflater.from(this)
                .inflate(R.layout.include_assetdetail_footer, null, false);

        // Tapping the footer starts load more programmatically, since auto load more is switched
        // off below.
        loadMoreTextView = footerView.findViewById(R.id.load_more_tv);
        loadMoreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAssetdetailSrl.autoLoadmore();
            }
        });

        adapter.addFooterView(footerView);

        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            NeoTransactionRecord record = adapter.getItem(position);
            if (monetaryUnit == null || tokenMarket == null || record == null) {
                return;
            }

            // The fiat value is the record's value times the token's last price, with a null price
            // treated as 0.00. For example, a value of 2 at a price of 3.5 gives 7.0.
            BigDecimal valueMoney = new BigDecimal(record.getValue()).multiply(
                    new BigDecimal(tokenMarket.getLast() == null ? "0.00" : tokenMarket.getLast()));

            // The record and the formatted fiat amount go to the detail screen as the TRANSATION
            // and CURRENTMONEY extras.
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/neo/neoTransactionRecordDetailPath")
                    .withParcelable("TRANSATION", record)
                    .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(this, valueMoney))
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                    .navigation();
        });

        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(adapter);

        mAssetdetailSrl.setOnRefreshListener(this);
        mAssetdetailSrl.setOnLoadmoreListener(this);
        // Auto load more is off, so the footer tap is how load more starts, and load more stays
        // allowed when the list is shorter than the screen.
        mAssetdetailSrl.setEnableAutoLoadmore(false);
        mAssetdetailSrl.setEnableLoadmoreWhenContentNotFull(true);
        mAssetdetailSrl.setEnableScrollContentWhenLoaded(true);
        // Starts a refresh immediately. onRefresh reloads page 0 and resets pageIndex.
        mAssetdetailSrl.autoRefresh();

        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus registration from initViews and the attach from initInjector before
        // the base teardown runs.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // pageIndex is incremented before the fetch, so the first load more after page 0 asks for
        // page 1. It is not rolled back when that page comes back empty.
        pageIndex++;
        List<NeoTransactionRecord> list = presenter.getTransactionRecords(tokenMarket, pageIndex);
        for (NeoTransactionRecord transactionRecord : list) {
            transactionRecord.setAlias(
                    tokenMarket.getAlias());
        }
        // An empty page is treated as the end. The footer is disabled and shows the empty-data
        // text, and load more stays off until the next refresh turns it back on.
        if (!list.isEmpty()) {
            adapter.addData(list);
        } else {
            loadMoreTextView.setEnabled(false);
            mAssetdetailSrl.setEnableLoadmore(false);
            loadMoreTextView.setText(R.string.load_more_empty_data);
        }
        // Runs on both paths so that the loading state always ends.
        mAssetdetailSrl.finishLoadmore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        walletSession.getType();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        List<NeoTransactionRecord> list = presenter.getTransactionRecords(tokenMarket, 0);

        // An empty result only shows emptyView, and aliases are set only when records exist.
        if (list == null || list.isEmpty()) {
            if (emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else for (NeoTransactionRecord transactionRecord : list) {
            transactionRecord.setAlias(
                    tokenMarket.getAlias());
        }

        // setNewData replaces the whole list, dropping the pages that load more had appended.
        adapter.setNewData(list);
        mAssetdetailSrl.finishRefresh();
        // The list holds page 0 again, so the next load more asks for page 1. Load more itself is
        // restored only if an empty page had switched it off.
        pageIndex = 0;
        if (!loadMoreTextView.isEnabled()) {
            loadMoreTextView.setEnabled(true);
            loadMoreTextView.setText(R.string.load_more);
            mAssetdetailSrl.setEnableLoadmore(true);
        }
    }

    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.neoassetdetail_market_ll,
            R2.id.map_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.receivables_btn) {
            openReceivablesPage();
        } else if (id == R.id.tranfer_btn) {
            openTransferPage();
        } else if (id == R.id.map_btn) {
            // no action for the map button
        } else if (id == R.id.neoassetdetail_market_ll) {
            openMarketWebView();
        }
    }

    @Override
    public void returnAccountState(@NotNull NeoAccountAssets balanceBeans) {
        // Nothing changes unless the asset list exists and is non-empty, even though the parameter
        // is marked @NotNull.
        if (balanceBeans != null && balanceBeans.getBalance() != null && !balanceBeans.getBalance()
                .isEmpty()) {
            List<NeoAccountAssets.BalanceBean> balanceBeanList = balanceBeans.getBalance();
            for (int i = 0; i < balanceBeanList.size(); i++) {
                NeoAccountAssets.BalanceBean bean = balanceBeanList.get(i);
                // Matching is by substring, so any asset whose hash contains the token's address
                // sets the balance. If several assets match, the last one wins.
                if (bean.getAsset_hash().contains(tokenMarket.getAddress())) {
                    //It is used to determine the currency type
                    tokenMarket.setBalance(bean.getAmount());
                }
            }
            // After an asset update the balance shows four truncated decimals, not the ten used in
            // initViews.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarket.getBalance())));
            // monetaryUnit was set in initViews only when tokenMarket was present.
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getLast()));
        }
    }

    /**
     * Jump to Transfer page
     */
    private void openTransferPage() {
        // Forwards the token and the GAS balance read at startup to the transfer list screen.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/neo/neoTransferList")
                .withParcelable("TOKENMARKETBEAN", this.tokenMarket)
                .withDouble("GAS_BALANCE", this.gasBalance.doubleValue())
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * Jump to collection page
     */
    private void openReceivablesPage() {
        // Opens the wallet address screen with no extras.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * Show this token's market
     */
    private void openMarketWebView() {
        // Does nothing when there is no token or the token has no detail URL.
        if (tokenMarket != null && !TextUtils.isEmpty(tokenMarket.getDetailUrl())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", tokenMarket.getDetailUrl())
                    .navigation();
        }
    }

}
