/*
 * Shows one NEAR token's detail: amount, fiat value, market price, daily change, and locked versus
 * liquid balances. The token arrives as a TokenMarketBean intent extra. initViews fills the views
 * from it, asks the presenter for a balance, and shows cached transaction records.
 * setCurrentBalance, the view callback, recomputes the total from amount plus locked.
 * Pull-to-refresh and a WalletSession event of type 21 reload the balance. EventBus registration
 * in initViews is paired with unregistration in onDestroy.
 */
package com.melnetix.module.near.activity.assets;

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
import com.melnetix.module.common.bean.near.NearAccountInfo;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadmoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.near.activity.base.BaseNearActivity;

import app.wallet.AppDataManager;
import app.wallet.core.near.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through the router path /near/assetsDetail. Callers must put a TokenMarketBean under the
 * TOKENMARKETBEAN extra.
 */
@Route(path = "/near/assetsDetail")
public class NearAssetDetailActivity extends BaseNearActivity implements AssetDetailContract.AssetDetailView
        , OnRefreshListener, OnLoadmoreListener {

    /**
     * Null until initInjector runs.
     */
    @Inject
    NearAssetDetailPresenter<AssetDetailContract.AssetDetailView> presenter;

    @BindView(2131428343)
    AppCompatTextView mToolbarActionTv;
    @BindView(2131427486)
    SmartRefreshLayout mAssetdetailSrl;
    @BindView(2131427482)
    LinearLayout mMarketLl;
    @BindView(2131428344)
    AppCompatImageView mAssetsTokenIdIv;
    @BindView(2131427484)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(2131427483)
    AppCompatTextView mAssetdetailMoneyTv;
    @BindView(2131427485)
    RecyclerView mAssetdetailRlv;
    @BindView(2131427931)
    AppCompatTextView mItemWalletPriceTv;
    @BindView(2131427932)
    AppCompatImageView mItemWalletRoseIv;
    @BindView(2131427933)
    AppCompatTextView mItemWalletRoseTv;
    @BindView(2131427930)
    AppCompatTextView mItemWalletExchangeTv;
    @BindView(2131428128)
    AppCompatButton mReceivablesBtn;
    @BindView(2131428365)
    AppCompatButton mTranferBtn;
    @BindView(2131428356)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131427754)
    AppCompatTextView mEosStakedTitle;
    @BindView(2131427755)
    AppCompatTextView mEosStakedTv;
    @BindView(2131427726)
    AppCompatTextView mEosLiquidTitleTv;
    @BindView(2131427727)
    AppCompatTextView mEosLiquidTv;
    @BindView(2131427743)
    AppCompatTextView mEosRefundTitleTv;
    @BindView(2131427744)
    AppCompatTextView mEosRefundTv;
    @BindView(2131427742)
    LinearLayout mEosRefundLl;
    @BindView(2131427487)
    Toolbar mToolbar;
    @BindView(2131427753)
    LinearLayout mEosStakedLl;
    @BindView(2131427746)
    LinearLayout mEosResourcesLl;


    /**
     * Read once from the intent. When it is absent, initViews gives no view any value.
     */
    private TokenMarketBean tokenMarketBean;
    private MonetaryUnitBean monetaryUnit;
    /**
     * Reset to 0 on each refresh.
     */
    private int page = 0;
    private View emptyView;

    /**
     * Footer label whose tap triggers autoLoadMore. onRefresh re-enables it and restores its
     * load-more text when it had been disabled.
     */
    private AppCompatTextView loadMoreView;
    @BindView(2131428484)
    View mView_2;

    /**
     * Opens the in-app web view only when the token has a non-empty exchange URL; otherwise the
     * tap does nothing.
     */
    private void openExchangePage() {

        // 交易所
        if (!TextUtils.isEmpty(tokenMarketBean.getExchangeUrl())) {
            ARouter.getInstance().build("/main/webviewClient").withString("URL", tokenMarketBean.getExchangeUrl()).navigation();
        }
    }

    /**
     * Passes the same bean under the TOKENMARKETBEAN key that this screen reads, with the next
     * screen sliding up from the bottom.
     */
    private void openTransferList() {
        ARouter.getInstance().build("/near/transferList")
                .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    private void openWalletAddress() {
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

    /**
     * Injection must come first so that presenter is set before attachView. super.initInjector
     * runs last.
     */
    @Override
    public void initInjector() {
        getNearActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registration happens even when the token extra is missing, and onDestroy always
        // unregisters, so the two calls stay balanced.
        EventBus.getDefault().register(this);
        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (tokenMarketBean != null) {
            mToolbarTitleTv.setText(tokenMarketBean.getAlias());
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            // The first values come from the bean itself, before any network result. getBalance
            // must parse as a BigDecimal.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarketBean.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));

            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarketBean.getPercentChange()));

            // Zero counts as a rise: only a strictly negative change turns red with the bearish
            // icon.
            if (tokenMarketBean.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }
            mItemWalletExchangeTv.setText(tokenMarketBean.getExchange());

            presenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarketBean);
            mEosResourcesLl.setVisibility(View.VISIBLE);
            mEosRefundLl.setVisibility(View.GONE);
            mView_2.setVisibility(View.GONE);

            emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
            View footerView = LayoutInflater.from(this).inflate(R.layout.include_assetdetail_footer, null, false);
            loadMoreView = footerView.findViewById(R.id.load_more_tv);
            // Tapping the footer forces a load-more, because automatic load-more is turned off
            // below.
            loadMoreView.setOnClickListener(view -> mAssetdetailSrl.autoLoadMore());

            mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));

            // The refresh layout uses this activity for both callbacks. After setup, the balance
            // is requested and cached records from the node config fill the list.
            mAssetdetailSrl.setOnRefreshListener(this);
            mAssetdetailSrl.setOnLoadmoreListener(this);
            mAssetdetailSrl.setEnableAutoLoadMore(false);
            mAssetdetailSrl.setEnableHeaderTranslationContent(true);
            mAssetdetailSrl.setEnableFooterTranslationContent(true);
            mAssetdetailSrl.setEnableOverScrollBounce(false);

            // 加载用户余额
            presenter.loadBalance(tokenMarketBean.getAddress());

            // 加载交易记录数据
            setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
        }
    }


    @Override
    public void onDestroy() {
        // EventBus is released before the presenter drops the view, so no WalletSession event
        // reaches this screen after detach.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Dispatch is by view id. The receive button opens the wallet address screen, the transfer
     * button opens the transfer list, and the market row opens the exchange page.
     */
    @OnClick({2131428128, 2131428365, 2131427482})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.receivables_btn) {
            openWalletAddress();
        } else if (i == R.id.tranfer_btn) {
            openTransferList();
        } else if (i == R.id.assetdetail_market_ll) {
            openExchangePage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession message) {
        // Only type 21 triggers a refresh; every other WalletSession type is ignored.
        if (message.getType() == 21) {
            mAssetdetailSrl.autoRefresh();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pulling to refresh re-enables load-more if it had been switched off, and resets page
        // before reloading the balance.
        if (!loadMoreView.isEnabled()) {
            loadMoreView.setEnabled(true);
            loadMoreView.setText(R.string.load_more);
            mAssetdetailSrl.setEnableLoadMore(true);
        }
        page = 0;
        presenter.loadBalance(tokenMarketBean.getAddress());
    }


    @Override
    public void setCurrentBalance(NearAccountInfo nearAccountInfo) {
        // Both the bean and the result must be non-null; otherwise nothing changes.
        if (tokenMarketBean != null && nearAccountInfo != null) {
            // Amount and locked come as strings in the token's smallest unit and must parse as
            // BigDecimal.
            String amount = nearAccountInfo.getResult().getAmount();
            String locked = nearAccountInfo.getResult().getLocked();

            // 显示小数点4位，向下舍入
            tokenMarketBean.setBalance(new BigDecimal(amount).add(new BigDecimal(locked))
                    .divide(new BigDecimal(Math.pow(10, tokenMarketBean.getDecimals())), 4, RoundingMode.DOWN).toPlainString());
            // The new balance is (amount + locked) / 10^decimals, cut to 4 places toward zero, and
            // the total is that balance times the last price. With decimals 6, amount 1500000 and
            // locked 500000, 2000000 / 1000000 gives 2.0000, and a last price of 3.5 gives
            // 7.00000.
            BigDecimal money = new BigDecimal(tokenMarketBean.getBalance()).multiply(new BigDecimal(tokenMarketBean.getLast()));
            tokenMarketBean.setTotalMoney(money.toString());

            // Rounded down, the same cut as the total. Staked and liquid
            // are truncated separately, so their sum can be 0.0001 below the total. For example,
            // with decimals 5, amount 5 and locked 5 each show 0.0000, while the total shows
            // 0.0001.
            mEosStakedTv.setText(new BigDecimal(locked).divide(new BigDecimal(Math.pow(10 ,tokenMarketBean.getDecimals())), 4, BigDecimal.ROUND_DOWN).toString());
            // Liquid shows amount alone, using the same divisor and 4-place cut as staked.
            mEosLiquidTv.setText(new BigDecimal(amount).divide(new BigDecimal(Math.pow(10 ,tokenMarketBean.getDecimals())), 4, BigDecimal.ROUND_DOWN).toString());

            // 显示保留4位小数
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarketBean.getBalance())));
        }

    }



}
