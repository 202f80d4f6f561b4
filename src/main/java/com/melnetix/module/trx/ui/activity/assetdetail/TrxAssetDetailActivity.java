/*
 * Shows one asset on the TRON network: its balance, fiat value, price and price change, and, for
 * TRX itself, the frozen and available amounts. Below that sits a paged list of the wallet's
 * transactions for the token. initViews reads the token and amounts from the launching intent,
 * draws the header, sets up the list and requests a refresh. onRefresh and onLoadmore pick a
 * presenter call by token kind. The presenter's answers arrive through returnTransactionData,
 * returnTrc20Token and returnTrxAccountInfo, which rewrite the shared token bean, the page
 * counters and the frozen and available amounts, and redraw the screen.
 */
package com.melnetix.module.trx.ui.activity.assetdetail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.trx.TrxAccountInfoBean;
import com.melnetix.module.common.bean.trx.TrxTransactionRecord;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.trx.ui.activity.base.BaseTrxActivity;
import com.melnetix.module.trx.ui.adapter.TrxWalletTransactionRecordAdapter;

import app.wallet.AppDataManager;
import app.wallet.module.trx.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.tron.protos.Protocol;

@Route(path = "/trx/assetsDetail")
public class TrxAssetDetailActivity extends BaseTrxActivity implements TrxAssetDetailContract.View2, com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener, com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener {
    /**
     * ButterKnife fills these view fields from the given resource ids. Each id has to name a view
     * in the layout returned by getLayoutId, or the binding fails.
     */
    @BindView(2131427487)
    Toolbar mToolbar;

    @BindView(2131428344)
    AppCompatImageView mAssetsTokenIdIv;

    @BindView(2131428356)
    AppCompatTextView mToolbarTitleTv;

    @BindView(2131428343)
    AppCompatTextView mToolbarActionTv;

    @BindView(2131427929)
    AppCompatTextView mItemWalletExchangeTv;

    @BindView(2131427931)
    AppCompatImageView mItemWalletRoseIv;

    @BindView(2131427930)
    AppCompatTextView mItemWalletPriceTv;

    @BindView(2131427932)
    AppCompatTextView mItemWalletRoseTv;

    @BindView(2131427483)
    AppCompatTextView mAssetdetailMoneyTv;

    @BindView(2131427484)
    AppCompatTextView mAssetdetailNumberTv;

    @BindView(2131427481)
    LinearLayout mAssetdetailHeaderLl;

    @BindView(2131427745)
    LinearLayout mResourceLl;

    @BindView(2131428456)
    AppCompatTextView mAvaiableTv;

    @BindView(2131428464)
    AppCompatTextView mFreezeTv;

    @BindView(2131428137)
    AppCompatTextView mRecentTransactionRecordsTv;

    @BindView(2131428128)
    AppCompatButton mReceivablesBtn;

    @BindView(2131428365)
    AppCompatButton mTranferBtn;

    @BindView(2131428062)
    LinearLayout mMarketLl;

    @BindView(2131427485)
    RecyclerView mAssetdetailRlv;

    @BindView(2131427486)
    SmartRefreshLayout mAssetdetailSrl;

    /**
     * Set by initInjector, which has to run before initViews, because initViews calls the
     * presenter right away.
     */
    @Inject
    TrxAssetDetailPresenter<TrxAssetDetailContract.View2> presenter;

    /**
     * The token being shown, read from the intent. When it is null the header is left blank and
     * both refresh and load-more request nothing. Its balance is overwritten by the presenter
     * callbacks, and the same object is handed on to the transfer screen.
     */
    private TokenMarketBean tokenMarketBean;
    private TrxWalletTransactionRecordAdapter recordAdapter;
    private View emptyView;
    private AppCompatTextView loadMoreTv;
    private MonetaryUnitBean monetaryUnit;
    /**
     * Frozen and available TRX in the chain's smallest unit. The screen divides them by 1,000,000,
     * so 2,500,000 shows as 2.5000. They are seeded from the intent and recomputed by
     * returnTrxAccountInfo.
     */
    private long freezeAmount = 0L;
    private long availableAmount = 0L;

