/*
 * Shows one token's balance, fiat value, price and percent change from the TOKENMARKETBEAN intent
 * extra, then asks the presenter to fetch a fresh balance on-chain. The presenter answers through
 * returnErc20TokenBalance, which redraws the amount lines. Clicks on five views are routed by id
 * to the receive screen, the transfer list, the token's detail web page, or the presenter's DEX
 * lookups for swap and bridge. The presenter is attached in initInjector and detached in
 * onDestroy. The activity registers with EventBus in initViews and unregisters in onDestroy.
 */
package com.melnetix.module.arbitrum.ui.activity.assets;

import android.text.TextUtils;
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
import com.melnetix.module.arbitrum.R;
import com.melnetix.module.arbitrum.R2;
import com.melnetix.module.arbitrum.ui.activity.base.BaseArbitrumActivity;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import app.wallet.AppDataManager;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.session.WalletSession;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/arbitrum/assetsDetail")
public class ArbitrumAssetDetailActivity extends BaseArbitrumActivity implements ArbitrumAssetDetailContract.View2 {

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
    AppCompatButton mTranferBtn;//转账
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
    @BindView(R2.id.evm_header_ll)
    LinearLayout mEvmHeaderLl;

    /**
     * Injected in initInjector. initViews calls into it directly, so injection must have happened
     * by then.
     */
    @Inject
    ArbitrumAssetDetailPresenter<ArbitrumAssetDetailContract.View2> presenter;


    /**
     * Token shown by this screen, or null when the extra is missing. When it is null, the header
     * stays unfilled, swap and bridge clicks do nothing, and the transfer list gets a null extra.
     * returnErc20TokenBalance writes the refreshed balance back into it.
     */
    private TokenMarketBean tokenMarketBean;
    /**
     * Display currency, fetched only when a token was passed. returnErc20TokenBalance formats with
     * it.
     */
    private MonetaryUnitBean monetaryUnit;

    @Override
    public void initInjector() {
        // Injection comes before attachView because presenter is null until the component fills
        // it.
        getActivityComponent().injectAssetDetail(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_assetdetail;
    }

    @Override
    public void initViews() {

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if(tokenMarketBean != null){
            // The balance request goes out first. Its answer comes back through
            // returnErc20TokenBalance and overwrites the amount and value set below from the
            // intent data.
            presenter.loadTokenBalance(tokenMarketBean);
            mToolbarTitleTv.setText(tokenMarketBean.getAlias());
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            // Shows the balance carried by the intent until a fresh one arrives.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarketBean.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast()));
            // The percent change is written through the _2f_percent format resource.
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarketBean.getPercentChange()));
            // Only a strictly negative change gets red text and the bearish icon. For example,
            // -0.3 is red, while 0 and 2.1 are green with the bullish icon.
            if (tokenMarketBean.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }
            mItemWalletExchangeTv.setText(tokenMarketBean.getExchange());
            // The presenter loads the token's icon into the toolbar image view.
            presenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarketBean);
        }
        // The header is shown and the list is set up even when no token was passed.
        mEvmHeaderLl.setVisibility(View.VISIBLE);
        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        // Which record list is shown depends on the node config's assets-detail record setting,
        // passed to the inherited setAssetsDetailRecord.
        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    /**
     * Opens the token's detail page in the in-app web view. Nothing happens when the URL is null
     * or empty, or when no token was supplied.
     */
    private void openTokenDetailPage(){
        if(tokenMarketBean != null && !TextUtils.isEmpty(tokenMarketBean.getDetailUrl())){
            ARouter.getInstance().build("/main/webviewClient").withString("URL", tokenMarketBean.getDetailUrl()).navigation();
        }
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * One handler serves all five bound views and chooses by view id. Swap and bridge need a token
     * address, so they are skipped when no token was passed.
     */
    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll, R2.id.evm_swap_ll, R2.id.evm_bridge_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.receivables_btn) {
            openWalletAddress();
        } else if (id == R.id.tranfer_btn) {
            openTransferList();
        } else if (id == R.id.assetdetail_market_ll) {
            openTokenDetailPage();
        } else if (id == R.id.evm_swap_ll) {
            if (tokenMarketBean != null) {
                // Swap passes only the token address, while bridge below also passes the whole
                // token.
                presenter.loadDexsForCurrentChain(tokenMarketBean.getAddress());
            }
        } else if (id == R.id.evm_bridge_ll) {
            if (tokenMarketBean != null) {
                presenter.loadDexsForToken(tokenMarketBean.getAddress(), tokenMarketBean);
            }
        }
    }

    private void openTransferList(){
        // Hands the token, possibly null, to the transfer list, sliding the new screen in from the
        // bottom while this one fades.
        ARouter.getInstance().build("/arbitrum/transList").withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
    }

    private void openWalletAddress() {

        // No token data is passed, only the same slide-in animation the transfer list uses.
        ARouter.getInstance().build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
    }


    @Override
    public void onDestroy() {
        // Unregistering and detaching here stop event delivery and make the presenter's
        // isViewAttached checks fail. Balance replies that arrive later are then dropped instead
        // of touching destroyed views.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }


    @Override
    public void returnErc20TokenBalance(BalanceAndIndex balanceAndIndex) {

        if(balanceAndIndex != null){
            // A null result changes nothing. The presenter only sends a request when a token
            // exists, so tokenMarketBean is set here. The value line is re-read from the token
            // after its balance is replaced, and the price line is redrawn as well.
            tokenMarketBean.setBalance(balanceAndIndex.getBalance());
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarketBean.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast()));
        }
    }

    /**
     * Runs on the main thread for each WalletSession posted while the activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        if (event.getType() != 8 && event.getType() != 22) {
            event.getType();
        }
    }
}
