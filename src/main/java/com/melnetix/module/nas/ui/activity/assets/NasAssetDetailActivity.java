/*
 * Shows one token's balance, its value in the user's money unit, its market price and change, and
 * a pull-to-refresh list of its transaction records. initViews reads the TokenMarketBean passed
 * under "TOKENMARKETBEAN", fills the header, builds the adapter with its header, footer and empty
 * views, then calls autoRefresh. onRefresh asks the presenter for either the token balance, when
 * the token's address is empty, or the transaction records. The presenter's answers arrive through
 * the three View2 callbacks, which rewrite the balance texts or the list. initInjector injects and
 * attaches that presenter; onDestroy detaches it and drops the EventBus registration made in
 * initViews.
 */
package com.melnetix.module.nas.ui.activity.assets;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.base.BaseView;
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
import com.melnetix.module.nas.ui.adapter.WalletTransactionRecordAdapter;
import com.melnetix.module.nas.ui.base.BaseNasActivity;

import app.wallet.AppDataManager;
import app.mvp.TextPresenter;
import app.wallet.module.nas.R;
import app.wallet.module.nas.R2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter path other screens navigate to; the caller puts the token under the "TOKENMARKETBEAN"
 * extra and may set the "from_add_asset" flag.
 */
@Route(path = "/nas/assetsDetail")
public class NasAssetDetailActivity extends BaseNasActivity implements NasAssetDetailContract.View2,
        OnRefreshListener, OnLoadmoreListener {

    /**
     * Handles every data request on this screen and answers through the View2 callbacks;
     * NasAssetDetailActivity_MembersInjector sets it and initInjector attaches this activity to
     * it.
     */
    @Inject
    NasAssetsPresenter<NasAssetDetailContract.View2> presenter;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.assetdetail_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.assetdetail_number_tv)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(R2.id.assetdetail_money_tv)
    AppCompatTextView mAssetdetailMoneyTv;
    @BindView(R2.id.receivables_btn)
    AppCompatButton mReceivablesBtn;
    @BindView(R2.id.tranfer_btn)
    AppCompatButton mTranferBtn;
    @BindView(R2.id.assetdetail_header_ll)
    LinearLayout mAssetdetailHeaderLl;
    @BindView(R2.id.assetdetail_rlv)
    RecyclerView mAssetdetailRlv;
    @BindView(R2.id.assetdetail_srl)
    SmartRefreshLayout mAssetdetailSrl;
    @BindView(R2.id.item_wallet_exchange_tv)
    AppCompatTextView mItemWalletExchangeTv;
    @BindView(R2.id.item_wallet_price_tv)
    AppCompatTextView mItemWalletPriceTv;
    @BindView(R2.id.item_wallet_rose_tv)
    AppCompatTextView mItemWalletRoseTv;
    @BindView(R2.id.item_wallet_rose_iv)
    AppCompatImageView mItemWalletRoseIv;
    @BindView(R2.id.assetdetail_market_ll)
    LinearLayout mAssetdetailMarketLl;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mAssetsTokenIdIv;
    @Inject
    TextPresenter<BaseView> modelProvider;
    /**
     * Header label over the list; it starts hidden, and returnTransactionData shows it once a
     * non-empty record list arrives.
     */
    AppCompatTextView recentTransactionTv;
    /**
     * Token on display, read from the intent in initViews; it stays null when the extra is
     * missing, and returnAssetTokenBalance writes fresh balances into it.
     */
    private TokenMarketBean tokenMarket;
    private WalletTransactionRecordAdapter transactionAdapter;
    private int pageIndex;
    /**
     * Footer "load more" text; its enabled state also records whether onLoadmore has marked the
     * list complete, which onRefresh checks before restoring it.
     */
    private AppCompatTextView loadMoreTv;
    /**
     * Formats amounts in the user's money unit; initViews sets it only when a token was passed.
     */
    private MonetaryUnitBean monetaryUnit;
    /**
     * Placeholder the adapter shows when it holds no records; returnTransactionData makes it
     * visible on an empty result.
     */
    private View emptyView;

    /**
     * Reached from the market row click. It does nothing when the token has
     * no detail URL.
     */
    private void openTokenDetailPage() {
        if (tokenMarket != null && !TextUtils.isEmpty(tokenMarket.getDetailUrl())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", tokenMarket.getDetailUrl())
                    .navigation();
        }
    }

    /**
     * Hands the current token to the transfer list screen under the same "TOKENMARKETBEAN" key
     * this screen reads, sliding the new screen in from the bottom.
     */
    private void openTransfer() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/nas/nasTransferListPath")
                .withParcelable("TOKENMARKETBEAN", tokenMarket)
                .withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * Opens the wallet address screen with the same slide-in animation, passing no token data.
     */
    private void openReceivables() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/walletAddress")
                .withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_assetdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection fills presenter, so it has to run before attachView, which would otherwise be
        // called on a null field.
        getNasActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        // A missing extra yields null, and every header update below is skipped.
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (tokenMarket != null) {
            boolean fromAddAsset = getIntent().getBooleanExtra("from_add_asset", false);
            // When the caller arrived from adding an asset, the token goes to presenter.addAsset
            // before it is shown.
            if (fromAddAsset) {
                presenter.addAsset(tokenMarket);
            }
            mToolbarTitleTv.setText(tokenMarket.getAlias());
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            // The balance string must parse as a decimal; new BigDecimal throws for null or
            // non-numeric text.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarket.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarket.getPercentChange()));
            // Zero counts as a rise: a change of 0.0 shows green with the bullish icon, while -1.5
            // shows red with the bearish icon.
            if (tokenMarket.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }
            mItemWalletExchangeTv.setText(tokenMarket.getExchange());
            presenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarket);
        }

        List<TransactionRecord> mList = new ArrayList<>();
        transactionAdapter = new WalletTransactionRecordAdapter(R.layout.item_transactionrecord, mList);
        transactionAdapter.setHeaderFooterEmpty(true, false);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        transactionAdapter.setEmptyView(emptyView);
        transactionAdapter.setAddress(presenter.getActiveWalletAddress());
        View headerView = LayoutInflater.from(this).inflate(R.layout.include_assetdetail_header, null, false);
        recentTransactionTv = headerView.findViewById(R.id.recent_transaction_records_tv);
        // The list was just created empty, so this always hides the label at start.
        recentTransactionTv.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
        transactionAdapter.addHeaderView(headerView);
        View footerView = LayoutInflater.from(this).inflate(R.layout.include_assetdetail_footer, null, false);
        loadMoreTv = footerView.findViewById(R.id.load_more_tv);
        loadMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the footer asks the refresh layout to start loading more, which ends in
                // onLoadmore.
                mAssetdetailSrl.autoLoadMore();
            }
        });
        transactionAdapter.addFooterView(footerView);
        transactionAdapter.setOnItemClickListener((adapter, view, position) -> {
            TransactionRecord transactionRecord = transactionAdapter.getItem(position);
            // Taps do nothing until the money unit and token are known and the row exists.
            if (null == monetaryUnit || null == tokenMarket || null == transactionRecord) return;
            // The record's money value is its value times the token's last price, with a missing
            // price taken as 0.00; a value of "2" at a last price of "3.5" gives 7.0.
            BigDecimal money = new BigDecimal(transactionRecord.getValue()).multiply(new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00"));
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/nas/nasTransDetailPath")
                    .withParcelable("TRANSATION", transactionRecord)
                    .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(this, money))
                    .navigation();
        });
        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(transactionAdapter);
        mAssetdetailSrl.setOnRefreshListener((OnRefreshListener) this);
        mAssetdetailSrl.setOnLoadmoreListener((OnLoadmoreListener) this);
        // Reaching the end of the list does not load more by itself; loading starts only from the
        // footer tap or the load-more gesture.
        mAssetdetailSrl.setEnableAutoLoadMore(false);
        mAssetdetailSrl.setEnableHeaderTranslationContent(true);
        mAssetdetailSrl.setEnableFooterTranslationContent(true);
        // Starts the first load through the refresh listener, so onRefresh issues the initial data
        // request.
        mAssetdetailSrl.autoRefresh();
        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus registration made in initViews and the presenter attachment made in
        // initInjector.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Nothing is paged in. Any load-more request marks the list complete by disabling the footer
     * and load-more, showing the no-more-data text and closing the loading state; onRefresh
     * reverses this.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        loadMoreTv.setEnabled(false);
        mAssetdetailSrl.setEnableLoadMore(false);
        loadMoreTv.setText(R.string.load_more_empty_data);
        mAssetdetailSrl.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        if (event.getType() != 8 && event.getType() != 22) {
            event.getType();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Page 1 is always requested. A token with an empty address gets only a balance lookup;
        // any other token gets its transaction records.
        if (TextUtils.isEmpty(tokenMarket.getAddress())) {
            presenter.loadTokenBalance(1, tokenMarket);
        } else {
            presenter.loadTransactionRecords(1, tokenMarket);
        }

        // The footer is restored only after onLoadmore disabled it. After a load-more attempt the
        // footer reads the no-more-data text; the next refresh brings back the load-more text and
        // re-enables loading.
        if (!loadMoreTv.isEnabled()) {
            loadMoreTv.setEnabled(true);
            loadMoreTv.setText(R.string.load_more);
            pageIndex = 0;
            mAssetdetailSrl.setEnableLoadMore(true);
        }
    }

    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll})
    public void onViewClicked(View view) {
        // Compares against R ids with if-else rather than a switch, because in a library module R
        // ids are not compile-time constants and cannot serve as case labels.
        int id = view.getId();
        if (id == R.id.receivables_btn) {
            openReceivables();
        } else if (id == R.id.tranfer_btn) {
            openTransfer();
        } else if (id == R.id.assetdetail_market_ll) {
            openTokenDetailPage();
        }
    }

    /**
     * Only the first entry's balance is used; a null or empty list leaves the views unchanged. The
     * balance is written into tokenMarket first, so the texts below are derived from the updated
     * bean.
     */
    @Override
    public void returnAssetTokenBalance(List<BalanceAndIndex> balances) {
        if (balances != null && !balances.isEmpty()) {
            tokenMarket.setBalance(balances.get(0).getBalance());
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarket.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getLast()));
        }
    }

    /**
     * The money value is the last price times the new balance, with a missing price taken as 0.00;
     * a balance of "4" with no last price shows 0.00 in the money unit. When tokenMarket is null,
     * only the amount text changes.
     */
    @Override
    public void returnTokenBalance(String balance) {
        mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(balance)));
        if (tokenMarket != null) {
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00").multiply(new BigDecimal(balance))));
        }
    }

    /**
     * The refresh indicator closes on every answer. A non-empty list replaces the adapter's rows,
     * posts a WalletSession of type 21 and asks the presenter for a fresh balance. An empty or
     * null list shows the empty view without clearing rows already shown.
     */
    @Override
    public void returnTransactionData(List<TransactionRecord> record) {
        mAssetdetailSrl.finishRefresh();
        if (record != null && !record.isEmpty()) {
            EventBus.getDefault().post(new WalletSession(21));
            presenter.getTokenBalance(tokenMarket);
            transactionAdapter.setNewData(record);
            if (recentTransactionTv.getVisibility() == View.GONE) {
                recentTransactionTv.setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            }
            transactionAdapter.notifyDataSetChanged();
        }
    }
}
