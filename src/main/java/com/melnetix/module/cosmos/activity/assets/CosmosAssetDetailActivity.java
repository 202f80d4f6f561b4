/*
 * Shows one token's balance, price change and transaction list, picking per-chain behaviour by
 * comparing the configured chain name with fixed strings such as "cosmos", "bnb" or "terra".
 * initViews reads the token from the intent, fills the header and, for cosmos, tortaria, bnb and
 * quarenia, builds that chain's list adapter before starting a refresh. The refresh and load-more
 * listeners then ask the injected presenter for balances and pages of transactions. The presenter
 * answers through the return callbacks, which stop the refresh or load-more animation, replace or
 * append list rows and advance the shared page counter. onRefresh reads loadMoreTv, which
 * initViews creates only when a token was passed.
 */
package com.melnetix.module.cosmos.activity.assets;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.bnb.BnbTransactionRecord;
import com.melnetix.module.common.bean.tortaria.TortariaTxBean;
import com.melnetix.module.common.bean.quarenia.QuareNiaTransactionRecord;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.cosmos.CosmosTransactions;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadmoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import app.wallet.AppDataManager;
import app.wallet.common.resources.R;
import app.wallet.common.resources.R2;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/cosmos/assetsDetail")
public class CosmosAssetDetailActivity extends BaseCosmosActivity implements AssetDetailContract.View2, OnRefreshListener, OnLoadmoreListener {

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.assetdetail_number_tv)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(R2.id.assetdetail_money_tv)
    AppCompatTextView mAssetdetailMoneyTv;
    @BindView(R2.id.assetdetail_rlv)
    RecyclerView mAssetdetailRlv;
    @BindView(R2.id.assetdetail_srl)
    SmartRefreshLayout mAssetdetailSrl;
    @BindView(R2.id.assets_token_id_iv)
    AppCompatImageView mAssetsTokenIdIv;
    @BindView(R2.id.item_wallet_rose_iv)
    AppCompatImageView mItemWalletRoseIv;
    @BindView(R2.id.item_wallet_exchange_tv)
    AppCompatTextView mItemWalletExchangeTv;
    @BindView(R2.id.item_wallet_price_tv)
    AppCompatTextView mItemWalletPriceTv;
    @BindView(R2.id.item_wallet_rose_tv)
    AppCompatTextView mItemWalletRoseTv;
    @BindView(R2.id.eos_liquid_title_tv)
    AppCompatTextView mEosLiquidTitleTv;
    @BindView(R2.id.eos_liquid_tv)
    AppCompatTextView mEosLiquidTv;
    @BindView(R2.id.eos_staked_title)
    AppCompatTextView mEosStakedTitle;
    @BindView(R2.id.eos_staked_tv)
    AppCompatTextView mEosStakedTv;
    @BindView(R2.id.eos_refund_title_tv)
    AppCompatTextView mEosRefundTitleTv;
    @BindView(R2.id.eos_refund_tv)
    AppCompatTextView mEosRefundTv;
    @BindView(R2.id.receivables_btn)
    AppCompatButton mReceivablesBtn;
    @BindView(R2.id.tranfer_btn)
    AppCompatButton mTranferBtn;
    @BindView(R2.id.assetdetail_market_ll)
    LinearLayout mMarketLl;
    @BindView(R2.id.eos_resources_ll)
    LinearLayout mEosResourcesLl;
    /**
     * Injected and attached to this view in initInjector and detached in onDestroy; every balance
     * and transaction request in this screen goes through it.
     */
    @Inject
    AssetsPresenter<AssetDetailContract.View2> presenter;

    /**
     * Read once in initViews. onRefresh and onLoadmore branch on its chain name again, and do
     * nothing while it is null.
     */
    private BlockChainBean blockChainBean;
    /**
     * Token passed in the intent under "TOKENMARKETBEAN". When it is null, initViews sets up no
     * list and the listeners request nothing.
     */
    private TokenMarketBean tokenMarketBean;
    /**
     * Taken from AppDataManager when the activity object is built. It formats the fiat amounts in
     * the header and the "CURRENTMONEY" value handed to the detail screens.
     */
    private MonetaryUnitBean monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
    /**
     * Shared by whichever adapter initViews creates, and shown by the transaction callbacks when
     * the first page comes back empty.
     */
    private View emptyView;
    /**
     * Footer label. The callbacks disable it and swap its text when a later page comes back empty,
     * and onRefresh enables it again.
     */
    private AppCompatTextView loadMoreTv;
    /**
     * At most one of the four adapters is created, matching the chain; the others stay null.
     */
    private CosmosTransactionRecordAdapter cosmosAdapter;
    private TortariaTransactionRecordAdapter tortariaAdapter;

    private BnbTransactionRecordAdapter bnbAdapter;
    private QuareNiaTransactionRecordAdapter quareNiaAdapter;

    /**
     * Count of non-empty batches received since the last refresh, passed to the presenter as the
     * next page index. Example: refresh sets 0, the first batch makes it 1, and the next load-more
     * requests page 1.
     */
    private int page = 0;
    /**
     * Passed only to the tortaria loads; the other chains' load calls take no size.
     */
    private int pageSize = 50;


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
        // Injection has to come first so that presenter is non-null when attachView is called.
        getCosmosActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Every header and list step below runs only when this extra is present.
        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (tokenMarketBean != null) {
            mToolbarTitleTv.setText(tokenMarketBean.getAlias());
            bindBalance(tokenMarketBean);

            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarketBean.getPercentChange()));
            // Zero counts as a rise: only a negative change selects the red colour and the bearish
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

            // Inflated with no parent; the adapter attaches it as its empty view.
            emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
            // The footer holds load_more_tv and is attached to the chain's adapter further down.
            View footerView = LayoutInflater.from(this).inflate(R.layout.include_assetdetail_footer, null, false);

            loadMoreTv = (AppCompatTextView) footerView.findViewById(R.id.load_more_tv);
            // Tapping the footer text starts loading programmatically, which calls onLoadmore.
            // Automatic loading at the list end is switched off just below.
            loadMoreTv.setOnClickListener(v -> mAssetdetailSrl.autoLoadMore());

            mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
            // register this activity as refresh and load-more listener, then configure the refresh layout
            mAssetdetailSrl.setOnRefreshListener((OnRefreshListener) this);
            mAssetdetailSrl.setOnLoadmoreListener((OnLoadmoreListener) this);
            mAssetdetailSrl.setEnableAutoLoadMore(false);
            mAssetdetailSrl.setEnableHeaderTranslationContent(true);
            mAssetdetailSrl.setEnableFooterTranslationContent(true);
            // The chain chosen here decides the adapter, the labels of the three-value panel and
            // what onRefresh and onLoadmore request.
            blockChainBean = AppDataManager.getInstance().getBlockChain();
            if (blockChainBean != null) {
                if ("cosmos".equals(blockChainBean.getBlockChain())) {
                    // Only the native ATOM token shows the liquid/delegated/undelegating panel;
                    // other cosmos tokens hide it.
                    if ("ATOM".equals(tokenMarketBean.getSymbol())) {
                        updateResourceLabels(false);
                    } else {
                        mEosResourcesLl.setVisibility(View.GONE);
                    }
                    // Created with no data; the first returnCosmosTransaction call fills it
                    // through setNewData.
                    cosmosAdapter = new CosmosTransactionRecordAdapter(R.layout.item_transactionrecord, null);
                    cosmosAdapter.setEmptyView(emptyView);
                    cosmosAdapter.setFooterView(footerView);
                    mAssetdetailRlv.setAdapter(cosmosAdapter);
                    cosmosAdapter.setOnItemClickListener((adapter, view, position) -> {
                        CosmosTransactions.CosmosTransaction transaction = cosmosAdapter.getItem(position);
                        if (tokenMarketBean != null && transaction != null) {
                            // Uses the first amount entry, or "0" when the list is empty, times
                            // the last price, or "0.00" when that is null. Example: actual amount
                            // "2.5" at price "4.00" gives 10.000, formatted by monetaryUnit.
                            BigDecimal decimal = new BigDecimal(transaction.getAmount().isEmpty() ? "0" : transaction.getAmount().get(0).getActualAmount());
                            decimal = decimal.multiply(new BigDecimal(tokenMarketBean.getLast() != null ? tokenMarketBean.getLast() : "0.00"));
                            ARouter.getInstance().build("/cosmos/transactionDetail")
                                    .withParcelable("TRANSATION", transaction)
                                    .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(this, decimal))
                                    .navigation();
                        }
                    });
                    // Triggers onRefresh, which loads the first page of transactions and the
                    // balance.
                    mAssetdetailSrl.autoRefresh();
                } else if ("iris".equals(blockChainBean.getBlockChain())) {
                    if ("IRIS".equals(tokenMarketBean.getSymbol())) {
                        updateResourceLabels(false);
                    } else {
                        mEosResourcesLl.setVisibility(View.GONE);
                    }
                    // iris gets no adapter here and no automatic refresh; its records come from
                    // loadIrisRecords, and its refresh and load-more branches only stop the
                    // animation.
                    mAssetdetailSrl.setEnableOverScrollBounce(false);
                    presenter.loadIrisRecords(tokenMarketBean);
                } else if ("tortaria".equals(blockChainBean.getBlockChain())) {
                    if ("PCX".equals(tokenMarketBean.getSymbol())) {
                        // PCX alone shows the panel, with the same labels as cosmos.
                        updateResourceLabels(false);
                    } else {
                        mEosResourcesLl.setVisibility(View.GONE);
                    }
                    tortariaAdapter = new TortariaTransactionRecordAdapter(R.layout.item_transactionrecord, null);
                    tortariaAdapter.setEmptyView(emptyView);
                    tortariaAdapter.setFooterView(footerView);
                    mAssetdetailRlv.setAdapter(tortariaAdapter);
                    tortariaAdapter.setOnItemClickListener((adapter, view, position) -> {
                        TortariaTxBean.ItemsBean transaction = tortariaAdapter.getItem(position);
                        if (tokenMarketBean != null && transaction != null) {
                            // Takes the amount from the third argument, so the click needs at
                            // least three args. Example: "150000000" divided by 100000000 gives
                            // 1.500000 after rounding down to 6 places, and at price "2.00" gives
                            // 3.00000000.
                            BigDecimal decimal = new BigDecimal(transaction.getArgs().get(2).getData());
                            decimal = decimal.divide(new BigDecimal("100000000"), 6, BigDecimal.ROUND_DOWN)
                                    .multiply(new BigDecimal(tokenMarketBean.getLast() != null ? tokenMarketBean.getLast() : "0.00"));
                            ARouter.getInstance().build("/tortaria/transactionDetail")
                                    .withParcelable("TRANSATION", transaction)
                                    .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(this, decimal))
                                    .navigation();
                        }
                    });
                    mAssetdetailSrl.autoRefresh();
                } else if ("bnb".equals(blockChainBean.getBlockChain())) {
                    if ("BNB".equals(tokenMarketBean.getSymbol())) {
                        // bnb shows the free/locked labels instead of the delegation ones.
                        updateResourceLabels(true);
                    } else {
                        mEosResourcesLl.setVisibility(View.GONE);
                    }

                    bnbAdapter = new BnbTransactionRecordAdapter(R.layout.item_transactionrecord, null);
                    bnbAdapter.setEmptyView(emptyView);
                    bnbAdapter.setFooterView(footerView);
                    mAssetdetailRlv.setAdapter(bnbAdapter);
                    bnbAdapter.setOnItemClickListener((adapter, view, position) -> {
                        BnbTransactionRecord.TxBean transaction = bnbAdapter.getItem(position);
                        if (tokenMarketBean != null && transaction != null) {
                            // Value times last price. Example: "0.5" at "300" gives 150.0.
                            BigDecimal decimal = new BigDecimal(transaction.getValue());
                            decimal = decimal.multiply(new BigDecimal(tokenMarketBean.getLast() != null ? tokenMarketBean.getLast() : "0.00"));
                            ARouter.getInstance().build("/bnb/transactionDetail")
                                    .withParcelable("TRANSATION", transaction)
                                    .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(this, decimal))
                                    .navigation();
                        }
                    });
                    mAssetdetailSrl.autoRefresh();
                } else if ("quarenia".equals(blockChainBean.getBlockChain())) {
                    // The match is case-sensitive, so only a token whose symbol is exactly
                    // lower-case "cet" shows the panel.
                    if ("cet".equals(tokenMarketBean.getSymbol())) {
                        updateResourceLabels(true);
                    } else {
                        mEosResourcesLl.setVisibility(View.GONE);
                    }

                    quareNiaAdapter = new QuareNiaTransactionRecordAdapter(R.layout.item_transactionrecord, null);
                    quareNiaAdapter.setEmptyView(emptyView);
                    quareNiaAdapter.setFooterView(footerView);
                    mAssetdetailRlv.setAdapter(quareNiaAdapter);
                    // This chain builds its "CURRENTMONEY" string itself instead of calling
                    // getUnitFormat, so it also checks monetaryUnit for null.
                    quareNiaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            QuareNiaTransactionRecord.TxJson transaction = quareNiaAdapter.getItem(position);
                            if (monetaryUnit != null && tokenMarketBean != null && transaction != null) {
                                // First amount of the first message divided by 10^8. Example:
                                // "250000000" gives 2.5, and at price "3" gives 7.5.
                                BigDecimal decimal = new BigDecimal(transaction.getMsg().get(0).getAmount().get(0).getAmount());
                                decimal = decimal.divide(new BigDecimal(BigInteger.TEN.pow(8)))
                                        .multiply(new BigDecimal(tokenMarketBean.getLast() != null ? tokenMarketBean.getLast() : "0.00"));
                                ARouter.getInstance().build("/quarenia/transactionDetail")
                                        .withParcelable("TRANSATION", transaction)
                                        .withString("CURRENTMONEY", monetaryUnit.getType() == 1 ? String.format("≈ %s %s",
                                                NumberFormatUtils.formatWithScale(decimal, monetaryUnit.getPoint()),
                                                monetaryUnit.getUnit())
                                                : String.format("≈ %s%s", monetaryUnit.getUnit(),
                                                NumberFormatUtils.formatWithScale(decimal, monetaryUnit.getPoint())))
                                        .navigation();
                            }
                        }
                    });
                    mAssetdetailSrl.autoRefresh();
                } else if ("secretnetwork".equals(blockChainBean.getBlockChain())) {
                    if ("SCRT".equals(tokenMarketBean.getSymbol())) {
                        // secretnetwork gets no adapter, so its refresh only reloads the balance.
                        updateResourceLabels(true);
                    } else {
                        mEosResourcesLl.setVisibility(View.GONE);
                    }
                    // Runs onRefresh, which for this chain asks only for the balance.
                    mAssetdetailSrl.autoRefresh();
                } else if ("terra".equals(blockChainBean.getBlockChain())) {
                    // A terra token with an empty address shows the panel; tokens that carry an
                    // address hide it.
                    if (TextUtils.isEmpty(tokenMarketBean.getAddress())) {
                        updateResourceLabels(false);
                    } else {
                        mEosResourcesLl.setVisibility(View.GONE);
                    }
                    mAssetdetailSrl.autoRefresh();
                }
            }
        }

        // Runs outside the token check, passing the node config's record setting and the list to
        // the inherited setAssetsDetailRecord even when no token was passed.
        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);

    }

    /**
     * Resets the three values to "-" until a balance callback fills them, and shows the panel.
     * true selects the free/locked labels used by bnb, quarenia and secretnetwork. false selects the
     * liquid/delegated/undelegating labels used by cosmos, iris, tortaria and terra.
     */
    private void updateResourceLabels(boolean apllyLockedLabel) {
        mEosRefundTv.setText("-");
        mEosStakedTv.setText("-");
        mEosLiquidTv.setText("-");
        mEosResourcesLl.setVisibility(View.VISIBLE);

        if (apllyLockedLabel) {
            mEosLiquidTitleTv.setText(R.string.balance_free);
            mEosStakedTitle.setText(R.string.balances_locked);
            mEosRefundTitleTv.setText(R.string.locked);
        } else {
            mEosLiquidTitleTv.setText(R.string.iris_liquid_placeholder);
            mEosStakedTitle.setText(R.string.iris_delegate_placeholder);
            mEosRefundTitleTv.setText(R.string.iris_indelegating);
        }
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy stops the presenter from reaching this view once it is
        // destroyed.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Nothing is requested when either the token or the chain is missing, and the load-more
        // animation is not stopped here in that case.
        if (tokenMarketBean != null && blockChainBean != null) {
            // Only tortaria passes a page size (50). The other chains pass true so their callbacks
            // append to the existing list. iris, secretnetwork and terra only end the load and
            // load nothing more.
            if ("tortaria".equals(blockChainBean.getBlockChain())) {
                presenter.loadTortariaTransactions(tokenMarketBean, page, pageSize);
            } else if ("bnb".equals(blockChainBean.getBlockChain())) {
                presenter.loadBnbTransactions(tokenMarketBean, page, true);
            } else if ("quarenia".equals(blockChainBean.getBlockChain())) {
                presenter.loadQuareNiaTransactions(tokenMarketBean, page, true);
            } else if ("cosmos".equals(blockChainBean.getBlockChain())) {
                presenter.loadCosmosTransactions(tokenMarketBean, page, true);
            } else if ("iris".equals(blockChainBean.getBlockChain())) {
                // iris has no paged loading
                mAssetdetailSrl.finishLoadMore();
            } else {
                // Reached by secretnetwork, terra and any unlisted chain; they have no paged list,
                // so the animation simply ends.
                mAssetdetailSrl.finishLoadMore();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Undoes the end-of-list state set by a transaction callback, so a new refresh can page
        // again.
        if (!loadMoreTv.isEnabled()) {
            loadMoreTv.setEnabled(true);
            loadMoreTv.setText(R.string.load_more);
            mAssetdetailSrl.setEnableLoadMore(true);
        }
        if (tokenMarketBean != null && blockChainBean != null) {
            // Reset before each request so the first page is requested again and the callbacks
            // count batches from zero.
            page = 0;
            if ("tortaria".equals(blockChainBean.getBlockChain())) {
                // Transactions are requested with pageSize here, the same as in onLoadmore.
                presenter.loadTortariaTransactions(tokenMarketBean, page, pageSize);
                presenter.loadTortariaBalance(tokenMarketBean);
            } else if ("bnb".equals(blockChainBean.getBlockChain())) {
                presenter.loadBnbBalance(tokenMarketBean);
                // false makes returnBnbTransactions replace the list instead of appending to it.
                presenter.loadBnbTransactions(tokenMarketBean, page, false);
            } else if ("quarenia".equals(blockChainBean.getBlockChain())) {
                presenter.loadQuareNiaBalance(tokenMarketBean);
                presenter.loadQuareNiaTransactions(tokenMarketBean, page, false);
            } else if ("cosmos".equals(blockChainBean.getBlockChain())) {
                // false makes returnCosmosTransaction replace the list instead of appending to it.
                presenter.loadCosmosTransactions(tokenMarketBean, page, false);
                presenter.loadCosmosBalance(tokenMarketBean);
            } else if ("iris".equals(blockChainBean.getBlockChain())) {
                // nothing to reload for iris
                if (mAssetdetailSrl.isRefreshing()) {
                    mAssetdetailSrl.finishRefresh();
                }
            } else if ("secretnetwork".equals(blockChainBean.getBlockChain())) {
                // Only the balance is requested, so no transactions callback ends the refresh and
                // it is stopped here.
                presenter.loadSecretBalance(tokenMarketBean);
                if (mAssetdetailSrl.isRefreshing()) {
                    mAssetdetailSrl.finishRefresh();
                }
            } else if ("terra".equals(blockChainBean.getBlockChain())) {
                // Same as secretnetwork: the balance is reloaded and the refresh is stopped at
                // once.
                presenter.loadTerraBalance(tokenMarketBean);
                if (mAssetdetailSrl.isRefreshing()) {
                    mAssetdetailSrl.finishRefresh();
                }
            }
        }

    }

    /**
     * The annotation binds through R2 ids, while the body compares with R ids to tell the three
     * views apart.
     */
    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.receivables_btn) {
            openWalletAddress();
        } else if (id == R.id.tranfer_btn) {
            openTransferList();
        } else if (id == R.id.assetdetail_market_ll) {
            openMarketUrl();
        }
    }

    private void openTransferList() {
        // Passes the current token to the transfer list and opens it with a slide-in-from-bottom
        // animation.
        ARouter.getInstance().build("/cosmos/transList")
                .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    private void openWalletAddress() {
        // Opens the address screen without passing the token.
        ARouter.getInstance().build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();

    }

    private void openMarketUrl() {
        // Does nothing when there is no token or its detail URL is empty.
        if (tokenMarketBean != null && !TextUtils.isEmpty(tokenMarketBean.getDetailUrl())) {
            ARouter.getInstance().build("/main/webviewClient")
                    .withString("URL", tokenMarketBean.getDetailUrl())
                    .navigation();
        }
    }

    @Override
    public void returnCosmosTokenBalance(TokenMarketBean bean, BalanceAndIndex balanceAndIndex) {
        if (balanceAndIndex != null) {
            // Each value goes through NumberFormatUtils.formatFourDecimalsTruncated. A value that
            // is not a valid decimal string throws in the BigDecimal constructor.
            mEosLiquidTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(balanceAndIndex.getBalance())));
            mEosStakedTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(balanceAndIndex.getStaked())));
            mEosRefundTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(balanceAndIndex.getUnStaking())));
        }
        bindBalance(bean);
    }

    /**
     * Called from initViews with the intent's token and from returnCosmosTokenBalance with the
     * presenter's bean. The coin amount comes from bean, but the fiat total and price always come
     * from the tokenMarketBean field.
     */
    private void bindBalance(TokenMarketBean bean) {
        mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(bean.getBalance())));
        mAssetdetailMoneyTv.setText(monetaryUnit
                .getUnitFormat(this,
                        tokenMarketBean.getTotalMoney()));
        mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast()));
    }

    @Override
    public void returnCosmosTransaction(List<CosmosTransactions.CosmosTransaction> transactions, boolean loadMore) {
        if (mAssetdetailSrl.isRefreshing()) {
            mAssetdetailSrl.finishRefresh();
        }
        // Stopping load-more only while it is still running keeps an already finished footer from
        // being finished a second time.
        if (!mAssetdetailSrl.isLoadmoreFinished()) {
            mAssetdetailSrl.finishLoadMore();
        }
        if (transactions != null && !transactions.isEmpty()) {
            // Example: the first refresh batch raises page from 0 to 1, and onLoadmore then
            // requests page 1 with loadMore true, so addData appends.
            page++;
            if (loadMore) {
                cosmosAdapter.addData(transactions);
            } else {
                cosmosAdapter.setNewData(transactions);
            }
        } else {
            // Example: a refresh returning nothing leaves page at 0 and shows the empty view if it
            // is gone. An empty load-more after one batch (page 1) disables the footer text and
            // load-more instead.
            if (page == 0 && emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                loadMoreTv.setEnabled(false);
                mAssetdetailSrl.setEnableLoadMore(false);
                loadMoreTv.setText(R.string.load_more_empty_data);
            }
        }
    }


    @Override
    public void returnTortariaTransactions(List<TortariaTxBean.ItemsBean> itemsBeans, boolean loadMore) {
        if (mAssetdetailSrl.isRefreshing()) {
            mAssetdetailSrl.finishRefresh();
        }
        if (!mAssetdetailSrl.isLoadmoreFinished()) {
            mAssetdetailSrl.finishLoadMore();
        }
        if (itemsBeans != null && !itemsBeans.isEmpty()) {
            page++;
            if (loadMore) {
                tortariaAdapter.addData(itemsBeans);
            } else {
                tortariaAdapter.setNewData(itemsBeans);
            }
        } else {
            if (page == 0 && emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                loadMoreTv.setEnabled(false);
                mAssetdetailSrl.setEnableLoadMore(false);
                loadMoreTv.setText(R.string.load_more_empty_data);
            }
        }
    }

    @Override
    public void returnCoinDexTransactions(List<QuareNiaTransactionRecord.TxJson> txJsons, boolean loadMore) {
        if (mAssetdetailSrl.isRefreshing()) {
            mAssetdetailSrl.finishRefresh();
        }
        if (!mAssetdetailSrl.isLoadmoreFinished()) {
            mAssetdetailSrl.finishLoadMore();
        }
        if (txJsons != null && !txJsons.isEmpty()) {
            page++;
            if (loadMore) {
                quareNiaAdapter.addData(txJsons);
            } else {
                quareNiaAdapter.setNewData(txJsons);
            }
        } else {
            if (page == 0 && emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                loadMoreTv.setEnabled(false);
                mAssetdetailSrl.setEnableLoadMore(false);
                loadMoreTv.setText(R.string.load_more_empty_data);
            }
        }
    }

    @Override
    public void returnBnbTransactions(BnbTransactionRecord transactionRecord, boolean loadMore) {
        if (mAssetdetailSrl.isRefreshing()) {
            mAssetdetailSrl.finishRefresh();
        }
        if (!mAssetdetailSrl.isLoadmoreFinished()) {
            mAssetdetailSrl.finishLoadMore();
        }
        if (transactionRecord != null && transactionRecord.getTx() != null && !transactionRecord.getTx().isEmpty()) {
            page++;
            if (loadMore) {
                bnbAdapter.addData(transactionRecord.getTx());
            } else {
                bnbAdapter.setNewData(transactionRecord.getTx());
            }
        } else {
            if (page == 0 && emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                loadMoreTv.setEnabled(false);
                mAssetdetailSrl.setEnableLoadMore(false);
                loadMoreTv.setText(R.string.load_more_empty_data);
            }
        }
    }

}
