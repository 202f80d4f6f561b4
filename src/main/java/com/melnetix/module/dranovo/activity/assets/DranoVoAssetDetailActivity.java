/*
 * Shows one token's balance, fiat value, price, price change and exchange, and below them a paged
 * list of its transactions. initViews fills the header from the intent's token, builds the adapter
 * and refresh layout, then starts a refresh. onRefresh and onLoadmore ask the presenter for a
 * page, and the presenter answers through returnVaporTransaction. That method advances the shared
 * page counter only on a non-empty page, so refresh and load-more always agree on which page comes
 * next. An event-bus message, registered in initViews and unregistered in onDestroy, can force a
 * reload, and the buttons open address, transfer and web pages.
 */
package com.melnetix.module.dranovo.activity.assets;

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
import com.melnetix.module.common.bean.dranovo.DranoVoTranRecord;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadmoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.dranovo.activity.base.BaseDranoVoActivity;

import app.wallet.AppDataManager;
import app.wallet.modules.dranovo.R;
import app.wallet.modules.dranovo.R2;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail screen for one DranoVo token: balance, fiat value and price change, plus a paged
 * transaction list. Expects a TokenMarketBean under "TOKENMARKETBEAN" in the launching intent.
 */
@Route(path = "/dranovo/assetsDetail")
public class DranoVoAssetDetailActivity extends BaseDranoVoActivity implements DranoVoTransactionContract.View2, OnRefreshListener, OnLoadmoreListener {

