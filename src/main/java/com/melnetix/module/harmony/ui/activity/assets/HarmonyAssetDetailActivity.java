/*
 * Shows one Harmony asset on screen. The TokenMarketBean passed under the TOKENMARKETBEAN extra
 * fills the balance, fiat value, price, percent change and exchange rows. The injected presenter
 * then fetches a fresh balance and calls returnErc20TokenBalance to redraw the balance, value and
 * price. initViews calls the presenter, so it relies on initInjector having injected and attached
 * it first. The screen registers with EventBus in initViews and unregisters, detaching the
 * presenter, in onDestroy. Three clickable views route through ARouter to the receive page, the
 * transfer list or a web page for the token.
 */
package com.melnetix.module.harmony.ui.activity.assets;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.harmony.ui.activity.base.BaseHarmonyActivity;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.AppDataManager;
import app.token.harmony.TokenMarkets;
import com.wallet.core.res.R;
import com.wallet.core.res.R2;

@Route(path = "/harmony/assetsDetail")
public class HarmonyAssetDetailActivity extends BaseHarmonyActivity implements HarmonyAssetContracts.AssetDetailView {

    @Inject
    HarmonyAssetDetailPresenter<HarmonyAssetContracts.AssetDetailView> presenter;
    /**
     * Comes from the intent and stays null when the extra is absent. The balance callback
     * overwrites its balance, and the transfer page receives it as a parcelable.
     */
    private TokenMarketBean tokenMarketBean;
    /**
     * Read once in initViews and reused by the balance callback to format money and price.
     */
    private MonetaryUnitBean monetaryUnit;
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
        // Injection comes first so that presenter is set before attachView; the base class setup
        // runs last.
        getHarmonyActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        // Without this extra, the header stays unfilled and no balance request is made, but the
        // record list below is still set up.
        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (null != tokenMarketBean) {
            // FROM_HTTP is the endpoint URL the presenter builds its RPC client from; the answer
            // arrives later through returnErc20TokenBalance.
            presenter.loadTokenBalance(tokenMarketBean, getIntent().getStringExtra("FROM_HTTP"));
            mToolbarTitleTv.setText(tokenMarketBean.getAlias());
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            // The balance is a string parsed into BigDecimal, so it must hold a plain number.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarketBean.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarketBean.getPercentChange()));
            // A negative change shows red with the bearish icon, while zero or any rise shows
            // green with the bullish icon, so -0.5 is red and 0 is green.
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
        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initViews so no events reach a destroyed screen; the
        // presenter is detached before the base teardown.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread for every posted WalletSession.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only the event type is read; no event changes this screen.
        if (walletSession.getType() != 8 && walletSession.getType() != 22) {
            walletSession.getType();
        }
    }

    private void openTokenDetailPage(){
        // Does nothing when no bean was passed or the bean has no detail URL.
        if(tokenMarketBean != null && !TextUtils.isEmpty(tokenMarketBean.getDetailUrl())){
            ARouter.getInstance().build("/main/webviewClient")
                    .withString("URL",tokenMarketBean.getDetailUrl())
                    .navigation();
        }
    }

    private void openTransferPage(){
        // Passes on the token bean, the harmony token extra and the shard number taken from this
        // screen's own intent; FROM_SHARD falls back to 0 when absent.
        ARouter.getInstance().build("/harmony/transList")
                .withParcelable("TOKENMARKETBEAN",tokenMarketBean)
                .withParcelable(TokenMarkets.PARAM_HARMONY_TOKEN, getIntent().getParcelableExtra(TokenMarkets.PARAM_HARMONY_TOKEN))
                .withInt("FROM_SHARD",getIntent().getIntExtra("FROM_SHARD",0))
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(HarmonyAssetDetailActivity.this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    private void openReceivePage(){
        // Opens the wallet address page with no extras, using the same slide-up animation as
        // transfers.
        ARouter.getInstance().build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(HarmonyAssetDetailActivity.this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; ids not listed are ignored.
        int id = view.getId();
        if (id == R.id.receivables_btn) {
            openReceivePage();
        } else if (id == R.id.tranfer_btn) {
            openTransferPage();
        } else if (id == R.id.assetdetail_market_ll) {
            openTokenDetailPage();
        }
    }

    @Override
    public void returnErc20TokenBalance(BalanceAndIndex bean) {
        // A null result leaves the screen unchanged.
        if (null != bean) {
            // The new balance is written into the bean first, so the later getTotalMoney read and
            // a later transfer page both see it. The percent and exchange rows are not redrawn.
            tokenMarketBean.setBalance(bean.getBalance());
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarketBean.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast()));
        }

    }
}