    /**
     * Paging cursors. page starts at 1 and drives the TRX and TRC10 requests; pageOffset starts at
     * 0 and drives the TRC20 requests. Both are reset on refresh and both go up by one after each
     * non-empty result. After one page of data, page is 2 and pageOffset is 1.
     */
    private int page = 1;
    private int pageOffset = 0;

    /**
     * 打开行情详情页
     */
    private void openMarket() {

        // Opens the market web page only when the token carries a non-empty detail URL; otherwise
        // the tap does nothing.
        if (tokenMarketBean != null && !TextUtils.isEmpty(tokenMarketBean.getDetailUrl())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                    .withString("URL", tokenMarketBean.getDetailUrl())
                    .withOptionsCompat(
                            androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(
                                    this,
                                    R.anim.anim_slide_in_from_bottom,
                                    R.anim.anim_fade_out
                            )
                    )
                    .navigation();
        }
    }

    /**
     * 打开转账界面
     */
    private void openTransferList() {
        // The transfer list receives the whole token bean under TOKENMARKETBEAN, the same key this
        // screen reads when it starts.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/trx/trxTransferListPath")
                .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                .withOptionsCompat(
                        androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(
                                this,
                                R.anim.anim_slide_in_from_bottom,
                                R.anim.anim_fade_out
                        )
                )
                .navigation();
    }

    /**
     * 打开收款页
     */
    private void openWalletAddress() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/walletAddress")
                .withOptionsCompat(
                        androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(
                                this,
                                R.anim.anim_slide_in_from_bottom,
                                R.anim.anim_fade_out
                        )
                )
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.trx_activity_assetdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        // Injection must fill the presenter field before attachView is called on it. Reversing
        // these two lines would dereference a null field.
        getTrxActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");

        // Both amounts default to 0 when the extras are absent, so the frozen and available rows
        // then read 0.0000.
        freezeAmount = getIntent().getLongExtra("TRX_FREEZE_AMOUNT", 0);
        availableAmount = getIntent().getLongExtra("TRX_AVAIABLE_AMOUNT", 0);

        // Header values are drawn only when a token was passed. The frozen and available rows and
        // the list setup further down run either way.
        if (tokenMarketBean != null) {
            presenter.initGrpc();
            mToolbarTitleTv.setText(tokenMarketBean.getAlias());

            // The frozen and available resource row appears only when the token's alias is exactly
            // TRX.
            mResourceLl.setVisibility(
                    TextUtils.equals(tokenMarketBean.getAlias(), "TRX") ?
                            View.VISIBLE : View.GONE
            );

            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

            // The balance string is parsed as a BigDecimal, so it has to be numeric. A null or
            // non-numeric balance throws here.
            mAssetdetailNumberTv.setText(
                    NumberFormatUtils.formatFourDecimalsTruncated(
                            new BigDecimal(tokenMarketBean.getBalance())
                    )
            );

            mAssetdetailMoneyTv.setText(
                    monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney())
            );

