/*
 * Shows a detail screen for one token: balance, value in the chosen monetary unit, last price,
 * percent change with an up or down indicator, and the exchange. All of these come from the
 * TokenMarketBean in the launch intent. initInjector injects dependencies and attaches the
 * presenter to this view. initViews then fills the views and asks the presenter to load the token
 * balance. returnErc20TokenBalance writes a new balance into the bean and redraws the amounts. The
 * buttons route through ARouter to the receive-address, transfer-list and market web pages, and
 * onDestroy unregisters from EventBus and detaches the presenter.
 */
package com.melnetix.module.rsk.ui.activity.assets;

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
import com.melnetix.module.rsk.ui.activity.base.BaseRskActivity;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.AppDataManager;
import app.wallet.modules.rsk.R;

@Route(path = "/rsk/assetsDetail")
public class RskAssetDetailActivity extends BaseRskActivity implements RskAssetDetailContract.View2 {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R.id.assetdetail_number_tv)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(R.id.assetdetail_money_tv)
    AppCompatTextView mAssetdetailMoneyTv;
    @BindView(R.id.assetdetail_rlv)
    RecyclerView mAssetdetailRlv;
    @BindView(R.id.assetdetail_header_ll)
    LinearLayout mAssetdetailHeaderLl;
    @BindView(R.id.assetdetail_srl)
    SmartRefreshLayout mAssetdetailSrl;

    @BindView(R.id.item_wallet_price_tv)
    AppCompatTextView mItemWalletPriceTv;
    @BindView(R.id.item_wallet_exchange_tv)
    AppCompatTextView mItemWalletExchangeTv;
    @BindView(R.id.item_wallet_rose_iv)
    AppCompatImageView mItemWalletRoseIv;
    @BindView(R.id.item_wallet_rose_tv)
    AppCompatTextView mItemWalletRoseTv;
    @BindView(R.id.assets_tokenid_iv)
    AppCompatImageView mAssetsTokenIdIv;
    @BindView(R.id.tranfer_btn)
    AppCompatButton mTranferBtn;
    @BindView(R.id.receivables_btn)
    AppCompatButton mReceivablesBtn;
    @BindView(R.id.assetdetail_market_ll)
    LinearLayout mMarketLl;

    /**
     * Filled by the RSK activity component in initInjector and usable only after that call.
     */
    @Inject
    RskAssetDetailPresenter<RskAssetDetailContract.View2> presenter;

    /**
     * Read from the intent and possibly null; in that case the header views stay unfilled and no
     * balance load starts.
     */
    private TokenMarketBean tokenMarketBean;
    /**
     * Set only inside initViews' non-null bean branch, and read again in returnErc20TokenBalance.
     */
    private MonetaryUnitBean monetaryUnitBean;

    private void openMarketDetail() {

        // Does nothing when there is no bean or no detail URL, so a tap on the market row is then
        // ignored.
        if (tokenMarketBean != null && !TextUtils.isEmpty(tokenMarketBean.getDetailUrl())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", tokenMarketBean.getDetailUrl())
                    .navigation();
        }
    }

    private void openTransferList() {

        // Passes the bean under the same TOKENMARKETBEAN key this screen reads, so the next screen
        // gets this token, including any balance written back by returnErc20TokenBalance.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/rsk/transList")
                .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    private void openWalletAddress() {

        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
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

        // Injection has to run before attachView, because presenter stays null until the component
        // fills it.
        getRskActivityComponent().injectAssetDetail(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {

        // Registering here lets onMessageEvent receive WalletSession events while the screen
        // exists; onDestroy removes the registration.
        EventBus.getDefault().register(this);

        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");

        if (tokenMarketBean != null) {

            presenter.loadTokenBalance(tokenMarketBean);

            mToolbarTitleTv.setText(tokenMarketBean.getAlias());

            monetaryUnitBean = AppDataManager.getInstance().getMonetaryUnit();

            // The balance text is parsed as a BigDecimal and shown with up to ten decimals, more
            // than the four used in the position lists.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarketBean.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnitBean.getUnitFormat(this, tokenMarketBean.getTotalMoney()));

            mItemWalletPriceTv.setText(monetaryUnitBean.getUnitFormat(this, tokenMarketBean.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarketBean.getPercentChange()));

            // A negative change shows red text and the bearish icon; zero counts as rising and
            // gets green text with the bullish icon.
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

        // Runs even without a bean, so the records list is set up in either case.
        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    @Override
    public void onDestroy() {
        // Releases the EventBus registration and the presenter link made during setup, before the
        // superclass tears the screen down.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers each WalletSession event on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {

        switch (event.getType()) {
            case 8:
            case 22:
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.receivables_btn, R.id.tranfer_btn, R.id.assetdetail_market_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.receivables_btn:
                openWalletAddress();
                break;
            case R.id.tranfer_btn:
                openTransferList();
                break;
            case R.id.assetdetail_market_ll:
                openMarketDetail();
                break;
        }
    }

    @Override
    public void returnErc20TokenBalance(BalanceAndIndex balance) {
        // A null result leaves the screen unchanged.
        if (balance == null) return;

        // Relies on tokenMarketBean and monetaryUnitBean set in initViews. The bean itself is
        // updated, not only the text, so the transfer list later receives the new balance.
        tokenMarketBean.setBalance(balance.getBalance());
        mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarketBean.getBalance())));
        mAssetdetailMoneyTv.setText(monetaryUnitBean.getUnitFormat(this, tokenMarketBean.getTotalMoney()));

        mItemWalletPriceTv.setText(monetaryUnitBean.getUnitFormat(this, tokenMarketBean.getLast()));
    }
}
