/*
 * Shows one Solana token's balance, fiat value and price movement, plus a paged list of its
 * transaction records, and opens the receive, transfer, market and transaction-detail screens. The
 * token arrives as a parcelable intent extra, and initViews reads every display value from it.
 * initInjector attaches the two injected presenters and onDestroy detaches them. Pull-to-refresh
 * resets pageIndex to 1 and asks the presenter for that page, and load-more asks for the current
 * pageIndex. The presenter answers through returnSolanaTransaction, which advances pageIndex after
 * each non-empty page. A wallet session event of type 21 starts an automatic refresh.
 */
package com.melnetix.module.solana.activity.assets;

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
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.solana.activity.base.BaseSolanaActivity;

import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.core.res.R;
import com.alibaba.android.arouter.launcher.ARouter;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/solana/assetsDetail")
public class SolanaAssetDetailActivity extends BaseSolanaActivity implements AssetContract.AssetViewContract,
        OnRefreshListener, OnLoadMoreListener,
        AnalyticsContract.AnalyticsView {

    @Inject
    SolanaAssetPresenter<AssetContract.AssetViewContract> transactionPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> tokenAccountPresenter;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.assetdetail_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.assetdetail_number_tv)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(R.id.assetdetail_money_tv)
    AppCompatTextView mAssetdetailMoneyTv;
    @BindView(R.id.receivables_btn)
    AppCompatButton mReceivablesBtn;
    @BindView(R.id.tranfer_btn)
    AppCompatButton mTranferBtn;
    @BindView(R.id.item_wallet_price_tv)
    AppCompatTextView mItemWalletPriceTv;
    @BindView(R.id.item_wallet_rose_tv)
    AppCompatTextView mItemWalletRoseTv;
    @BindView(R.id.item_wallet_rose_iv)
    AppCompatImageView mItemWalletRoseIv;
    @BindView(R.id.item_wallet_exchange_tv)
    AppCompatTextView mItemWalletExchangeTv;
    @BindView(R.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R.id.assetdetail_market_ll)
    LinearLayout mMarketLl;
    @BindView(R.id.eos_resources_ll)
    LinearLayout mEosResourcesLl;
    @BindView(R.id.eos_liquid_tv)
    AppCompatTextView mEosLiquidTv;
    @BindView(R.id.eos_staked_tv)
    AppCompatTextView mEosStakedTv;
    @BindView(R.id.eos_refund_tv)
    AppCompatTextView mEosRefundTv;
    @BindView(R.id.eos_liquid_title_tv)
    AppCompatTextView mEosLiquidTitleTv;
    @BindView(R.id.eos_staked_title)
    AppCompatTextView mEosStakedTitle;
    @BindView(R.id.eos_refund_title_tv)
    AppCompatTextView mEosRefundTitleTv;
    @BindView(R.id.assetdetail_rlv)
    RecyclerView mAssetdetailRlv;
    @BindView(R.id.assetdetail_srl)
    SmartRefreshLayout mAssetdetailSrl;
    @BindView(R.id.eos_staked_ll)
    LinearLayout mEosStakedLl;
    @BindView(R.id.toolbar_add_iv)
    AppCompatImageView mAssetsTokenIdIv;

    /**
     * Token whose details are shown. It is read from the TOKENMARKETBEAN extra and passed
     * unchanged to the transfer list screen.
     */
    private TokenMarketBean tokenMarketBean;
    private MonetaryUnitBean monetaryUnit;
    private SolanaTransactionRecordAdapter transactionAdapter;
    private AppCompatTextView loadMoreTextView;
    private View emptyView;
    /**
     * Page that the next presenter request asks for. It starts at 1, is reset to 1 on refresh and
     * goes up by one for each non-empty page received, so after pages 1 and 2 load it is 3.
     */
    private int pageIndex = 1;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Opens the transfer list with the token and the given value under the SPL key; callers pass
     * either the token alias or a token account public key.
     */
    private void startTransferList(String acountName){
        ARouter.getInstance().build("/solana/transferList")
                .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                .withString("SPL", acountName)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    private void startWalletAddress(String acountName) {
        ARouter.getInstance().build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * Opens the token's detail URL in the web view screen. It does nothing when the URL
     * is null or empty.
     */
    private void openTokenDetailPage() {
        if (tokenMarketBean != null && !TextUtils.isEmpty(tokenMarketBean.getDetailUrl()))
            ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", tokenMarketBean.getDetailUrl())
                    .navigation();
    }

    /**
     * Presenter callback with the token account lookup. It takes the public key of the first
     * account in the result list, then opens the wallet address screen when isTransfer is true and
     * the transfer list otherwise. A null result shows the generic unknown error instead.
     */
    @Override
    public void hasTokenAccount(SolanaTokenAccounts accountShow, boolean isTransfer) {
        if (accountShow.getResult() != null) {
            if (isTransfer) {
                startWalletAddress(accountShow.getResult().getValue().get(0).getPubkey());
            } else {
                startTransferList(accountShow.getResult().getValue().get(0).getPubkey());
            }
        } else {
            onError(R.string.unknow_error);
        }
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
     * Injection must come before attachView, because both presenter fields stay null until the
     * component fills them; the base class runs last.
     */
    @Override
    public void initInjector() {
        getSolanaActivityComponent().injectAssetDetail(this);
        transactionPresenter.attachView(this);
        tokenAccountPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered before the null check below, so the unregister in onDestroy always has a
        // matching registration even when setup stops early.
        EventBus.getDefault().register(this);
        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        // Without the token extra nothing below runs, and the screen keeps its layout defaults.
        if (tokenMarketBean == null) {
            return;
        }
        mToolbarTitleTv.setText(tokenMarketBean.getAlias());

        // Kept in a field because the record click handler also formats amounts with it.
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarketBean.getBalance())));//余额
        mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));//折合
        mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast()));//最新求价

        mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarketBean.getPercentChange()));//涨幅

        // Only a negative change is drawn red with the bearish icon; zero counts as a rise and is
        // shown green.
        if (tokenMarketBean.getPercentChange() < 0) {
            mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
            mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
        } else {
            mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
            mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
        }

        mItemWalletExchangeTv.setText(tokenMarketBean.getExchange());//交易所名

        transactionPresenter.bindTokenInfoIcon(mAssetsTokenIdIv,tokenMarketBean);
        //eos账户资源，非eos不显示
        mEosResourcesLl.setVisibility(View.GONE);

        // Starts with no data; rows arrive later through returnSolanaTransaction.
        transactionAdapter = new SolanaTransactionRecordAdapter(R.layout.item_transactionrecord, null);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        View view = LayoutInflater.from(this).inflate(R.layout.include_assetdetail_footer, null, false);
        transactionAdapter.setOnItemClickListener((adapter, view1, position) -> {
            DranoVoTranRecord.RecordData data = transactionAdapter.getItem(position);

            if (monetaryUnit != null && tokenMarketBean != null && data != null) {
                // A record's fiat value is its quantity times the token's last price, or times
                // 0.00 when no price is known. For example, quantity 2 at price 1.5 gives 3.0,
                // which monetaryUnit formats for the detail screen.
                BigDecimal multiply = new BigDecimal(data.getQuantity()).multiply(new BigDecimal(tokenMarketBean.getLast() != null ? tokenMarketBean.getLast() : "0.00"));
                ARouter.getInstance().build("/dranovo/transactionDetail")
                        .withParcelable("TRANSATION", data)
                        .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(this, multiply))
                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                        .navigation();
            }
        });

        loadMoreTextView = view.findViewById(R.id.load_more_tv);
        // Tapping the footer text loads the next page by hand, because automatic load-more is
        // turned off below.
        loadMoreTextView.setOnClickListener(v -> mAssetdetailSrl.autoLoadMore());

        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));

        mAssetdetailRlv.setAdapter(transactionAdapter);
        mAssetdetailSrl.setOnRefreshListener(this);
        mAssetdetailSrl.setOnLoadMoreListener(this);
        mAssetdetailSrl.setEnableAutoLoadMore(false);
        mAssetdetailSrl.setEnableHeaderTranslationContent(true);
        mAssetdetailSrl.setEnableFooterTranslationContent(true);
        setAssetsDetailRecord(transactionPresenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        transactionPresenter.detachView();
        tokenAccountPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Requests the page in pageIndex, which returnSolanaTransaction has already moved past the
        // last page that had records.
        transactionPresenter.refreshWallet(pageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only session events of type 21 refresh the list; other types are ignored.
        if (walletSession.getType() == 21) {
            mAssetdetailSrl.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Undoes the end-of-list state that returnSolanaTransaction sets when a later page comes
        // back empty, so paging can start again from page 1.
        if (!loadMoreTextView.isEnabled()) {
            loadMoreTextView.setEnabled(true);
            loadMoreTextView.setText(R.string.load_more);
            mAssetdetailSrl.setEnableLoadMore(true);
        }
        pageIndex = 1;
        transactionPresenter.refreshWallet(pageIndex);
    }

    /**
     * Receive and transfer pass the token alias as the account name; the market row opens the
     * token's web detail page.
     */
    @OnClick({R.id.receivables_btn, R.id.tranfer_btn, R.id.assetdetail_market_ll})

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.receivables_btn) {
            startWalletAddress(tokenMarketBean.getAlias());
        } else if (id == R.id.tranfer_btn) {
            startTransferList(tokenMarketBean.getAlias());
        } else if (id == R.id.assetdetail_market_ll) {
            openTokenDetailPage();
        }
    }

    @Override
    public void returnSolanaTransaction(DranoVoTranRecord dranoVoTranRecord, boolean isRent) {
        // Both indicators stop first, whichever request this reply answers, so an empty page never
        // leaves them running.
        if (mAssetdetailSrl.isRefreshing())
            mAssetdetailSrl.finishRefresh();
        if (!mAssetdetailSrl.isLoadmoreFinished())
            mAssetdetailSrl.finishLoadMore();
        // A null reply counts as an empty page. On page 1 the empty view is shown if it is hidden.
        // On any later page, or when the empty view is already visible, load-more is turned off
        // and the footer says there is no more data.
        if (dranoVoTranRecord == null || dranoVoTranRecord.getData().getData().isEmpty()) {
            if (pageIndex == 1 && emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                loadMoreTextView.setEnabled(false);
                mAssetdetailSrl.setEnableLoadMore(false);
                loadMoreTextView.setText(R.string.load_more_empty_data);
            }
            return;
        }
        // pageIndex moves on only when a page had records.
        pageIndex++;
        // When isRent is true the rows are added after those already shown; otherwise they replace
        // the whole list.
        if (isRent) {
            transactionAdapter.addData(dranoVoTranRecord.getData().getData());
        } else {
            transactionAdapter.setNewData(dranoVoTranRecord.getData().getData());
        }
    }
}
