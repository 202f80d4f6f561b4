/*
 * Shows one token's wallet balance, fiat value, price, percent change and exchange, with the token
 * passed in as a parcelable under TOKENMARKETBEAN. On start it renders the values carried in the
 * intent, then asks the presenter for a fresh on-chain balance. The presenter answers through
 * returnErc20TokenBalance, which rewrites the figures and ends the pull-to-refresh. initViews
 * calls the presenter, so it relies on initInjector having injected and attached it; onDestroy
 * detaches it so late network answers are dropped. Buttons lead to the receive, transfer, market
 * detail, swap and bridge flows.
 */
package com.melnetix.module.evm.ui.activity.assets;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.evm.ui.activity.base.BaseEvmActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import app.wallet.AppDataManager;
import app.wallet.modules.evm.R;
import app.wallet.modules.evm.R2;

import java.math.BigDecimal;

import javax.inject.Inject;

/**
 * Other screens reach this activity by this router path and must put the token under the
 * TOKENMARKETBEAN extra read in initViews.
 */
@Route(path = "/evm/assetsDetail")
public class EvmAssetDetailActivity extends BaseEvmActivity implements AssetDetailContract.AssetDetailView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Set by the members injector, so it cannot be private; it stays null until initInjector runs.
     */
    @Inject
    AssetDetailPresenterImpl<AssetDetailContract.AssetDetailView> presenter;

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
    //头部显示
    @BindView(R2.id.assetdetail_header_ll)
    LinearLayout mAssetdetailHeaderLl;
    @BindView(R2.id.assetdetail_market_ll)
    LinearLayout mMarketLl;


    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mAssetsTokenIdIv;

    @BindView(R2.id.evm_header_ll)
    LinearLayout mEvmHeaderLl;

    /**
     * Token shown here; it is null when the intent carried none, in which case the swap, bridge
     * and market detail clicks do nothing.
     */
    private TokenMarketBean tokenBean;
    /**
     * Assigned in initViews only when a token is present; returnErc20TokenBalance reads it, and
     * that is reached only after a load for a non-null token.
     */
    private MonetaryUnitBean monetaryUnit;

    /**
     * 打开行情详情网页.
     */
    private void openTokenDetailPage() {
        // Without a detail URL the market row click does nothing.
        if (tokenBean != null && !TextUtils.isEmpty(tokenBean.getDetailUrl())) {
            ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", tokenBean.getDetailUrl())
                    .navigation();
        }
    }

    /**
     * 打开转账页面.
     */
    private void openTransactions() {
        // Passes the token on under the same TOKENMARKETBEAN key this screen reads, so the
        // transfer list gets the current bean, including any balance updated by a refresh.
        ARouter.getInstance()
                .build("/evm/transList")
                .withParcelable("TOKENMARKETBEAN", tokenBean)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this,
                        R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }


    private void openWalletAddress() {
        ARouter.getInstance()
                .build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this,
                        R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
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
        getActivityComponent().inject(this);
        // attachView needs the injected instance, so it must follow inject; detachView in
        // onDestroy undoes it.
        this.presenter.attachView(this);
        super.initInjector();
    }


    @Override
    public void initViews() {
        tokenBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (tokenBean != null) {
            // Starts a fresh balance read at once; the figures set below come from the intent and
            // stay on screen until the answer arrives.
            presenter.loadTokenBalance(tokenBean);
            mToolbarTitleTv.setText(tokenBean.getAlias());
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenBean.getBalance())));
            //法币单位
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenBean.getTotalMoney()));
            //币种价格
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenBean.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenBean.getPercentChange()));
            // A negative change such as -2.5 shows in red with the bearish icon; zero or above
            // shows in green with the bullish icon.
            if (tokenBean.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }
            mItemWalletExchangeTv.setText(tokenBean.getExchange());
            presenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenBean);
        }
        // The header is shown whether or not a token was passed.
        mEvmHeaderLl.setVisibility(View.VISIBLE);
        //设置下拉刷新
        mAssetdetailSrl.setOnRefreshListener((OnRefreshListener) this);
        // Only pull-down refresh is enabled, and each refresh reloads the balance through
        // onRefresh.
        mAssetdetailSrl.setEnableLoadmore(false);
        mAssetdetailSrl.setEnableRefresh(true);
        mAssetdetailSrl.setEnableOverScrollBounce(true);
        // Starts in the refreshing state; returnErc20TokenBalance ends it with finishRefresh.
        mAssetdetailSrl.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Detaching before super lets subscribers still running see the view as gone and skip
        // their callbacks.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll, R2.id.evm_swap_ll, R2.id.evm_bridge_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.receivables_btn) {
            //收款
            openWalletAddress();
        } else if (id == R.id.tranfer_btn) {
            //转账
            openTransactions();
        } else if (id == R.id.assetdetail_market_ll) {
            //头部交易所
            openTokenDetailPage();
        } else if (id == R.id.evm_swap_ll) {
            //swap
            if (tokenBean != null) {
                // Swap and bridge both need the token's address, so they are skipped when there is
                // no token.
                presenter.loadDexsForChainId(tokenBean.getAddress());
            }
        } else if (id == R.id.evm_bridge_ll) {
            //bridge
            if (tokenBean != null) {
                presenter.loadDexsForTokenOnChainId(tokenBean.getAddress(), tokenBean);
            }
        }
    }


    @Override
    public void returnErc20TokenBalance(BalanceAndIndex balanceAndIndex) {
        if (balanceAndIndex != null) {
            // Storing the new balance on the bean keeps the transfer page, which receives this
            // bean, in step with what is shown.
            tokenBean.setBalance(balanceAndIndex.getBalance());
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenBean.getBalance())));
            //法币单位
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenBean.getTotalMoney()));
            //币种价格
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenBean.getLast()));
        }
        // Runs outside the null check, so a null result still ends the refresh indicator.
        mAssetdetailSrl.finishRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load more is disabled in initViews; if it is triggered, it reloads the balance the same
        // way a refresh does.
        presenter.loadTokenBalance(this.tokenBean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadTokenBalance(this.tokenBean);
    }
}