            mItemWalletPriceTv.setText(
                    monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast())
            );

            mItemWalletRoseTv.setText(
                    String.format(
                            getString(R.string._2f_percent),
                            tokenMarketBean.getPercentChange()
                    )
            );

            // A negative change is shown in red with the bearish icon. Zero and positive changes
            // are shown in green with the bullish icon.
            if (tokenMarketBean.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(
                        androidx.core.content.ContextCompat.getColor(this, R.color.primary_colors_red)
                );
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(
                        androidx.core.content.ContextCompat.getColor(this, R.color.primary_colors_green)
                );
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }

            mItemWalletExchangeTv.setText(tokenMarketBean.getExchange());

            presenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarketBean);
        }

        // Dividing by 1,000,000 is exact, because the divisor is a power of ten. The scale is then
        // cut to four places, rounding down, so 1,234,567 becomes 1.2345.
        mFreezeTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(
                new BigDecimal(freezeAmount).divide(new BigDecimal(1000000))
                        .setScale(4, BigDecimal.ROUND_DOWN)
        ));
        mAvaiableTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(
                new BigDecimal(availableAmount).divide(new BigDecimal(1000000))
                        .setScale(4, BigDecimal.ROUND_DOWN)
        ));

        // The adapter starts with no data. The empty view and the load-more footer are attached to
        // it before it is handed to the RecyclerView.
        recordAdapter = new TrxWalletTransactionRecordAdapter(
                R.layout.item_transactionrecord,
                null
        );
        emptyView = LayoutInflater.from(this).inflate(
                R.layout.empty_transrecord_data,
                null,
                false
        );
        recordAdapter.setEmptyView(emptyView);

        recordAdapter.setAddress(presenter.getActiveWalletAddress());

        View footerView = LayoutInflater.from(this).inflate(
                R.layout.include_assetdetail_footer,
                null,
                false
        );
        loadMoreTv = footerView.findViewById(R.id.load_more_tv);
        // Tapping the footer text asks the refresh layout to load more, which runs the same
        // onLoadmore path that scrolling uses.
        loadMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAssetdetailSrl.autoLoadMore();
            }
        });
        recordAdapter.addFooterView(footerView);

        // Opens the transaction detail page with the record and its fiat value, which is the
        // record value times the last price, or times 0.00 when no price is known. A value of 5 at
        // a price of 2.10 gives 10.50 before formatting. Nothing opens unless the monetary unit,
        // the token and the item are all present.
        recordAdapter.setOnItemClickListener((adapter, view, position) -> {
            TrxTransactionRecord item = recordAdapter.getItem(position);
            if (monetaryUnit != null && tokenMarketBean != null && item != null) {
                BigDecimal currentMoney = new BigDecimal(item.getValue())
                        .multiply(new BigDecimal(tokenMarketBean.getLast() != null ? tokenMarketBean.getLast() : "0.00"));

                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/trx/transactionDetailPath")
                        .withParcelable("TRANSATION", item)
                        .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(this, currentMoney))
                        .withOptionsCompat(
                                androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(
                                        this,
                                        R.anim.anim_slide_in_from_bottom,
                                        R.anim.anim_fade_out
                                )
                        )
                        .navigation();
            }
        });

        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(recordAdapter);

        mAssetdetailSrl.setOnRefreshListener(this);
        mAssetdetailSrl.setOnLoadMoreListener(this);

        // The pull gesture for refresh is disabled. Load-more stays on, both manually and
        // automatically as the list nears its end.
        mAssetdetailSrl.setEnableRefresh(false);
        mAssetdetailSrl.setEnableAutoLoadMore(true);
        mAssetdetailSrl.setEnableLoadMore(true);


        // Requests a refresh, which the listener set above handles in onRefresh by resetting the
        // paging and fetching the first page.
        mAssetdetailSrl.autoRefresh();

        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in initInjector.
        presenter.detachView();
    }

    @Override
    public void onLoadmore(com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout refreshlayout) {

        // Chooses the source by token kind. The TRX symbol pages by page with the fixed key trx,
        // TRC20 tokens page by pageOffset, and TRC10 tokens page by page keyed by the token
        // address. Any other kind loads nothing. The trailing flag is true here and false in
        // onRefresh.
        if (tokenMarketBean != null) {

            if (TextUtils.equals(tokenMarketBean.getSymbol(), "TRX")) {
                //加载TRX交易记录
                presenter.loadTransactions(tokenMarketBean, page, "trx", true);
            } else if (TextUtils.equals(tokenMarketBean.getSubType(), "TRC20")) {
                presenter.loadTrc20Transactions(tokenMarketBean, pageOffset, true);
            } else if (TextUtils.equals(tokenMarketBean.getSubType(), "TRC10")) {
                presenter.loadTransactions(tokenMarketBean, page, tokenMarketBean.getAddress(), true);
            }
        }
    }

    @Override
    public void onRefresh(com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout refreshlayout) {

        // An earlier empty load-more disables the footer and load-more. A refresh turns both back
        // on and restores the normal label before reloading.
        if (!loadMoreTv.isEnabled()) {
            loadMoreTv.setEnabled(true);
            loadMoreTv.setText(R.string.load_more);
            mAssetdetailSrl.setLoadMoreEnabled(true);
        }

        if (tokenMarketBean != null) {
            // Both cursors go back to the first page, so the refreshed list starts over.
            page = 1;
            pageOffset = 0;

            if (TextUtils.equals(tokenMarketBean.getSymbol(), "TRX")) {
                //加载TRX交易记录
                presenter.loadTransactions(tokenMarketBean, page, "trx", false);
                // Besides the transactions, the TRX and TRC10 branches reload the account info,
                // and the TRC20 branch queries the token balance, so the header numbers are
                // refreshed as well.
                presenter.loadAccountInfo();
            } else if (TextUtils.equals(tokenMarketBean.getSubType(), "TRC20")) {
                //加载TRC20 交易记录
                presenter.queryTrc20Balance(tokenMarketBean);
                presenter.loadTrc20Transactions(tokenMarketBean, pageOffset, false);
            } else if (TextUtils.equals(tokenMarketBean.getSubType(), "TRC10")) {
                //加载TRC10 交易记录
                presenter.loadTransactions(tokenMarketBean, page, tokenMarketBean.getAddress(), false);
                presenter.loadAccountInfo();
            }
        }

    }

    @OnClick({R.id.receivables_btn, R.id.tranfer_btn, R.id.ontassetdetail_market_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.receivables_btn) {
            openWalletAddress();
        } else if (id == R.id.tranfer_btn) {
            //打开转账列表
            openTransferList();
        } else if (id == R.id.ontassetdetail_market_ll) {
            openMarket();
        }
    }

    @Override
    public void returnTransactionData(List<TrxTransactionRecord> data, boolean isLoadmore) {

        // Whichever request produced this result, any running refresh or load-more spinner is
        // stopped first, including when the data is empty.
        if (mAssetdetailSrl.isRefreshing()) {
            mAssetdetailSrl.finishRefresh();
        }
        if (mAssetdetailSrl.isLoading()) {
            mAssetdetailSrl.finishLoadMore();
        }
        if (mAssetdetailSrl.isNoMoreData()) {
            mAssetdetailSrl.finishLoadMoreWithNoMoreData();
        }

        // An empty result while the cursors are still at the first page shows the empty view,
        // provided it is currently hidden. Any other empty result disables the footer and
        // load-more and shows the no-more-data label. That includes an empty first page whose
        // empty view is already visible. For example, after two pages of data (page 3, pageOffset
        // 2), an empty answer ends paging.
        if (data == null || data.isEmpty()) {
            if ((page == 1 || pageOffset == 0) && emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                loadMoreTv.setEnabled(false);
                mAssetdetailSrl.setLoadMoreEnabled(false);
                loadMoreTv.setText(R.string.load_more_empty_data);
            }
        } else {
            // The cursors move only on non-empty data, so an empty answer asks for the same page
            // the next time.
            page++;
            pageOffset++;

            // Load-more results are appended to the list; a refresh result replaces it.
            if (isLoadmore) {
                recordAdapter.addData(data);
            } else {
                recordAdapter.setNewData(data);
            }

            // The recent-records heading appears once any data has arrived, and nothing in this
            // class hides it again.
            if (mRecentTransactionRecordsTv.getVisibility() == View.GONE) {
                mRecentTransactionRecordsTv.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void returnTrc20Token(String amount, TokenMarketBean trc20Token) {

        // A null amount leaves the header as it was.
        if (amount != null) {
            mResourceLl.setVisibility(
                    TextUtils.equals(tokenMarketBean.getAlias(), "TRX") ?
                            View.VISIBLE : View.GONE
            );

            if (trc20Token != null) {
                // The stored balance changes only when the returned token has the same alias as
                // the one shown. The header is redrawn from the bean in either case.
                if (TextUtils.equals(trc20Token.getAlias(), tokenMarketBean.getAlias())) {

                    String balance = String.valueOf(amount);
                    tokenMarketBean.setBalance(balance);
                }
            }
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(
                    new BigDecimal(tokenMarketBean.getBalance())
            ));

            mAssetdetailMoneyTv.setText(
                    monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney())
            );

            mItemWalletPriceTv.setText(
                    monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast())
            );

        }
    }

    @Override
    public void returnTrxAccountInfo(TrxAccountInfoBean trxAccountInfo) {
        if (trxAccountInfo != null) {
            mResourceLl.setVisibility(
                    TextUtils.equals(tokenMarketBean.getAlias(), "TRX") ?
                            View.VISIBLE : View.GONE
            );

            // The balance starts at 0, so a non-TRX token that is absent from the account's asset
            // map shows as zero.
            String balance = "0";
            if (TextUtils.equals(tokenMarketBean.getAlias(), "TRX")) {
                // For TRX the shown balance is the liquid balance plus the freezeAmount held
                // before this call, taken from the intent or from the previous update;
                // freezeAmount is recomputed further down. For example, 3,000,000 liquid plus
                // 1,000,000 frozen gives 4.
                BigDecimal trxbalance = new BigDecimal(
                        (trxAccountInfo.getAccount().getBalance() + freezeAmount)
                ).divide(new BigDecimal(1000000));

                balance = String.valueOf(trxbalance.toPlainString());
            }

            //balance 设置代币金额
            for (Map.Entry<String, Long> entryb : trxAccountInfo.getAccount().getAssetV2Map().entrySet()) {

                // Asset entries are matched on the token address, and the first match ends the
                // loop. The raw amount is scaled by 10 to the token's decimals and rounded down at
                // that many places, so 123456 with 3 decimals gives 123.456.
                if (TextUtils.equals(entryb.getKey(), tokenMarketBean.getAddress())) {

                    double divisor = Math.pow(10, tokenMarketBean.getDecimals() * 1.0);
                    BigDecimal tbalance = new BigDecimal(
                            entryb.getValue().longValue()
                    ).divide(new BigDecimal(divisor),
                            tokenMarketBean.getDecimals(),
                            BigDecimal.ROUND_DOWN);

                    balance = String.valueOf(tbalance.toPlainString());
                    break;
                }
            }

            // Overwriting the bean's balance means later redraws, and the bean passed to the
            // transfer screen, see the new value.
            tokenMarketBean.setBalance(balance);
            //设置代币数值
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(
                    new BigDecimal(tokenMarketBean.getBalance())
            ));

            mAssetdetailMoneyTv.setText(
                    monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney())
            );

            mItemWalletPriceTv.setText(
                    monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast())
            );

            //更新资源
            if (tokenMarketBean.getAlias().equals("TRX")) {
                // The frozen amount is rebuilt from zero. It is the sum of every frozen entry,
                // plus the energy-frozen balance when the account has one. The available amount is
                // the liquid balance alone.
                freezeAmount = 0;
                availableAmount = trxAccountInfo.getAccount().getBalance();
                //获取冻结的数量
                Protocol.Account.Frozen frozen;
                for (int i = 0; i < trxAccountInfo.getAccount().getFrozenList().size(); i++) {
                    frozen = trxAccountInfo.getAccount().getFrozenList().get(i);
                    freezeAmount += frozen.getFrozenBalance();
                }

                if (trxAccountInfo.getAccount().getAccountResource().hasFrozenBalanceForEnergy()) {
                    frozen = trxAccountInfo.getAccount().getAccountResource().getFrozenBalanceForEnergy();
                    freezeAmount += frozen.getFrozenBalance();
                }

                BigDecimal freezeBd = new BigDecimal(freezeAmount).divide(new BigDecimal(1000000)).setScale(4, BigDecimal.ROUND_DOWN);
                mFreezeTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(freezeBd));

                BigDecimal availableBd = new BigDecimal(availableAmount).divide(new BigDecimal(1000000)).setScale(4, BigDecimal.ROUND_DOWN);
                mAvaiableTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(availableBd));

                // When the screen was opened from adding an asset, the headline number shows
                // frozen plus available at four places instead of the balance computed above. For
                // example, 1.5000 plus 2.2500 shows as 3.7500.
                if (getIntent().getBooleanExtra("from_add_asset", false)) {
                    mAvaiableTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(availableBd));
                    mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(
                            freezeBd.add(availableBd)
                    ));
                    mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));
                }
            }
        }

    }
}
