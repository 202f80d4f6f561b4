/*
 * Shows one token's balance, money value, price, percent change and exchange, taken from a
 * TokenMarketBean passed in the launching intent, and turns taps on three views into ARouter
 * navigation. initInjector has to run before initViews, because initViews calls the presenter,
 * which is null until injection and attachView. onDestroy undoes both setup steps: the EventBus
 * registration made in initViews and the presenter attachment made in initInjector. The same bean
 * is forwarded unchanged to the transfer list screen.
 */
package com.melnetix.module.torrenix.ui.activity.assetdetail;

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
import com.melnetix.module.torrenix.ui.activity.base.BaseTorrenixActivity;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.AppDataManager;
import app.wallet.core.torrenix.R;
import app.wallet.core.torrenix.R2;

/**
 * ARouter resolves this path to this activity, so a caller building it must add the
 * "TOKENMARKETBEAN" parcelable extra; without it initViews leaves every view as the layout defines
 * it.
 */
@Route(path = "/zil/assetsDetail")
public class TorrenixAssetDetailActivity extends BaseTorrenixActivity implements TorrenixAssetDetailContract.AssetDetailView {


    /**
     * Package-visible so TorrenixAssetDetailActivity_MembersInjector can assign it directly; it
     * stays null until initInjector triggers that injection.
     */
    @Inject
    TorrenixAssetDetailPresenter<TorrenixAssetDetailContract.AssetDetailView> presenter;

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
    @BindView(R2.id.recent_transaction_records_tv)
    AppCompatTextView mRecentTransactionRecordsTv;
    @BindView(R2.id.zilliqaassetdetail_market_ll)
    LinearLayout mMarketLl;
    /**
     * Bound to toolbar_add_iv, but its only use is to receive the token icon from
     * presenter.bindTokenInfoIcon.
     */
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mAssetsTokenIdIv;

    /**
     * Read once in initViews and null when the extra is absent; openMarketDetail checks for that
     * before use.
     */
    private TokenMarketBean tokenMarket;
    /**
     * Fetched only when tokenMarket is present, then used to format both the total money and the
     * last price.
     */
    private MonetaryUnitBean monetaryUnit;

    @Override
    public int getLayoutId() {
        return R.layout.zil_activity_assetdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }


    @Override
    public void initInjector() {
        super.initInjector();
        // Must come before attachView, since the presenter field is only set by this inject call.
        getTorrenixActivityComponent().inject(this);

        // Hands the presenter this view; onDestroy calls detachView to release it.
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);

        // This key must match the one callers use and the one openTransferList forwards.
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (tokenMarket != null) {
            mToolbarTitleTv.setText(tokenMarket.getAlias());
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

            // The balance goes through BigDecimal and formatUpToTenDecimals, while the money value
            // and price below go through monetaryUnit.getUnitFormat with this activity as context.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarket.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getTotalMoney()));

            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarket.getPercentChange()));
            // The sign of the change picks the colour and icon: -1.5 gives red and ic_bearish,
            // while 0 or 2.3 give green and ic_bullish.
            if (tokenMarket.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }
            mItemWalletExchangeTv.setText(tokenMarket.getExchange());
            // Relies on the presenter already being attached by initInjector.
            this.presenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarket);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops WalletSession events from reaching an activity that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        event.getType();
    }

    /**
     * A single handler for three views, dispatched by view id; the click listeners that call it
     * are set up in TorrenixAssetDetailActivity_ViewBinding.
     */
    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.zilliqaassetdetail_market_ll})
    public void onViewClicked(View view) {
        int id1 = view.getId();
        if (id1 == R.id.receivables_btn) {
            openWalletAddress();
        } else if (id1 == R.id.tranfer_btn) {
            openTransferList();
        } else if (id1 == R.id.zilliqaassetdetail_market_ll) {
            openMarketDetail();
        }

    }


    /**
     * 打开行情详情页.
     */
    private void openMarketDetail() {
        // Does nothing when no bean arrived or its detail URL is null or empty, since
        // TextUtils.isEmpty covers both cases.
        if (tokenMarket != null && !TextUtils.isEmpty(tokenMarket.getDetailUrl())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", tokenMarket.getDetailUrl())
                    .navigation();
        }
    }

    /**
     * 打开交易列表.
     */
    private void openTransferList() {
        // Forwards the same bean under "TOKENMARKETBEAN"; the new screen slides in from the bottom
        // while this one fades out.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/zil/transferList")
                .withParcelable("TOKENMARKETBEAN", tokenMarket)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this,
                        R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * 打开收款地址.
     */
    private void openWalletAddress() {
        // Uses the same slide-in and fade-out animation as the transfer list, but passes no
        // extras.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this,
                        R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }


}