    /**
     * Injected in initInjector and attached to this screen there; it loads transaction pages and
     * sets the token icon.
     */
    @Inject
    DranoVoTransactionPresenter<DranoVoTransactionContract.View2> mPresenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.assetdetail_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.assetdetail_number_tv)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(R2.id.assetdetail_money_tv)
    AppCompatTextView mAssetdetailMoneyTv;
    @BindView(R2.id.assetdetail_rlv)
    RecyclerView mAssetdetailRlv;
    @BindView(R2.id.assetdetail_srl)
    SmartRefreshLayout mAssetdetailSrl;

    //钱包地址页面
    @BindView(R2.id.receivables_btn)
    AppCompatButton mReceivablesBtn;

    //资产转移页面
    @BindView(R2.id.tranfer_btn)
    AppCompatButton mTranferBtn;

    //基本资料
    @BindView(R2.id.item_wallet_price_tv)
    AppCompatTextView mItemWalletPriceTv;
    @BindView(R2.id.item_wallet_rose_tv)
    AppCompatTextView mItemWalletRoseTv;
    @BindView(R2.id.item_wallet_rose_iv)
    AppCompatImageView mItemWalletRoseIv;
    @BindView(R2.id.item_wallet_exchange_tv)
    AppCompatTextView mItemWalletExchangeTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.assetdetail_market_ll)
    LinearLayout mMarketLl;
    @BindView(R2.id.eos_resources_ll)
    LinearLayout mEosResourcesLl;
    @BindView(R2.id.eos_liquid_tv)
    AppCompatTextView mEosLiquidTv;
    @BindView(R2.id.eos_staked_tv)
    AppCompatTextView mEosStakedTv;
    @BindView(R2.id.eos_refund_tv)
    AppCompatTextView mEosRefundTv;
    @BindView(R2.id.eos_liquid_title_tv)
    AppCompatTextView mEosLiquidTitleTv;
    @BindView(R2.id.eos_staked_title)
    AppCompatTextView mEosStakedTitle;
    @BindView(R2.id.eos_refund_title_tv)
    AppCompatTextView mEosRefundTitleTv;
    @BindView(R2.id.eos_staked_ll)
    LinearLayout mEosStakedLl;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mAssetsTokenIdIv;

    /**
     * Read once from the intent in initViews; the item-click handler, the transfer page and the
     * detail-page link all depend on it.
     */
    private TokenMarketBean tokenMarketBean;
    private DranoVoTransactionRecordAdapter transactionAdapter;
    /**
     * Read from AppDataManager in initViews and used to format every fiat amount on this screen
     * and on the transaction detail page.
     */
    private MonetaryUnitBean monetaryUnit;
    /**
     * The load-more label from the footer layout; disabled with an end-of-data text when a later
     * page comes back empty, and re-enabled by onRefresh.
     */
    private AppCompatTextView loadMoreView;
    /**
     * Empty-state view handed to the adapter, made visible only when the first page has no
     * records.
     */
    private View emptyRecordView;
    /**
     * Next page to request, starting at 1. onRefresh resets it to 1, and each non-empty result
     * adds one, so after a refresh that returns data, load-more asks for page 2.
     */
    private int page = 1;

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
        // Injection must run before attachView, or mPresenter is still null when it is used.
        getDranoVoActivityComponent().inject(this);
        mPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered before the token check, so onDestroy's unregister is balanced even when setup
        // stops early.
        EventBus.getDefault().register(this);
        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        // Without a token the rest of setup is skipped: no adapter, listeners or refresh are set
        // up.
        if (tokenMarketBean == null) return;
        mToolbarTitleTv.setText(tokenMarketBean.getAlias());

        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarketBean.getBalance())));
        mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));
        mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(DranoVoAssetDetailActivity.this, tokenMarketBean.getPrice()));
        mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarketBean.getChangePercent()));
        // Only a negative change turns red with the bearish icon; zero counts as a rise and shows
        // green.
        if (tokenMarketBean.getChangePercent() < 0) {
            mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
            mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
        } else {
            mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
            mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);

        }
        mItemWalletExchangeTv.setText(tokenMarketBean.getExchange());

        mPresenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarketBean);

        mEosResourcesLl.setVisibility(View.GONE);

        // Starts with no data; rows arrive later through returnVaporTransaction.
        transactionAdapter = new DranoVoTransactionRecordAdapter(R.layout.item_transactionrecord, null);

        emptyRecordView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        // Hidden at first so a load still in progress does not show the empty message.
        emptyRecordView.setVisibility(View.GONE);
        transactionAdapter.setEmptyView(emptyRecordView);

        View footerView = LayoutInflater.from(this).inflate(R.layout.include_assetdetail_footer, null, false);

        transactionAdapter.setOnItemClickListener((adapter, view, position) -> {
            DranoVoTranRecord.RecordData recordData = transactionAdapter.getItem(position);
            // Guards against the field values or the clicked row being null before the value is
            // computed.
            if (monetaryUnit == null || tokenMarketBean == null || recordData == null) return;
            // Row value is quantity times price, with a missing price treated as 0.00. For
            // example, a quantity of 2.5 at price 1.20 gives 3.000, which the monetary unit then
            // formats for the detail page.
            BigDecimal bigDecimal = new BigDecimal(recordData.getQuantity()).multiply(new BigDecimal(tokenMarketBean.getPrice() == null ? "0.00" : tokenMarketBean.getPrice()));
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/dranovo/transactionDetail")
                    .withParcelable("TRANSATION", recordData)
                    .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(DranoVoAssetDetailActivity.this, bigDecimal))
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                    .navigation();
        });
        loadMoreView = footerView.findViewById(R.id.load_more_tv);
        // Tapping the label starts a load-more through the refresh layout, which ends in
        // onLoadmore.
        loadMoreView.setOnClickListener(view -> mAssetdetailSrl.autoLoadMore());

        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(transactionAdapter);

        mAssetdetailSrl.setOnRefreshListener(this);
        mAssetdetailSrl.setOnLoadmoreListener(this);
        // Automatic load-more at the list end is off, so further pages load only on a pull or a
        // tap on the label.
        mAssetdetailSrl.setEnableAutoLoadMore(false);
        mAssetdetailSrl.setEnableHeaderTranslationContent(true);
        mAssetdetailSrl.setEnableFooterTranslationContent(true);
        // Starts the first load; the refresh layout calls onRefresh, which requests page 1.
        mAssetdetailSrl.autoRefresh();
        setAssetsDetailRecord(mPresenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Detached after unregistering, so no late event or result reaches a destroyed view.
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Requests the page held in page; it already points past the last page that returned data.
        mPresenter.loadTransactions(page);
    }

    @Override
    public void returnVaporTransaction(DranoVoTranRecord resultBean, boolean isgoBottom) {
        // Both indicators are stopped first so the spinner ends even when the result is empty and
        // the method returns early.
        if (mAssetdetailSrl.isRefreshing()) {
            mAssetdetailSrl.finishRefresh();
        }

        if (!mAssetdetailSrl.isLoadmoreFinished()) {
            mAssetdetailSrl.finishLoadMore();
        }
        // A null or empty result leaves page unchanged. On page 1 it clears the list and shows the
        // empty view; on a later page it marks the end of the data and turns load-more off.
        if (resultBean == null || resultBean.getData().getData().isEmpty()) {
            if (page == 1) {
                emptyRecordView.setVisibility(View.VISIBLE);
                transactionAdapter.setNewData(null);
            } else {
                loadMoreView.setEnabled(false);
                mAssetdetailSrl.setEnableLoadMore(false);
                loadMoreView.setText(R.string.load_more_empty_data);
            }
            return;
        }
        // Incremented before the data is applied, so the next onLoadmore fetches the following
        // page.
        page++;
        // The presenter's flag decides whether this page is appended to the list or replaces it.
        if (isgoBottom) {
            transactionAdapter.addData(resultBean.getData().getData());
        } else {
            transactionAdapter.setNewData(resultBean.getData().getData());
        }
    }

    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.receivables_btn) {
            openWalletAddressPage();

        } else if (i == R.id.tranfer_btn) {
            openTransferPage();

        } else if (i == R.id.assetdetail_market_ll) {
            openTokenDetailPage();

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Undoes the end-of-data state left by an empty later page, so a fresh list can page
        // again.
        if (!loadMoreView.isEnabled()) {
            loadMoreView.setEnabled(true);
            loadMoreView.setText(R.string.load_more);
            mAssetdetailSrl.setEnableLoadMore(true);
        }
        // Refresh always restarts from the first page; returnVaporTransaction then replaces the
        // list rather than appending.
        page = 1;
        mPresenter.loadTransactions(page);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Event type 21 reloads the record list
        if (walletSession.getType() == 21) {
            mAssetdetailSrl.autoRefresh();
        }
    }

    private void openWalletAddressPage() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    private void openTransferPage() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/dranovo/transferList")
                .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    private void openTokenDetailPage() {
        // Opens nothing when there is no token or its detail URL is empty.
        if (tokenMarketBean == null || TextUtils.isEmpty(tokenMarketBean.getDetailUrl())) return;
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/webviewClient")
                .withString("URL", tokenMarketBean.getDetailUrl())
                .navigation();
    }
}
