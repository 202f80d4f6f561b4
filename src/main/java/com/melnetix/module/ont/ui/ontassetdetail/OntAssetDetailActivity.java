/*
 * Shows one token's balance, fiat value, price change and a paged list of its transactions, all
 * taken from a market bean passed in the launching intent. initViews reads the intent and asks the
 * presenter for either a native or a token balance. It fills the header and starts a refresh that
 * loads page one. The presenter answers through returnOntAsset, returnOepAsset and
 * returnTransactionData, which update the bean, the header and the record adapter. mPageNumber is
 * shared by onRefresh and onLoadmore so that pages arrive in order. mPresenter is set in
 * initInjector, so everything that calls it depends on that having run first.
 */
package com.melnetix.module.ont.ui.ontassetdetail;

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
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.ont.OntAssetBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ont.OntTransactionRecord;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.ont.R;
import com.melnetix.module.ont.R2;
import com.melnetix.module.ont.ui.adapter.OntWalletTransactionRecordAdapter;
import com.melnetix.module.ont.ui.base.BaseOntActivity;

import app.wallet.AppDataManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The extras read in initViews are TOKENMARKETBEAN and ONG_BALANCE, so a caller navigating to this
 * path needs to supply them for the header and the balance queries to run.
 */
@Route(path = "/ont/assetsDetail")
public class OntAssetDetailActivity extends BaseOntActivity implements OntAssetDetailContract.AssetDetailView, OnRefreshListener, OnLoadMoreListener {


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView        mToolbarTitleTv;
    @BindView(R2.id.assetdetail_toolbar)
    Toolbar                  mToolbar;
    @BindView(R2.id.assetdetail_number_tv)
    AppCompatTextView        mAssetdetailNumberTv;
    @BindView(R2.id.assetdetail_money_tv)
    AppCompatTextView        mAssetdetailMoneyTv;
    @BindView(R2.id.receivables_btn)
    AppCompatButton          mReceivablesBtn;
    @BindView(R2.id.tranfer_btn)
    AppCompatButton          mTranferBtn;
    @BindView(R2.id.assetdetail_rlv)
    RecyclerView             mAssetdetailRlv;
    @BindView(R2.id.assetdetail_srl)
    SmartRefreshLayout       mAssetdetailSrl;
    @BindView(R2.id.item_wallet_price_tv)
    AppCompatTextView        mItemWalletPriceTv;
    @BindView(R2.id.item_wallet_rose_tv)
    AppCompatTextView        mItemWalletRoseTv;
    @BindView(R2.id.item_wallet_rose_iv)
    AppCompatImageView       mItemWalletRoseIv;
    @BindView(R2.id.item_wallet_exchange_tv)
    AppCompatTextView        mItemWalletExchangeTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView        mToolbarActionTv;
    @BindView(R2.id.assetdetail_header_ll)
    LinearLayout             mAssetdetailHeaderLl;
    @BindView(R2.id.recent_transaction_records_tv)
    AppCompatTextView        mRecentTransactionRecordsTv;
    @BindView(R2.id.ontassetdetail_market_ll)
    LinearLayout             mMarketLl;
    /**
     * Despite the field name, this bound toolbar image is handed to the presenter in initViews to
     * show the token's icon.
     */
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView       mAssetsTokenIdIv;

    @Inject
    OntAssetDetailPresenter<OntAssetDetailContract.AssetDetailView> mPresenter;

    /**
     * Read from the intent and may stay null; the balance callbacks overwrite its balance in
     * place, and the transfer page receives this same object.
     */
    private TokenMarketBean                  mTokenMarket;
    private OntWalletTransactionRecordAdapter mRecordAdapter;
    /**
     * Overwritten from the intent in initViews, with 0 when the extra is absent, and forwarded
     * unchanged to the transfer page.
     */
    private Double                           mOngBalance = 0.0;
    /**
     * Assigned only when a market bean arrived, yet the balance callbacks and the item click
     * format money through it.
     */
    private MonetaryUnitBean                 mMonetaryUnit;
    /**
     * Footer button whose enabled state records whether more pages may exist;
     * returnTransactionData disables it on an empty page and re-enables it when data comes back.
     */
    private AppCompatTextView                mLoadMoreTv;
    private View                             mEmptyView;
    /**
     * One-based page counter: onRefresh resets it to 1, and each load-more raises it before
     * requesting, so the requests go 1, 2, 3 and so on.
     */
    private int                    mPageNumber      = 1;

    /**
     * Does nothing unless a bean with a non-empty detail URL is present, so a tap on the market
     * row can silently have no effect.
     */
    private void openTokenDetailPage() {
        //在网页中打开代币详情链接
        if (mTokenMarket != null && !TextUtils.isEmpty(mTokenMarket.getDetailUrl())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", mTokenMarket.getDetailUrl()).navigation();
        }
    }

