/*
 * Shows one token's balance, fiat value, price change and exchange, taken from the TokenMarketBean
 * in the intent, above a paged list of the wallet's transactions. After injection attaches the
 * presenter, initViews requests a fresh balance and starts a refresh that loads page 1. A pull or
 * the footer text loads later pages, and the presenter's callbacks either replace or extend the
 * list depending on pageIndex. The buttons and the market row open other routes, and a tapped
 * transaction opens its detail with a fiat value computed from its first output.
 */
package com.melnetix.module.ckb.ui.activity.assets;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.ckb.adapter.WalletTransactionRecordAdapter;
import com.melnetix.module.ckb.ui.activity.base.BaseCkbActivity;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.ckb.CkbTransactionsBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.session.WalletSession;

import app.core.lib.ckb.R;
import app.core.lib.ckb.R2;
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
 * ARouter opens this screen by this path, and callers pass the token as the TOKENMARKETBEAN
 * parcelable.
 */
@Route(path = "/nervos/assetsDetail")
public class CkbAssetDetailActivity extends BaseCkbActivity implements AssetDetailContract.AssetDetailView,
        OnLoadMoreListener, OnRefreshListener {


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.assetdetail_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.assetdetail_number_tv)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(R2.id.assetdetail_money_tv)
    AppCompatTextView mAssetdetailMoneyTv;
    @BindView(R2.id.receivables_btn)
    AppCompatButton mReceivablesBtn;
    @BindView(R2.id.tranfer_btn)
    AppCompatButton mTranferBtn;
    @BindView(R2.id.assetdetail_rlv)
    RecyclerView mAssetdetailRlv;
    @BindView(R2.id.assetdetail_srl)
    SmartRefreshLayout mAssetdetailSrl;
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
    @BindView(R2.id.assetdetail_header_ll)
    LinearLayout mAssetdetailHeaderLl;
    @BindView(R2.id.assetdetail_market_ll)
    LinearLayout mMarketLl;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mAssetsTokenIdIv;
    /**
     * Filled by injection in initInjector and null before that call.
     */
    @Inject
    AssetDetailPresenterImpl<AssetDetailContract.AssetDetailView> presenter;

    /**
     * The page last requested. A value of 1 replaces the list and higher values append to it. It
     * is advanced before a load-more request and stepped back when that request fails.
     */
    private int pageIndex = 1;
    /**
     * The token read from the intent. When the extra is missing it is null, the header stays unset
     * and no balance is requested.
     */
    private TokenMarketBean tokenMarket;
    /**
     * Formats the fiat amounts and is set only when a token is present.
     */
    private MonetaryUnitBean monetaryUnit;

    private WalletTransactionRecordAdapter transactionAdapter;
    private AppCompatTextView loadMoreTv;
    private View emptyView;
    private int pageSize;


    /**
     * Opens the token's market detail URL in the web view and does nothing when there is no URL.
     * It is reached from the market row.
     */
    private void openTokenDetailPage() {
        if (tokenMarket != null && !TextUtils.isEmpty(tokenMarket.getDetailUrl())) {
            ARouter.getInstance().build("/main/webviewClient")
                    .withString("URL", tokenMarket.getDetailUrl()).navigation();
        }
    }

    /**
     * 跳到交易列表
     */
    private void openTransactionList() {
        // Reached from the transfer button, this passes the token along and slides the new screen
        // in from the bottom.
        ARouter.getInstance().build("/nervos/transList").withParcelable("TOKENMARKETBEAN", tokenMarket)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out)).navigation();
    }

    /**
     * 跳去钱包地址
     */
    private void openWalletAddress() {
        ARouter.getInstance().build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out)).navigation();
    }

    /**
     * Page 1 replaces the list and later pages are appended. A null list means the request failed,
     * and on a later page pageIndex is stepped back: after a failed page 3 it returns to 2, so the
     * next load-more asks for 3 again. Both indicators are stopped in every case, since either
     * gesture could have started the request.
     */
    @Override
    public void getAddressTransactions(List<CkbTransactionsBean.DataBean> transactions) {
        if (transactions != null) {
            if (pageIndex == 1) {
                transactionAdapter.setNewData(transactions);
            } else {
                transactionAdapter.getData().addAll(transactions);
                transactionAdapter.notifyDataSetChanged();
            }

        } else if (pageIndex > 1) {
            pageIndex--;
        }
        mAssetdetailSrl.finishRefresh();
        mAssetdetailSrl.finishLoadMore();
    }


    @Override
    public int getLayoutId() {
        return R.layout.common_activity_assetdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection must run before attachView because presenter is null until then. attachView makes
     * this activity the receiver of presenter results.
     */
    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (tokenMarket != null) {
            // The balance request is fired before the header is filled. The header first shows the
            // intent's values, and returnErc20TokenBalance overwrites them when the fresh balance
            // arrives.
            this.presenter.loadBalance(tokenMarket);
            mToolbarTitleTv.setText(tokenMarket.getAlias());
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            // The balance string is parsed into a BigDecimal before formatting, so a non-numeric
            // balance throws NumberFormatException here.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarket.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarket.getPercentChange()));
            // A negative change is shown in red with the bearish icon, while zero counts as a rise
            // and is shown in green.
            if (tokenMarket.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }
            mItemWalletExchangeTv.setText(tokenMarket.getExchange());
            this.presenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarket);
        }

        transactionAdapter = new WalletTransactionRecordAdapter(R.layout.item_transactionrecord, new ArrayList<CkbTransactionsBean.DataBean>());
        // The adapter shows this view while the list holds no items.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        transactionAdapter.setEmptyView(emptyView);
        View footerView = LayoutInflater.from(this).inflate(R.layout.include_assetdetail_footer, null, false);
        loadMoreTv = footerView.findViewById(R.id.load_more_tv);
        // Tapping the footer text starts a load-more, the only way besides pulling, since
        // automatic load-more is switched off below.
        loadMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAssetdetailSrl.autoLoadMore();
            }
        });
        transactionAdapter.addFooterView(footerView);
        transactionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CkbTransactionsBean.DataBean transactionsBean = transactionAdapter.getItem(position);
                if (monetaryUnit != null && tokenMarket != null && transactionsBean != null) {
                    // The fiat value is the first display output's capacity divided by 10^8 and
                    // multiplied by the last price, or by 0.00 when no price is set. For example,
                    // a capacity of 250000000 at a price of 4 gives 2.5 × 4 = 10. Division by a
                    // power of ten always terminates, so this divide does not throw.
                    BigDecimal currentMoney = new BigDecimal(transactionsBean.getAttributes()
                            .getDisplay_outputs().get(0).getCapacity()).divide(BigDecimal.valueOf(Math.pow(10, 8)))
                            .multiply(new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00"));
                    ARouter.getInstance().build("/ckb/transactionDetailPath")
                            .withParcelable("TRANSATION", transactionsBean)
                            .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(CkbAssetDetailActivity.this, currentMoney)).navigation();
                }

            }
        });

        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(transactionAdapter);

        mAssetdetailSrl.setOnRefreshListener((OnRefreshListener) this);
        mAssetdetailSrl.setOnLoadMoreListener((OnLoadMoreListener) this);

        // With automatic load-more off, later pages load only on a pull or a footer tap.
        // autoRefresh then triggers onRefresh, which loads page 1.
        mAssetdetailSrl.setEnableAutoLoadMore(false);
        mAssetdetailSrl.setEnableLoadMore(true);
        mAssetdetailSrl.setEnableRefresh(true);
        mAssetdetailSrl.autoRefresh();

        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    @Override
    public void onDestroy() {
        // Unregistering and detaching stop EventBus and presenter callbacks from reaching a
        // destroyed activity, since the presenter checks isViewAttached before each view call.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The pre-increment matters: with page 2 loaded, this asks for page 3, and pageIndex
        // already holds 3 when the result arrives, so that result is appended.
        presenter.loadTransactions(++pageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the result replace the whole list instead of appending to it.
        pageIndex = 1;

        presenter.loadTransactions(pageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        if (walletSession.getType() != 8 && walletSession.getType() != 22) {
            walletSession.getType();
        }

    }

    /**
     * Dispatches by view id. Receivables opens the wallet address screen, transfer opens the
     * transaction list and the market row opens the token's web page.
     */
    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.receivables_btn) {
            openWalletAddress();
        } else if (id == R.id.tranfer_btn) {
            openTransactionList();
        } else if (id == R.id.assetdetail_market_ll) {
            openTokenDetailPage();
        }
    }

    @Override
    public void returnErc20TokenBalance(BalanceAndIndex balanceAndIndex) {
        // A null result leaves the header unchanged. Otherwise the new balance is stored into
        // tokenMarket before the amount and fiat texts are redrawn from it.
        if (balanceAndIndex != null) {
            tokenMarket.setBalance(balanceAndIndex.getBalance());
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarket.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getLast()));
        }

    }
}
