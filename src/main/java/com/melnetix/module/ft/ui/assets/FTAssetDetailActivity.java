/*
 * Shows one token's detail screen from a TokenMarketBean passed in the launching intent: balance,
 * fiat value, price, percent change and exchange, plus taps that route to the receiving, transfer
 * and market pages. The injected presenter is attached in initInjector and detached in onDestroy,
 * while initViews and onDestroy register and unregister the activity on the default EventBus. A
 * WalletSession event of type 21 asks the presenter to reload the balance, which comes back
 * through returnFtBalance to update the amount and value texts.
 */
package com.melnetix.module.ft.ui.assets;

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
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.ft.ui.base.BaseFTActivity;
import app.wallet.AppDataManager;
import app.wallet.module.ft.R;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ft/assetsDetail")
public class FTAssetDetailActivity extends BaseFTActivity implements AssetDetailContract.AssetDetailView {

    /**
     * Filled by the FT activity component in initInjector; null before that call.
     */
    @Inject
    FTAssetDetailPresenter<AssetDetailContract.AssetDetailView> presenter;

    @BindView(2131427487)
    Toolbar mToolbar;
    @BindView(2131427481)
    LinearLayout mAssetdetailHeaderLl;
    @BindView(2131427482)
    LinearLayout mMarketLl;
    @BindView(2131428344)
    AppCompatImageView mAssetsTokenIdIv;
    @BindView(2131428356)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428128)
    AppCompatButton mReceivablesBtn;
    @BindView(2131428365)
    AppCompatButton mTranferBtn;
    @BindView(2131427931)
    AppCompatTextView mItemWalletPriceTv;
    @BindView(2131427933)
    AppCompatTextView mItemWalletRoseTv;
    @BindView(2131427932)
    AppCompatImageView mItemWalletRoseIv;
    @BindView(2131427930)
    AppCompatTextView mItemWalletExchangeTv;
    @BindView(2131427484)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(2131427483)
    AppCompatTextView mAssetdetailMoneyTv;
    @BindView(2131428343)
    AppCompatTextView mToolbarActionTv;
    @BindView(2131427485)
    RecyclerView mAssetdetailRlv;
    @BindView(2131427486)
    SmartRefreshLayout mAssetdetailSrl;
    @BindView(2131427977)
    LinearLayout llBottomAnalysisChart;


    /**
     * Read from the "TOKENMARKETBEAN" intent extra; when absent, the header texts keep their
     * layout defaults and refreshBalance does nothing.
     */
    private TokenMarketBean tokenMarketBean;

    /**
     * Assigned only when tokenMarketBean is non-null, which is why returnFtBalance checks
     * tokenMarketBean before using it.
     */
    private MonetaryUnitBean monetaryUnitBean;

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
        // Injection must come before attachView, since presenter is null until the component fills
        // it.
        getFTActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        // The refresh layout and the chart area are hidden outright on this screen.
        mAssetdetailSrl.setVisibility(View.GONE);
        llBottomAnalysisChart.setVisibility(View.GONE);
        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (tokenMarketBean != null) {
            mToolbarTitleTv.setText(tokenMarketBean.getAlias());
            monetaryUnitBean = AppDataManager.getInstance().getMonetaryUnit();
            // Balance and the other numeric strings from the bean must parse as BigDecimal, or
            // initViews throws NumberFormatException.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarketBean.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnitBean.getUnitFormat(this, tokenMarketBean.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnitBean.getUnitFormat(this, tokenMarketBean.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarketBean.getPercentChange()));
            // Only a negative change is drawn red with the bearish icon; zero counts as a rise, so
            // -1.5 turns red while 0 stays green.
            if (tokenMarketBean.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }
            mItemWalletExchangeTv.setText(tokenMarketBean.getExchange());
            presenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarketBean);
        }
        // Runs even when no token bean was passed, so the record list setup depends only on the
        // node configuration.
        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in initViews, so the destroyed activity stops
        // receiving WalletSession events.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Handled on the main thread; types 8 and 22 take no action here and only type 21 triggers
        // a balance refresh.
        if (walletSession.getType() == 8) {
        } else if (walletSession.getType() == 22) {
        } else if (walletSession.getType() == 21) {
            presenter.refreshBalance(tokenMarketBean);
        }
    }

    @OnClick({2131428128, 2131428365, 2131427482})
    public void onViewClicked(View view) {
        // Dispatches by view id to the receiving, transfer or market action; any other id is
        // ignored.
        int viewId = view.getId();
        if (viewId == R.id.receivables_btn) {
            //收款
            openWalletAddress();
        } else if (viewId == R.id.tranfer_btn) {
            //转账
            openTransactionList();
        } else if (viewId == R.id.assetdetail_market_ll) {
            //行情
            openTokenDetailPage();
        }
    }

    private void openTokenDetailPage() {
        // Opens the web page only when a token bean exists and its detail URL is non-empty;
        // otherwise the tap does nothing.
        if (tokenMarketBean != null && !TextUtils.isEmpty(tokenMarketBean.getDetailUrl())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", tokenMarketBean.getDetailUrl()).navigation();
        }
    }

    private void openTransactionList() {
        // Passes the token bean, possibly null, to the transfer list under the same extra key this
        // screen reads, with a slide-in-from-bottom animation.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ft/transList").withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
    }

    private void openWalletAddress() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
    }

    @Override
    public void returnFtBalance(String ftAmount) {
        // The value shown is the token's last price times the new amount, for example a last price
        // of "2.5" and an amount of "4" gives 10.0 before unit formatting; both strings must parse
        // as BigDecimal.
        mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(ftAmount)));
        if (tokenMarketBean != null) {
            mAssetdetailMoneyTv.setText(monetaryUnitBean.getUnitFormat(this, new BigDecimal(tokenMarketBean.getLast()).multiply(new BigDecimal(ftAmount))));
        }
    }
}