    private void openTransferPage() {
        // Passes the current bean, including any balance updated by the callbacks, together with
        // the ONG balance, and slides the new page in from the bottom.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ont/ontTransferListPath").withParcelable("TOKENMARKETBEAN", mTokenMarket).withDouble("ONG_BALANCE", mOngBalance.doubleValue()).withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom,
                R.anim.anim_fade_out)).navigation();
    }

    private void openReceivePage() {
        // The receive page gets the active wallet's address from the presenter and the fixed TYPE
        // value 4.
        String address = mPresenter.getActiveWalletInfo().getAddress();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/walletAddress").withString("WALLETADDRESS", address).withInt("TYPE", 4).withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom,
                R.anim.anim_fade_out)).navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ont_activity_assetdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // The component call sets mPresenter, and attachView then gives it this view, so the
        // presenter has a target before any load is started.
        super.initInjector();
        getOntActivityComponent().injectOntAssetDetailActivity(this);
        mPresenter.attachView(this);
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        mTokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        mOngBalance = getIntent().getDoubleExtra("ONG_BALANCE", 0);
        if (mTokenMarket != null) {
            //ONT、ONG 查询原生余额，其它代币查询 OEP 余额
            if (mTokenMarket.getAddress().equals("0239dcf9b4a46f15c5f23f20d52fac916a0bac0d") || mTokenMarket.getAddress().equals("08b6dcfed2aace9190a44ae34a320e42c04b46ac")) {
                mPresenter.loadNativeBalance();
            }else{
                mPresenter.loadTokenBalance(mTokenMarket);
            }

            mToolbarTitleTv.setText(mTokenMarket.getAlias());
            mMonetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            // The first render shows the intent's balance with up to ten decimals; the balance
            // callbacks later replace it with a six-decimal form.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(mTokenMarket.getBalance())));
            mAssetdetailMoneyTv.setText(mMonetaryUnit.getUnitFormat(this, mTokenMarket.getTotalMoney()));
            mItemWalletPriceTv.setText(mMonetaryUnit.getUnitFormat(this, mTokenMarket.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), mTokenMarket.getPercentChange()));
            // The sign picks the style: a change of -1.5 shows red with the bearish icon, while 0
            // or any positive value shows green with the bullish icon.
            if (mTokenMarket.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }
            mItemWalletExchangeTv.setText(mTokenMarket.getExchange());
            mPresenter.bindTokenInfoIcon(mAssetsTokenIdIv, mTokenMarket);
        }
        // The adapter starts empty, so the empty view shows until the first page arrives.
        mRecordAdapter = new OntWalletTransactionRecordAdapter(R.layout.item_transactionrecord, new ArrayList<>());
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        mRecordAdapter.setEmptyView(mEmptyView);
        mRecordAdapter.setCurrentAddress(mPresenter.getActiveWalletAddress());

        View footerView = LayoutInflater.from(this).inflate(R.layout.include_assetdetail_footer, null, false);
        mLoadMoreTv = footerView.findViewById(R.id.load_more_tv);
        // Tapping the footer asks the refresh layout to load more, which calls onLoadmore;
        // scrolling to the bottom does not, because auto load-more is switched off below.
        mLoadMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAssetdetailSrl.autoLoadMore();
            }
        });
        mRecordAdapter.addFooterView(footerView);
        mRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OntTransactionRecord record = mRecordAdapter.getItem(position);
                // With no market bean both mMonetaryUnit and mTokenMarket stay null, so taps are
                // ignored rather than formatting money without a price.
                if (mMonetaryUnit == null || mTokenMarket == null || record == null) {
                    return;
                }
                // The fiat amount is the record value times the last price, for example a value of
                // 2 at a price of 3.5 gives 7.0; a missing price counts as 0.00 and so gives zero.
                BigDecimal last = new BigDecimal(record.getValue()).multiply(new BigDecimal(mTokenMarket.getLast() != null ? mTokenMarket.getLast() : "0.00"));
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ont/ontTransDetailPath").withParcelable("TRANSATION", record).withString("CURRENTMONEY", mMonetaryUnit.getUnitFormat(OntAssetDetailActivity.this, last)).withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(OntAssetDetailActivity.this,
                        R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out)).navigation();
            }
        });
        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(mRecordAdapter);
        mAssetdetailSrl.setOnRefreshListener((OnRefreshListener) this);
        mAssetdetailSrl.setOnLoadMoreListener((OnLoadMoreListener) this);
        mAssetdetailSrl.setEnableAutoLoadMore(false);
        mAssetdetailSrl.setEnableHeaderTranslationContent(true);
        mAssetdetailSrl.setEnableFooterTranslationContent(true);
        // Triggers onRefresh, which loads page 1 as a refresh and thereby fills the list on first
        // open.
        mAssetdetailSrl.autoRefresh();
        setAssetsDetailRecord(mPresenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus to match the register call in initViews, and detaches the view
        // so the presenter stops calling back into a destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page number is raised before the request, and the symbol lookup requires
        // mTokenMarket to be non-null.
        mPageNumber++;
        mPresenter.loadTransactionRecords(mPageNumber, mTokenMarket.getSymbol(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        event.getType();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting here means that the next load-more asks for page 2. Without a bean nothing can
        // be queried, so the spinner is stopped at once.
        mPageNumber = 1;
        if (mTokenMarket == null) {
            mAssetdetailSrl.finishRefresh();
            return;
        }
        mPresenter.loadTransactionRecords(1, mTokenMarket.getSymbol(), true);
    }

    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.ontassetdetail_market_ll})
    public void onViewClicked(View view) {
        // One handler serves all three bound views and dispatches on the clicked id.
        int id = view.getId();
        if (id == R.id.receivables_btn) {
            openReceivePage();
        } else if (id == R.id.tranfer_btn) {
            openTransferPage();
        } else if (id == R.id.ontassetdetail_market_ll) {
            openTokenDetailPage();
        }
    }

    @Override
    public void returnOepAsset(TokenMarketBean data) {
        // The token balance from the result is copied into the bean, and the header is then
        // redrawn from the bean, so the fiat total and price shown follow that updated bean.
        mTokenMarket.setBalance(data.getBalance());
        mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(mTokenMarket.getBalance())));
        mAssetdetailMoneyTv.setText(mMonetaryUnit.getUnitFormat(this, mTokenMarket.getTotalMoney()));
        mItemWalletPriceTv.setText(mMonetaryUnit.getUnitFormat(this, mTokenMarket.getLast()));
    }
    @Override
    public void returnOntAsset(OntAssetBean data) {
        //ONT 按 9 位精度换算，ONG 按 18 位精度换算
        if (mTokenMarket.getAddress().equals("0239dcf9b4a46f15c5f23f20d52fac916a0bac0d")){
            mTokenMarket.setBalance(new BigDecimal(data.getResult().getOnt()).divide(BigDecimal.TEN.pow(9),6,RoundingMode.DOWN).stripTrailingZeros().toPlainString());
        }else{
            mTokenMarket.setBalance(new BigDecimal(data.getResult().getOng()).divide(BigDecimal.TEN.pow(18),6,RoundingMode.DOWN).stripTrailingZeros().toPlainString());
        }
        mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(mTokenMarket.getBalance())));
        mAssetdetailMoneyTv.setText(mMonetaryUnit.getUnitFormat(this, mTokenMarket.getTotalMoney()));
        mItemWalletPriceTv.setText(mMonetaryUnit.getUnitFormat(this, mTokenMarket.getLast()));
    }

    @Override
    public void returnTransactionData(List<OntTransactionRecord> data, boolean isRefresh) {
        // Only a non-empty page shows the section title; the adapter's empty view handles the
        // empty list.
        if (data != null && !data.isEmpty()) {
            if (mRecentTransactionRecordsTv.getVisibility() == View.GONE) {
                mRecentTransactionRecordsTv.setVisibility(View.VISIBLE);
            }
            if (isRefresh) {
                // A refresh replaces the whole list with page 1, while a later page is appended
                // after the rows already shown.
                mRecordAdapter.setNewData(data);
            } else {
                mRecordAdapter.addData(data);
            }
            // Re-enables the footer once a refresh or a later page brings data again after an
            // earlier empty page.
            if (!mLoadMoreTv.isEnabled()) {
                mLoadMoreTv.setEnabled(true);
                mLoadMoreTv.setText(R.string.load_more);
                mAssetdetailSrl.setEnableLoadMore(true);
            }
        } else {
            // An empty later page marks the end: load-more is disabled and the footer text
            // changes. An empty refresh leaves the list as it is and makes the empty view visible.
            if (!isRefresh) {
                mLoadMoreTv.setEnabled(false);
                mAssetdetailSrl.setEnableLoadMore(false);
                mLoadMoreTv.setText(R.string.load_more_empty_data);
            } else {
                if (mEmptyView.getVisibility() == View.GONE) {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }
        }
        // Both indicators are checked, so the spinner stops whether the data came from a refresh
        // or from a load-more.
        if (mAssetdetailSrl != null) {
            if (mAssetdetailSrl.isRefreshing()) {
                mAssetdetailSrl.finishRefresh();
            }
            if (mAssetdetailSrl.isLoading()) {
                mAssetdetailSrl.finishLoadMore();
            }
        }
    }

}
