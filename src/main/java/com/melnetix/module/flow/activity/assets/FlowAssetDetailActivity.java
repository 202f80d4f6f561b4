/*
 * Shows one token's balance, fiat value, price change and exchange, and opens the receive,
 * transfer and market-detail screens. The token arrives as a parcelable extra. initViews fills the
 * header from it and asks the injected presenter for a fresh balance, which comes back through
 * returnBalance and updates both the token object and the header. Pull-to-refresh and a
 * WalletSession event of type 21 both repeat that balance request. The presenter is injected and
 * attached in initInjector; it is detached, and the EventBus registration made in initViews is
 * undone, in onDestroy.
 */
package com.melnetix.module.flow.activity.assets;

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
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.flow.activity.base.BaseFlowActivity;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.AppDataManager;
import app.wallet.module.flow.R;
import app.wallet.module.flow.R2;

/**
 * Reached through ARouter at this path; the token is read from the TOKENMARKETBEAN extra.
 */
@Route(path = "/flow/assetsDetail")
public class FlowAssetDetailActivity extends BaseFlowActivity implements AssetDetailContract.View2,
        OnRefreshListener, OnLoadMoreListener {

    /**
     * ButterKnife binds these fields using R2 ids, which stay compile-time constants in a library
     * module, where R ids are not.
     */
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
    /**
     * The EOS resources block is part of the shared layout and is hidden in initViews.
     */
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

    @BindView(R2.id.assetdetail_rlv)
    RecyclerView mAssetdetailRlv;
    @BindView(R2.id.assetdetail_srl)
    SmartRefreshLayout mAssetdetailSrl;
    @BindView(R2.id.eos_staked_ll)
    LinearLayout mEosStakedLl;
    @BindView(R2.id.eos_refund_ll)
    LinearLayout mEosRefundLl;
    @BindView(R2.id.view_line2)
    View mView_2;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mAssetsTokenIdIv;

    /**
     * Null until initInjector runs inject; the later lifecycle methods and callbacks use it.
     */
    @Inject
    AssetDetailPresenter<AssetDetailContract.View2> balancePresenter;

    private View emptyView;
    private AppCompatTextView loadMoreView;

    /**
     * Set back to 0 on each refresh.
     */
    private int pageIndex = 0;// 请求当前页

    /**
     * The token shown on this screen, read from the intent. returnBalance overwrites its balance,
     * and it is the parcel passed on to the transfer list.
     */
    private TokenMarketBean tokenMarket;

    /**
     * Assigned only when a token was passed in; used to format fiat amounts.
     */
    private MonetaryUnitBean monetaryUnit;

    /**
     * Opens the in-app web view on the token's detail URL. It does nothing when there is no token
     * or the URL is empty.
     */
    private void openTokenDetailPage() {
        if (tokenMarket != null && !TextUtils.isEmpty(tokenMarket.getDetailUrl())) {
            ARouter.getInstance().build("/main/webviewClient")
                    .withString("URL", tokenMarket.getDetailUrl())
                    .navigation();
        }
    }

    /**
     * 转账
     */
    private void openTransferList(){
        // Passes the current token, including any balance written by returnBalance, and slides the
        // next screen up from the bottom.
        ARouter.getInstance().build("/flow/transferList")
                .withParcelable("TOKENMARKETBEAN", this.tokenMarket)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    private void openWalletAddress(){
        // Opens the receive-address screen with the same slide-up animation; no token data is
        // passed.
        ARouter.getInstance().build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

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
        // Injection must come first because attachView is called on the injected presenter. The
        // view is attached before the base class continues its own setup.
        getFlowActivityComponent().inject(this);
        balancePresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so WalletSession events reach
        // onMessageEvent only between those two calls.
        EventBus.getDefault().register(this);
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");

        mEosResourcesLl.setVisibility(View.GONE);

        // Without a token, the header, the list and the refresh listeners are all left unset.
        if (tokenMarket != null) {
            mToolbarTitleTv.setText(this.tokenMarket.getAlias());
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

            // The first balance comes from the passed token and uses the four-decimal formatter.
            // returnBalance later replaces it using the eight-decimal formatter.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(this.tokenMarket.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, this.tokenMarket.getTotalMoney()));

            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, this.tokenMarket.getLast()));

            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), this.tokenMarket.getPercentChange()));
            // A negative change shows red with the bearish icon, and zero or a positive change
            // shows green with the bullish icon. For example, -0.5 is shown red and 0 is shown
            // green.
            if (this.tokenMarket.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }

            mItemWalletExchangeTv.setText(this.tokenMarket.getExchange());

            balancePresenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarket);
            emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);

            View footerView = LayoutInflater.from(this).inflate(R.layout.include_assetdetail_footer, null, false);

            loadMoreView = footerView.findViewById(R.id.load_more_tv);
            // Tapping the footer text starts a load-more, just as a pull-up would.
            loadMoreView.setOnClickListener(v -> mAssetdetailSrl.autoLoadMore());
            mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));

            // The casts name the listener type each setter receives, since the activity implements both
            // listener types.
            mAssetdetailSrl.setOnRefreshListener((OnRefreshListener) this);
            mAssetdetailSrl.setOnLoadMoreListener((OnLoadMoreListener) this);
            // Load-more does not start automatically on scrolling to the end; it needs a pull-up
            // or a footer tap.
            mAssetdetailSrl.setEnableAutoLoadMore(false);
            mAssetdetailSrl.setEnableHeaderTranslationContent(true);
            mAssetdetailSrl.setEnableFooterTranslationContent(true);
            mAssetdetailSrl.setEnableOverScrollBounce(true);

            // Requests the latest balance for the token's address; the reply arrives in
            // returnBalance.
            balancePresenter.getBalance(tokenMarket.getAddress());
            setAssetsDetailRecord(balancePresenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus registration and the presenter attachment before the base class
        // tears down.
        EventBus.getDefault().unregister(this);
        balancePresenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Only type 21 events trigger a refresh. autoRefresh plays the header animation and then
        // calls onRefresh.
        if (event.getType() == 21) {
            mAssetdetailSrl.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh turns a disabled footer and load-more back on and restores the footer label
        // before starting over from page 0.
        if (!loadMoreView.isEnabled()) {
            loadMoreView.setEnabled(true);
            loadMoreView.setText(R.string.load_more);
            mAssetdetailSrl.setEnableLoadMore(true);
        }
        pageIndex = 0;
        // Only the balance is requested again; returnBalance ends the refresh spinner.
        balancePresenter.getBalance(tokenMarket.getAddress());

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    /**
     * Routes each bound click by view id. The ids compared here are R ids, which at run time carry
     * the same values as the R2 ids named in the annotation.
     */
    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.receivables_btn) {
            openWalletAddress();
        } else if (id == R.id.tranfer_btn) {
            openTransferList();
        } else if (id == R.id.assetdetail_market_ll) {
            openTokenDetailPage();
        }
    }

    @Override
    public void returnBalance(final String balance) {
        // Posts the work to the UI thread so the views are only touched there, whatever thread the
        // presenter calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both finishers are called because a reply may end either a refresh or a
                // load-more.
                mAssetdetailSrl.finishLoadMore();
                mAssetdetailSrl.finishRefresh();
                // The balance is stored on the token so that the token later passed to the
                // transfer list carries the new value.
                tokenMarket.setBalance(balance);
                mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(tokenMarket.getBalance())));
                mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(FlowAssetDetailActivity.this, tokenMarket.getTotalMoney()));
                mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(FlowAssetDetailActivity.this, tokenMarket.getLast()));
            }
        });
    }

}
