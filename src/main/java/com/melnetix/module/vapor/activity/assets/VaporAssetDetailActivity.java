/*
 * Shows the detail screen for one Vapor token, opened through the /vapor/assetsDetail route with a
 * TokenMarketBean under the TOKENMARKETBEAN extra. initViews fills the balance, fiat value, price
 * change and exchange views from that bean and wires up the refresh layout. A pull-to-refresh
 * resets paging, reloads the balance through the vapor plugin and asks the presenter for page 0;
 * load-more asks for the next page. The balance reply is parsed, scaled by the token's decimals
 * and written back into the same bean and into the views. The activity registers with EventBus in
 * initViews and unregisters in onDestroy, and a WalletSession of type 21 ends the refresh.
 */
package com.melnetix.module.vapor.activity.assets;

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
import com.google.gson.Gson;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalance;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.vapor.VaporWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.vapor.activity.base.BaseVaporActivity;

import app.wallet.AppDataManager;
import app.wallet.js.JsParams;
import app.vapor.VaporConstants;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.core.vapor.R;
import app.wallet.core.vapor.R2;

import rx.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/vapor/assetsDetail")
public class VaporAssetDetailActivity extends BaseVaporActivity implements AssetDetailContract.View2,
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R2.id.assetdetail_number_tv)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(R2.id.assetdetail_money_tv)
    AppCompatTextView mAssetdetailMoneyTv;
    @BindView(R2.id.item_wallet_price_tv)
    AppCompatTextView mItemWalletPriceTv;
    @BindView(R2.id.item_wallet_rose_iv)
    AppCompatImageView mItemWalletRoseIv;
    @BindView(R2.id.item_wallet_rose_tv)
    AppCompatTextView mItemWalletRoseTv;
    @BindView(R2.id.item_wallet_exchange_tv)
    AppCompatTextView mItemWalletExchangeTv;
    @BindView(R2.id.assets_token_id_iv)
    AppCompatImageView mAssetsTokenIdIv;
    @BindView(R2.id.eos_liquid_tv)
    AppCompatTextView mEosLiquidTv;
    @BindView(R2.id.eos_liquid_title_tv)
    AppCompatTextView mEosLiquidTitleTv;
    @BindView(R2.id.eos_staked_tv)
    AppCompatTextView mEosStakedTv;
    @BindView(R2.id.eos_staked_title)
    AppCompatTextView mEosStakedTitle;
    @BindView(R2.id.eos_staked_ll)
    LinearLayout mEosStakedLl;
    @BindView(R2.id.eos_refund_tv)
    AppCompatTextView mEosRefundTv;
    @BindView(R2.id.eos_refund_title_tv)
    AppCompatTextView mEosRefundTitleTv;
    @BindView(R2.id.eos_resources_ll)
    LinearLayout mEosResourcesLl;
    @BindView(R2.id.assetdetail_rlv)
    RecyclerView mAssetdetailRlv;
    @BindView(R2.id.assetdetail_srl)
    SmartRefreshLayout mAssetdetailSrl;
    @BindView(R2.id.assetdetail_market_ll)
    LinearLayout mMarketLl;
    @BindView(R2.id.receivables_btn)
    AppCompatButton mReceivablesBtn;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_right_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_title)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.tranfer_btn)
    AppCompatButton mTranferBtn;
    /**
     * Injected in initInjector before attachView, which every presenter call below relies on.
     */
    @Inject
    AssetDetailPresenter<AssetDetailContract.View2> presenter;
    /**
     * Source of everything shown here; loadBalance overwrites its balance and total money, and
     * openTransferList forwards it.
     */
    private TokenMarketBean tokenMarketBean;
    private MonetaryUnitBean monetaryUnitBean;
    private View emptyView;
    /**
     * Page sent to presenter.showError: reset to 0 on refresh and incremented before each
     * load-more, so the first load-more asks for page 1.
     */
    private int pageIndex = 0;
    /**
     * Footer view whose click triggers autoLoadMore; onRefresh re-enables it and restores its text
     * when it was disabled.
     */
    private AppCompatTextView loadMoreView;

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
        // Injection must come first so presenter is non-null when attachView runs; the superclass
        // hook runs last.
        getVaporActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        // Without this extra the block below is skipped, so no refresh or load-more listener is
        // set and those callbacks never fire.
        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (null != tokenMarketBean) {

            mToolbarTitleTv.setText(tokenMarketBean.getAlias());

            monetaryUnitBean = AppDataManager.getInstance().getMonetaryUnit();
            // Uses the same formatter that loadBalance applies after its update, so both paths
            // show the balance alike.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarketBean.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnitBean.getUnitFormat(this, tokenMarketBean.getTotalMoney()));

            mItemWalletPriceTv.setText(monetaryUnitBean.getUnitFormat(this, tokenMarketBean.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarketBean.getPercentChange()));
            // Zero counts as a rise: only a strictly negative change gets the red colour and the
            // bearish icon.
            if (tokenMarketBean.getPercentChange() < 0){
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this,R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            }else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this,R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }
            mItemWalletExchangeTv.setText(tokenMarketBean.getExchange());
            presenter.bindTokenInfoIcon(mAssetsTokenIdIv,tokenMarketBean);

            mEosResourcesLl.setVisibility(View.GONE);
            emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);

            loadMoreView = (AppCompatTextView) LayoutInflater.from(this).inflate(R.layout.include_assetdetail_footer, null, false)
                    .findViewById(R.id.load_more_tv);
            loadMoreView.setOnClickListener(v -> mAssetdetailSrl.autoLoadMore());

            mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
            mAssetdetailSrl.setOnRefreshListener(this);
            mAssetdetailSrl.setOnLoadMoreListener(this);
            // Load-more starts switched off; only pull-to-refresh is enabled at first.
            mAssetdetailSrl.setEnableLoadMore(false);
            mAssetdetailSrl.setEnableRefresh(true);
            mAssetdetailSrl.setEnableAutoLoadMore(true);

            // Reads getNodeConfig() directly, so the presenter must already be injected and
            // attached, as initInjector ensures.
            setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration from initViews, and the presenter is detached before
        // super.onDestroy runs.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only type 21 is handled, ending the refresh started in onRefresh; all other types are
        // ignored.
        switch (walletSession.getType()) {
            case 21:
                mAssetdetailSrl.finishRefresh();
                break;
            default:
                break;
        }
    }

    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll})
    public void onViewClicked(View view) {
        // Each bound id maps to one navigation helper; any other id does nothing.
        int id = view.getId();
        if (id == R.id.receivables_btn) {
            openWalletAddress();
        } else if (id == R.id.tranfer_btn) {
            openTransferList();
        } else if (id == R.id.assetdetail_market_ll) {
            openWebsite();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page number advances before the call, even if that page's request later fails.
        presenter.showError(++pageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears the layout's load-more state and re-enables the footer before paging restarts,
        // but only when the footer was disabled.
        if (!loadMoreView.isEnabled()) {
            loadMoreView.setEnabled(true);
            loadMoreView.setText(R.string.load_more);
            mAssetdetailSrl.finishLoadMore(true);
        }
        // Reset before the request, so the presenter gets page 0 and the next load-more gets page
        // 1.
        pageIndex = 0;
        loadBalance();
        presenter.showError(pageIndex);
    }

    private void loadBalance() {
        // The wallet, node point and plugin can each be null; if any is missing, invaild_plugin is
        // reported and the plugin is not called.
        VaporWalletInfoBean walletInfo = presenter.getActiveVaporWallet();
        PointBean pointBean = presenter.getNodeConfig().getPoint(28);
        PluginApi api = presenter.getPluginConfig().getPlugin("vapor");
        if (null != api && null != walletInfo && null != pointBean) {
            // The node URL comes from point 28 of the node config and goes through
            // VaporConstants.normalizeUrl before being put into the JS parameters.
            api.getTokenBalance(JsParams.buildAddressApiParams(walletInfo.getAddress(), VaporConstants.normalizeUrl(pointBean.getUrl())),
                    new ZalraLixBalanceCallBack() {
                        @Override
                        public void errorException(ApiException e) {
                            onError(e);
                        }

                        @Override
                        public void getBalance(String balance) {
                            // The raw reply is wrapped in an Observable so the parsing below runs
                            // through RxSchedulers.io() and the activity's bindLifecycle()
                            // transformer.
                            Observable.just(balance)
                                    .compose(RxSchedulers.io())
                                    .compose(
                                            bindLifecycle())
                                    .subscribe(new BaseSubscriber<String>() {

                                        @Override
                                        public void onError(ApiException e) {
                                        }

                                        @Override
                                        public void onNext(String s) {
                                            // Parses the captured balance string, the same value
                                            // emitted as s; a null result skips the update.
                                            ZalraLixBalance zalraLixBalance = new Gson().fromJson(balance, ZalraLixBalance.class);
                                            if (tokenMarketBean != null && zalraLixBalance != null) {
                                                String slideBalance = zalraLixBalance.getAvailableBalance();
                                                String stackBalance = zalraLixBalance.getLockedBalance();
                                                // Both fields must be numeric strings, or the
                                                // BigDecimal constructor throws.
                                                BigDecimal slideBalanceBigDecimal = new BigDecimal(slideBalance);
                                                BigDecimal stackBalanceBigDecimal = new BigDecimal(stackBalance);
                                                BigDecimal sumBalance = slideBalanceBigDecimal.add(stackBalanceBigDecimal);
                                                // Adds available and locked, divides by 10^decimals
                                                // and truncates to four places: 150000000 plus
                                                // 50000000 with 8 decimals gives "2.0000".
                                                tokenMarketBean.setBalance(sumBalance.divide(new BigDecimal(Math.pow(10, tokenMarketBean.getDecimals())), 4, RoundingMode.DOWN).toPlainString());
                                                BigDecimal moneyBdc = new BigDecimal(tokenMarketBean.getBalance());
                                                BigDecimal priceBdc = new BigDecimal(tokenMarketBean.getLast());
                                                // The fiat total uses the truncated balance, so
                                                // 2.0000 at a price of 1.5 stores "3.00000".
                                                BigDecimal totalBdc = moneyBdc.multiply(priceBdc);
                                                tokenMarketBean.setTotalMoney(totalBdc.toString());
                                                // The locked and available parts are each scaled and
                                                // truncated like the sum, so 50000000 with 8
                                                // decimals shows 0.5000.
                                                mEosRefundTv.setText(stackBalanceBigDecimal.divide(new BigDecimal(Math.pow(10, tokenMarketBean.getDecimals())), 4, BigDecimal.ROUND_DOWN).toString());
                                                mEosLiquidTv.setText(slideBalanceBigDecimal.divide(new BigDecimal(Math.pow(10, tokenMarketBean.getDecimals())), 4, BigDecimal.ROUND_DOWN).toString());
                                                mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarketBean.getBalance())));
                                            }
                                        }
                                    });

                        }
                    });
        } else {
            onError(R.string.invaild_plugin);
        }
    }

    private void openWebsite() {
        // Does nothing without a detail URL; otherwise it opens the web view route with the URL
        // under the "URL" key.
        if (tokenMarketBean != null && !TextUtils.isEmpty(tokenMarketBean.getDetailUrl())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL",tokenMarketBean.getDetailUrl()).navigation();
        }
    }

    /*
     * 打开交易历史
     */
    private void openTransferList() {
        // Passes the current bean, including any balance set by loadBalance, and slides the new
        // screen in from the bottom.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/vapor/transferList")
                .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    /*
     * 打开收款
     */
    private void openWalletAddress() {
        // Opens the receive-address route with no extras, using the same slide-in animation as the
        // transfer list.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }
}
