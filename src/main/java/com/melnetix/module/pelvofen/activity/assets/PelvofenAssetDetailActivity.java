/*
 * Shows one token's detail screen: balance, fiat value, market price and change, an optional
 * locked/liquid breakdown, and a paged list of transfers. initViews reads the TokenMarketBean from
 * the intent, fills the header from it, builds the list with empty and footer views, and starts a
 * refresh. Each refresh resets the page counter, calls loadBalance and asks the presenter for page
 * 0. The presenter answers through returnPelvofenTransaction, which advances the page counter.
 * loadBalance asks the chain plugin for a balance JSON and writes the new balance and total money
 * back into the shared tokenMarket, which the transfer list screen later receives.
 */
package com.melnetix.module.pelvofen.activity.assets;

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
import com.google.gson.JsonObject;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.pelvofen.IxnevelAssetsBalanceBean;
import com.melnetix.module.common.bean.pelvofen.PelvofenAssetsBalanceBean;
import com.melnetix.module.common.bean.pelvofen.PelvofenList;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalance;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.pelvofen.activity.base.BasePelvofenActivity;
import app.wallet.js.JsParams;
import com.melnetix.module.common.chain.substrate.edgeware.EdgewareConfig;
import pelvofen.PelvofenConfig;
import polkadot.config.PolkadotConfig;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.core.module.kusama.R;
import app.core.module.kusama.R2;
import com.alibaba.android.arouter.launcher.ARouter;
import rx.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/pelvofen/assetsDetail")
public class PelvofenAssetDetailActivity extends BasePelvofenActivity implements PelvofenAssetContract.View,
        OnRefreshListener,
        OnLoadMoreListener {

    /**
     * Field injection by getPelvofenActivityComponent fills this presenter, so it is null until
     * initInjector runs.
     */
    @Inject
    PelvofenAssetPresenter<PelvofenAssetContract.View> presenter;

    /**
     * ButterKnife binds these fields from the layout returned by getLayoutId; they are usable only
     * after binding, so initViews is the earliest place that touches them.
     */
    @BindView(2131429075)
    AppCompatImageView mAssetsTokenIdIv;
    @BindView(R2.id.eos_refund_title_tv)
    AppCompatTextView mEosRefundTitleTv;
    @BindView(R2.id.eos_refund_tv)
    AppCompatTextView mEosRefundTv;
    @BindView(R2.id.eos_liquid_title_tv)
    AppCompatTextView mEosLiquidTitleTv;
    @BindView(R2.id.eos_liquid_tv)
    AppCompatTextView mEosLiquidTv;
    @BindView(R2.id.eos_resources_ll)
    LinearLayout mEosResourcesLl;
    @BindView(R2.id.eos_staked_tv)
    AppCompatTextView mEosStakedTv;
    @BindView(R2.id.eos_staked_title)
    AppCompatTextView mEosStakedTitle;
    @BindView(R2.id.eos_staked_ll)
    LinearLayout mEosStakedLl;
    @BindView(R2.id.assetdetail_money_tv)
    AppCompatTextView mAssetdetailMoneyTv;
    @BindView(R2.id.assetdetail_number_tv)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(R2.id.assetdetail_rlv)
    RecyclerView mAssetdetailRlv;
    @BindView(R2.id.assetdetail_srl)
    SmartRefreshLayout mAssetdetailSrl;
    @BindView(R2.id.tranfer_btn)
    AppCompatButton mTranferBtn;
    @BindView(R2.id.receivables_btn)
    AppCompatButton mReceivablesBtn;
    @BindView(2131427525)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.assetdetail_market_ll)
    LinearLayout mMarketLl;
    @BindView(R2.id.item_wallet_price_tv)
    AppCompatTextView mItemWalletPriceTv;
    @BindView(R2.id.item_wallet_rose_iv)
    AppCompatImageView mItemWalletRoseIv;
    @BindView(R2.id.item_wallet_rose_tv)
    AppCompatTextView mItemWalletRoseTv;
    @BindView(R2.id.item_wallet_exchange_tv)
    AppCompatTextView mItemWalletExchangeTv;


    /**
     * Index of the next transaction page to request. onRefresh resets it to 0, and it grows by one
     * for each non-empty page received, so after the first page arrives onLoadmore asks for page
     * 1.
     */
    private int page = 0;
    private PelvofenTransactionRecordAdapter adapter;

    /**
     * Taken from the intent in initViews. loadBalance later overwrites its balance and total
     * money, and openTransferList passes it on, so the next screen sees the refreshed balance.
     */
    private TokenMarketBean tokenMarket;
    /**
     * Only assigned when tokenMarket is present; the item click handler and header formatting
     * depend on it.
     */
    private MonetaryUnitBean monetaryUnit;
    private View emptyView;
    /**
     * Footer text that acts as a load-more button; disabling it marks that no further pages exist.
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
        // The component must inject the presenter before attachView is called on it, or the call
        // would hit a null field.
        getPelvofenActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registration happens before the null check on tokenMarket, so onDestroy can always
        // unregister without guarding.
        EventBus.getDefault().register(this);
        // Everything else in this method depends on this extra; when it is missing the screen
        // keeps only its bound views, with no adapter and no refresh listeners.
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (tokenMarket != null) {
            mToolbarTitleTv.setText(tokenMarket.getAlias());
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            // Shows the balance carried in the intent, cut to four decimals, until loadBalance
            // replaces it with the on-chain value.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarket.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getTotalMoney()));

            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getLast()));
            // The percent change is formatted through a string resource pattern. A value below
            // zero picks the red colour and bearish icon; zero or above picks green and bullish.
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarket.getPercentChange()));
            if (tokenMarket.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }

            mItemWalletExchangeTv.setText(tokenMarket.getExchange());
            // The presenter loads the token's icon into the header image view.
            presenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarket);
            /**
             * 抵押信息设置
             */
            if ("EDG".equals(tokenMarket.getSymbol())) {
                // The symbols listed here, and the two chain types matched by number, show the
                // locked and liquid rows with "-" until loadBalance fills in the balance.
                mEosResourcesLl.setVisibility(View.VISIBLE);
                // The staked row is hidden for all matched tokens; only the locked and liquid rows
                // in the resources block are used.
                mEosStakedLl.setVisibility(View.GONE);
                mEosRefundTv.setText("-");
                mEosLiquidTitleTv.setText(R.string.iris_liquid_placeholder);
                mEosRefundTitleTv.setText(R.string.locked);
                mEosLiquidTv.setText("-");
            } else if ("KSM".equals(tokenMarket.getSymbol())) {
                mEosResourcesLl.setVisibility(View.VISIBLE);
                mEosStakedLl.setVisibility(View.GONE);
                mEosRefundTv.setText("-");
                mEosLiquidTitleTv.setText(R.string.iris_liquid_placeholder);
                mEosRefundTitleTv.setText(R.string.locked);
                mEosLiquidTv.setText("-");
            } else if ("DOT".equals(tokenMarket.getSymbol())) {
                mEosResourcesLl.setVisibility(View.VISIBLE);
                mEosStakedLl.setVisibility(View.GONE);
                mEosRefundTv.setText("-");
                mEosLiquidTitleTv.setText(R.string.iris_liquid_placeholder);
                mEosRefundTitleTv.setText(R.string.locked);
                mEosLiquidTv.setText("-");
            } else if ("KLP".equals(tokenMarket.getSymbol())) {
                mEosResourcesLl.setVisibility(View.VISIBLE);
                mEosStakedLl.setVisibility(View.GONE);
                mEosRefundTv.setText("-");
                mEosLiquidTitleTv.setText(R.string.iris_liquid_placeholder);
                mEosRefundTitleTv.setText(R.string.locked);
                mEosLiquidTv.setText("-");
            } else if ("PCX".equals(tokenMarket.getSymbol())) {
                mEosResourcesLl.setVisibility(View.VISIBLE);
                mEosStakedLl.setVisibility(View.GONE);
                mEosRefundTv.setText("-");
                mEosLiquidTitleTv.setText(R.string.iris_liquid_placeholder);
                mEosRefundTitleTv.setText(R.string.locked);
                mEosLiquidTv.setText("-");
            } else if ("PLM".equals(tokenMarket.getSymbol())) {
                mEosResourcesLl.setVisibility(View.VISIBLE);
                mEosStakedLl.setVisibility(View.GONE);
                mEosRefundTv.setText("-");
                mEosLiquidTitleTv.setText(R.string.iris_liquid_placeholder);
                mEosRefundTitleTv.setText(R.string.locked);
                mEosLiquidTv.setText("-");
            } else if ("RING".equals(tokenMarket.getSymbol())) {
                mEosResourcesLl.setVisibility(View.VISIBLE);
                mEosStakedLl.setVisibility(View.GONE);
                mEosRefundTv.setText("-");
                mEosLiquidTitleTv.setText(R.string.iris_liquid_placeholder);
                mEosRefundTitleTv.setText(R.string.locked);
                mEosLiquidTv.setText("-");
            } else if (tokenMarket.getChainType() == 19019) {
                mEosResourcesLl.setVisibility(View.VISIBLE);
                mEosStakedLl.setVisibility(View.GONE);
                mEosRefundTv.setText("-");
                mEosLiquidTitleTv.setText(R.string.iris_liquid_placeholder);
                mEosRefundTitleTv.setText(R.string.locked);
                mEosLiquidTv.setText("-");
            } else if (tokenMarket.getChainType() == 19021) {
                mEosResourcesLl.setVisibility(View.VISIBLE);
                mEosStakedLl.setVisibility(View.GONE);
                mEosRefundTv.setText("-");
                mEosLiquidTitleTv.setText(R.string.iris_liquid_placeholder);
                mEosRefundTitleTv.setText(R.string.locked);
                mEosLiquidTv.setText("-");
            } else {
                // Tokens that match no branch get no locked/liquid block at all, although
                // loadBalance still writes into those hidden text views.
                mEosResourcesLl.setVisibility(View.GONE);
            }

            // The adapter shows this view when it holds no items; returnPelvofenTransaction may
            // also make it visible explicitly.
            emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);

            View view = LayoutInflater.from(this).inflate(R.layout.include_assetdetail_footer, null, false);
            loadMoreView = view.findViewById(R.id.load_more_tv);
            // A tap on the footer starts the refresh layout's load-more, which ends in onLoadmore
            // and the next page request.
            loadMoreView.setOnClickListener(v -> mAssetdetailSrl.autoLoadMore());

            mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
            // The adapter starts with no data; rows arrive through returnPelvofenTransaction.
            adapter = new PelvofenTransactionRecordAdapter(R.layout.item_transactionrecord, null);
            adapter.setEmptyView(emptyView);
            adapter.setFooterView(view);
            mAssetdetailRlv.setAdapter(adapter);
            adapter.setOnItemClickListener((quickAdapter, view1, position) -> {
                PelvofenList.DataBean.TransfersBean transfersBean = adapter.getItem(position);
                if (tokenMarket != null && transfersBean != null) {
                    // Fiat value of a transfer is amount times the last price, with "0.00" when no
                    // price is known. For example amount "2" and last "3.5" give 7.0, formatted in
                    // the user's monetary unit for the detail screen.
                    BigDecimal currentPrice = new BigDecimal(transfersBean.getAmount()).multiply(new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00"));
                    ARouter.getInstance().build("/pelvofen/transactionDetail").withParcelable("TRANSATION", transfersBean).withString("CURRENTMONEY", monetaryUnit.getUnitFormat(this, currentPrice)).navigation();
                }
            });
            mAssetdetailSrl.setOnRefreshListener((OnRefreshListener) this);
            mAssetdetailSrl.setOnLoadMoreListener((OnLoadMoreListener) this);
            // With auto load off, further pages load only from a pull-up gesture or a footer tap.
            mAssetdetailSrl.setEnableAutoLoadMore(false);
            mAssetdetailSrl.setEnableRefresh(true);
            // Lets load-more trigger even when a short first page does not fill the screen.
            mAssetdetailSrl.setEnableLoadMoreWhenContentNotFull(true);
            // Starts a refresh at once, which runs onRefresh and so fetches the balance and the
            // first page.
            mAssetdetailSrl.autoRefresh();

            // Hands the node config's assets-detail record setting and the list view to the base
            // class method.
            setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in initViews so the bus holds no reference to
        // a destroyed activity; the presenter is detached for the same reason.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Requests the page that `page` points at, which is the count of non-empty pages received
        // since the last refresh.
        presenter.requestTransactions(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A previous empty page may have disabled load-more; a refresh restores the footer text
        // and re-enables it before starting over.
        if (!loadMoreView.isEnabled()) {
            loadMoreView.setEnabled(true);
            loadMoreView.setText(R.string.load_more);
            mAssetdetailSrl.setEnableLoadMore(true);
        }
        // The counter must be reset before the request, because returnPelvofenTransaction uses
        // page 0 to decide between showing the empty view and marking the list complete.
        page = 0;
        loadBalance();
        presenter.requestTransactions(page);
    }

    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll})
    public void onViewClicked(View view) {
        // Clicks are told apart by view id, since one handler serves the three bound views.
        int i = view.getId();
        if(i== R.id.receivables_btn){
            openWalletAddress();

        } else if(i== R.id.tranfer_btn){
            openTransferList();

        } else if(i==R.id.assetdetail_market_ll) {
            openMarketWebsite();
        }
    }

    /**
     * 打开行情网页
     */
    private void openMarketWebsite() {
        // Nothing happens when the token has no detail URL.
        if (tokenMarket != null && !TextUtils.isEmpty(tokenMarket.getDetailUrl())) {
            ARouter.getInstance().build("/main/webviewClient").withString("URL", tokenMarket.getDetailUrl()).navigation();
        }
    }

    @Override
    public void returnPelvofenTransaction(List<PelvofenList.DataBean.TransfersBean> data, boolean receivedAll) {
        // Both the refresh and load-more spinners are closed first, so a response of either kind
        // stops the indicator that started it.
        if (mAssetdetailSrl.isRefreshing()) {
            mAssetdetailSrl.finishRefresh();
        }
        if (!mAssetdetailSrl.isLoadMoreFinished()) {
            mAssetdetailSrl.finishLoadMore();
        }

        // A non-empty page moves the counter on. When receivedAll is true the rows are appended to
        // the list; when false they replace it.
        if (data != null && !data.isEmpty()) {
            page = page + 1;
            if (receivedAll) {
                adapter.addData(data);
            } else {
                adapter.setNewData(data);
            }
        } else {
            // An empty first page shows the empty view if it is hidden. Any other empty page
            // disables load-more and changes the footer text to the no-more-data string.
            if (this.page == 0 && emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                loadMoreView.setEnabled(false);
                mAssetdetailSrl.setEnableLoadMore(false);
                loadMoreView.setText(R.string.load_more_empty_data);
            }
        }
    }

    /**
     * Fetches the current balance through the active chain's plugin and updates both tokenMarket
     * and the header. Without a wallet or block chain it returns silently.
     */
    private void loadBalance() {
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        if (wallet == null || blockChainBean == null) {
            return;
        }
        // The node point is looked up by the active wallet type; when none exists the URL stays
        // empty and the plugin call below is skipped.
        PointBean point = presenter.getNodeConfig().getPoint(blockChainBean.getActiveWalletType());

        PluginApi pluginApi = presenter.getPluginConfig().getPlugin(blockChainBean.getBlockChain());
        // 根据链类型处理节点地址
        String url = "";
        // Only pelvofen, edgeware and polkadot node URLs go through a resolver. The other listed
        // chains use the stored URL as is, and any unlisted chain sends an empty URL.
        if (point == null) {
            url = "";
        } else if ("pelvofen".equals(blockChainBean.getBlockChain())) {
            url = PelvofenConfig.resolveNodeUrl(point.getUrl());
        }else if ("edgeware".equals(blockChainBean.getBlockChain())) {
            url = EdgewareConfig.resolveNodeUrl(point.getUrl());
        }else if ("polkadot".equals(blockChainBean.getBlockChain())) {
            url = PolkadotConfig.normalizeNode(point.getUrl());
        }else if ("ixnevel".equals(blockChainBean.getBlockChain())) {
            url = point.getUrl();
        }else if ("bifrost".equals(blockChainBean.getBlockChain())) {
            url = point.getUrl();
        }else if ("crust".equals(blockChainBean.getBlockChain())) {
            url = point.getUrl();
        }else if ("kulupu".equals(blockChainBean.getBlockChain())) {
            url = point.getUrl();
        }else if ("tortaria2".equals(blockChainBean.getBlockChain())) {
            url = point.getUrl();
        }else if ("alvitra".equals(blockChainBean.getBlockChain())) {
            url = point.getUrl();
        }else if ("darwinia".equals(blockChainBean.getBlockChain())) {
            url = point.getUrl();
        }else if ("statemine".equals(blockChainBean.getBlockChain())) {
            url = point.getUrl();
        }

        // A plugin and a node point are both required; if either is missing the user sees the
        // invalid-plugin error instead.
        if (pluginApi != null && point != null) {
            // Passes the wallet address, the resolved node URL and the token's own address to the
            // plugin.
            pluginApi.getTokenBalance(JsParams.buildAddressApiParams(wallet.getAddress(), url, tokenMarket.getAddress()),
                    new ZalraLixBalanceCallBack() {
                        @Override
                        public void errorException(ApiException e) {
                            onError(e);
                        }

                        @Override
                        public void getBalance(String s) {
                            // The raw JSON string is wrapped in an Observable and composed with
                            // the app's schedulers and the activity's lifecycle binding before any
                            // view is touched.
                            Observable.just(s)
                                    .compose(RxSchedulers.applySchedulers())
                                    .compose(bindLifecycle())
                                    .subscribe(new BaseSubscriber<String>() {
                                        @Override
                                        public void onNext(String s) {
                                            JsonObject assetsBalance = new Gson().fromJson(s, JsonObject.class);
                                            // The JSON shape is chosen by which keys are present.
                                            // The first shape gives the total as available plus
                                            // locked. The second uses balance alone, with nothing
                                            // locked. The third gives free plus frozen. JSON that
                                            // matches none of them leaves the screen unchanged.
                                            if (assetsBalance.get("freeBalance")!=null && assetsBalance.get("availableBalance") !=null && assetsBalance.get("lockedBalance") !=null ) {
                                                ZalraLixBalance chainBalance = new Gson().fromJson(s, ZalraLixBalance.class);
                                                if (tokenMarket != null && chainBalance != null) {

                                                    String availableBalance = chainBalance.getAvailableBalance();
                                                    String lockedBalance = chainBalance.getLockedBalance();

                                                    // Raw units are scaled down by 10^decimals to four
                                                    // places, rounding down. For example available
                                                    // 1500000000000 and locked 500000000000 with 12
                                                    // decimals sum to 2000000000000, which gives
                                                    // "2.0000".
                                                    tokenMarket.setBalance(new BigDecimal(availableBalance).add(new BigDecimal(lockedBalance))
                                                            .divide(new BigDecimal(Math.pow(10, tokenMarket.getDecimals())), 4, RoundingMode.DOWN).toPlainString());
                                                    // Total money is the new balance times the last
                                                    // price, or "0.00" when no price is known; with
                                                    // balance 2.0000 and last 3.5 this is 7.00000.
                                                    BigDecimal price = (new BigDecimal(tokenMarket.getBalance()).multiply(new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00")));
                                                    tokenMarket.setTotalMoney(price.toString());

                                                    // The locked and liquid rows show each part scaled
                                                    // the same way as the total, so they add up to the
                                                    // header figure up to rounding.
                                                    mEosRefundTv.setText((new BigDecimal(lockedBalance)).divide(new BigDecimal(Math.pow(10, tokenMarket.getDecimals())), 4, BigDecimal.ROUND_DOWN).toString());
                                                    mEosLiquidTv.setText((new BigDecimal(availableBalance)).divide(new BigDecimal(Math.pow(10, tokenMarket.getDecimals())), 4, BigDecimal.ROUND_DOWN).toString());

                                                    mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarket.getBalance())));
                                                }
                                            } else if (assetsBalance.get("balance") !=null && assetsBalance.get("isFrozen")!= null && assetsBalance.get("isSufficient") !=null ) {
                                                //KSM链上资产
                                                PelvofenAssetsBalanceBean chainBalance = new Gson().fromJson(s, PelvofenAssetsBalanceBean.class);
                                                String balance = chainBalance.getBalance();
                                                // This shape has no locked part, so frozen is fixed
                                                // at zero. The locked row then shows 0 and the total
                                                // equals the balance.
                                                String frozen = "0";
                                                tokenMarket.setBalance(new BigDecimal(balance).add(new BigDecimal(frozen))
                                                        .divide(new BigDecimal(Math.pow(10, tokenMarket.getDecimals())), 4, RoundingMode.DOWN).toPlainString());
                                                BigDecimal price = (new BigDecimal(tokenMarket.getBalance()).multiply(new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00")));
                                                tokenMarket.setTotalMoney(price.toString());

                                                mEosRefundTv.setText((new BigDecimal(frozen)).divide(new BigDecimal(Math.pow(10, tokenMarket.getDecimals())), 4, BigDecimal.ROUND_DOWN).toString());
                                                mEosLiquidTv.setText((new BigDecimal(balance)).divide(new BigDecimal(Math.pow(10, tokenMarket.getDecimals())), 4, BigDecimal.ROUND_DOWN).toString());

                                                mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarket.getBalance())));
                                            } else if (assetsBalance.get("free") != null && assetsBalance.get("frozen") != null && assetsBalance.get("reserved") != null ) {
                                                //Karura链上资产
                                                IxnevelAssetsBalanceBean cBalance = new Gson().fromJson(s, IxnevelAssetsBalanceBean.class);
                                                String balance = cBalance.getFree();
                                                // Here the frozen amount both adds to the total and
                                                // fills the locked row, while free fills the liquid
                                                // row.
                                                String frozen = cBalance.getFrozen();
                                                tokenMarket.setBalance(new BigDecimal(balance).add(new BigDecimal(frozen))
                                                        .divide(new BigDecimal(Math.pow(10, tokenMarket.getDecimals())), 4, RoundingMode.DOWN).toPlainString());
                                                BigDecimal price = (new BigDecimal(tokenMarket.getBalance()).multiply(new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00")));
                                                tokenMarket.setTotalMoney(price.toString());

                                                mEosRefundTv.setText((new BigDecimal(frozen)).divide(new BigDecimal(Math.pow(10, tokenMarket.getDecimals())), 4, BigDecimal.ROUND_DOWN).toString());
                                                mEosLiquidTv.setText((new BigDecimal(balance)).divide(new BigDecimal(Math.pow(10, tokenMarket.getDecimals())), 4, BigDecimal.ROUND_DOWN).toString());

                                                mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarket.getBalance())));
                                            }

                                        }

                                        @Override
                                        public void onFailure(ApiException e) {
                                        }
                                    });
                        }
                    });

        } else {
            onError(R.string.invaild_plugin);
        }
    }

    private void openWalletAddress() {
        // Opens the wallet's address screen with a slide-up animation; no token data is passed.
        ARouter.getInstance().build("/main/walletAddress").withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(PelvofenAssetDetailActivity.this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
    }

    private void openTransferList() {
        // Reuses the same extra key that initViews reads, handing over tokenMarket with any
        // balance already refreshed by loadBalance.
        ARouter.getInstance().build("/pelvofen/transferList")
                .withParcelable("TOKENMARKETBEAN", tokenMarket)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(PelvofenAssetDetailActivity.this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
    }

    // EventBus 收到类型为 21 的事件时重新获取数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession driver) {
        // Only events of this type act; autoRefresh runs onRefresh, which reloads the balance and
        // the first transaction page. MAIN thread delivery is needed because the refresh touches
        // views.
        if (driver.getType() == 21) {
            mAssetdetailSrl.autoRefresh();
        }
    }

}
