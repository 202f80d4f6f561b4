/*
 * Shows one token's balance, fiat value, price and price change, taken from the TokenMarketBean in
 * the launching intent, and then refreshes the balance through the injected presenter.
 * initInjector injects and attaches the presenter. initViews draws the intent data and starts the
 * balance load. The presenter reports back through returnErc20TokenBalance, which redraws the
 * fields that depend on the balance. Clicks on the receive button, the transfer button and the
 * market row each route to another screen. onDestroy undoes the EventBus registration and detaches
 * the presenter.
 */
package com.melnetix.module.vechain.ui.activity.assets;

import android.os.Parcelable;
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
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.vechain.ui.activity.base.BaseVeChainActivity;

import app.wallet.AppDataManager;
import app.extras.IntentKeys;
import app.wallet.core.vechain.R;
import app.wallet.core.vechain.R2;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/vechain/assetsDetail")
public class VeChainAssetDetailActivity extends BaseVeChainActivity implements AssetDetailContract.View2 {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView                            mToolbarTitleTv;
    @BindView(R2.id.assetdetail_toolbar)
    Toolbar                                      mToolbar;
    @BindView(R2.id.assetdetail_number_tv)
    AppCompatTextView                            mAssetdetailNumberTv;
    @BindView(R2.id.assetdetail_money_tv)
    AppCompatTextView                            mAssetdetailMoneyTv;
    @BindView(R2.id.receivables_btn)
    AppCompatButton                              mReceivablesBtn;
    @BindView(R2.id.tranfer_btn)
    AppCompatButton                              mTranferBtn;
    @BindView(R2.id.assetdetail_rlv)
    RecyclerView                                 mAssetdetailRlv;
    @BindView(R2.id.assetdetail_srl)
    SmartRefreshLayout                           mAssetdetailSrl;
    @BindView(R2.id.item_wallet_price_tv)
    AppCompatTextView                            mItemWalletPriceTv;
    @BindView(R2.id.item_wallet_rose_tv)
    AppCompatTextView                            mItemWalletRoseTv;
    @BindView(R2.id.item_wallet_rose_iv)
    AppCompatImageView                           mItemWalletRoseIv;
    @BindView(R2.id.item_wallet_exchange_tv)
    AppCompatTextView                            mItemWalletExchangeTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView                            mToolbarActionTv;
    @BindView(R2.id.assetdetail_header_ll)
    LinearLayout                                 mAssetdetailHeaderLl;
    @BindView(R2.id.assetdetail_market_ll)
    LinearLayout                                 mMarketLl;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mAssetsTokenIdIv;

    /**
     * Set by initInjector through the component and null until then, so nothing may use it before
     * injection.
     */
    @Inject
    VeChainAssetDetailPresenter<AssetDetailContract.View2> presenter;

    /**
     * Read from the intent extra in initViews and stays null when the extra is absent; in that
     * case no token data is drawn and the market row does nothing.
     */
    private TokenMarketBean tokenMarketBean;
    /**
     * Assigned only when the intent carried a token, and used again by returnErc20TokenBalance to
     * format the money values.
     */
    private MonetaryUnitBean monetaryUnit;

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
        // Injection must come first because attachView is called on the injected field.
        getVeChainActivityComponent().injectVeChainAssetDetailActivity(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so registrations and removals stay
        // paired.
        EventBus.getDefault().register(this);
        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (tokenMarketBean != null) {
            // Starts the balance refresh. The fresh balance comes back through
            // returnErc20TokenBalance and overwrites the cached balance drawn below.
            presenter.loadBalance(tokenMarketBean);

            mToolbarTitleTv.setText(tokenMarketBean.getAlias());
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarketBean.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent),
                    tokenMarketBean.getPercentChange()));
            // A negative change shows red with the bearish icon, and zero or a positive change
            // shows green with the bullish icon. So -0.5 is red and 0 is green.
            if (tokenMarketBean.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this,
                        R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.mipmap.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this,
                        R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.mipmap.ic_bullish);
            }
            mItemWalletExchangeTv.setText(tokenMarketBean.getExchange());
            presenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarketBean);
        }
        // Runs whether or not a token was passed, filling the record list from the node
        // configuration.
        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Detaches the presenter before the base class tears down; the presenter forwards balances
        // only while isViewAttached holds.
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        if (event.getType() != 8 && event.getType() != 22) {
            event.getType();
        }
    }

    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll})
    public void onViewClicked(View view) {
        // The three bound views share this handler, which dispatches on the clicked view's id; any
        // other id is ignored.
        int i = view.getId();
        if (i == R.id.receivables_btn) {
            openWalletAddress();
        } else if (i == R.id.tranfer_btn) {
            openTransferList();
        } else if (i == R.id.assetdetail_market_ll) {
            openTokenDetailPage();
        }
    }

    private void openTokenDetailPage(){
        // Opens the token's detail URL through the in-app web view route, and does nothing without
        // a token or with an empty URL.
        if (tokenMarketBean != null && !TextUtils.isEmpty(tokenMarketBean.getDetailUrl())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", tokenMarketBean.getDetailUrl())
                    .navigation();
        }
    }

    /**
     * Opens the transfer list with the current token, which may be null, plus the forwarded extra,
     * with the screen sliding in from the bottom.
     */
    private void openTransferList() {
        // The VTHO token extra is passed on exactly as received.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/vechain/transList")
                .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                .withParcelable(IntentKeys.PARAMS_VTHO_TOKEN, getIntent().getParcelableExtra(IntentKeys.PARAMS_VTHO_TOKEN))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this,
                        R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * Opens the wallet address screen with the same bottom slide-in animation; no token data is
     * passed.
     */
    private void openWalletAddress() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this,
                        R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    @Override
    public void returnErc20TokenBalance(BalanceAndIndex balance) {
        // A null result leaves the screen unchanged. Otherwise the new balance is stored on the
        // bean first, so the balance and money texts are drawn from the updated bean.
        if (balance != null) {
            tokenMarketBean.setBalance(balance.getBalance());
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarketBean.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast()));
        }
    }
}
