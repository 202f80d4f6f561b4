/*
 * Shows one token's balance, fiat value, price change and transaction history, and routes the
 * screen's buttons to the receive, transfer, market, swap and bridge flows. initViews reads the
 * TokenMarketBean from the intent, fills the header from it, asks the presenter for a fresh
 * balance, and sets up the record list with its adapter. The presenter answers through
 * returnErc20TokenBalance and returnTranRecord. pageIndex is shared by onRefresh, which resets it
 * to 1, and onLoadmore, which advances it before each query. The activity registers with EventBus
 * in initViews and unregisters in onDestroy, and some wallet session event types trigger another
 * balance query.
 */
package com.melnetix.module.heco.ui.activity.assets;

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
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.heco.ui.activity.base.BaseHecoActivity;
import com.melnetix.module.heco.ui.adapter.HecoWalletTransactionRecordAdapter;

import app.token.heco.HecoChainConfig;
import app.wallet.AppDataManager;
import app.wallet.module.heco.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

/**
 * ARouter opens this screen at this path; callers put the token under the "TOKENMARKETBEAN" extra,
 * which initViews reads.
 */
@Route(path = "/heco/assetsDetail")
public class HecoAssetDetailActivity extends BaseHecoActivity implements HecoAssetDetailContract.View2, OnRefreshListener, OnLoadMoreListener {

    @Inject
    HecoAssetDetailPresenter<HecoAssetDetailContract.View2> presenter;
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.assetdetail_toolbar)
    Toolbar           mToolbar;
    @BindView(R.id.assetdetail_number_tv)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(R.id.assetdetail_money_tv)
    AppCompatTextView mAssetdetailMoneyTv;
    @BindView(R.id.receivables_btn)
    AppCompatButton   mReceivablesBtn;
    @BindView(R.id.tranfer_btn)
    AppCompatButton   mTranferBtn;
    @BindView(R.id.assetdetail_rlv)
    RecyclerView      mAssetdetailRlv;
    @BindView(R.id.assetdetail_srl)
    SmartRefreshLayout mAssetdetailSrl;
    @BindView(R.id.item_wallet_price_tv)
    AppCompatTextView mItemWalletPriceTv;
    @BindView(R.id.item_wallet_rose_tv)
    AppCompatTextView mItemWalletRoseTv;
    @BindView(R.id.item_wallet_rose_iv)
    AppCompatImageView mItemWalletRoseIv;
    @BindView(R.id.item_wallet_exchange_tv)
    AppCompatTextView mItemWalletExchangeTv;
    @BindView(R.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R.id.assetdetail_header_ll)
    LinearLayout      mAssetdetailHeaderLl;
    @BindView(R.id.assetdetail_market_ll)
    LinearLayout      mMarketLl;
    @BindView(R.id.toolbar_add_iv)
    AppCompatImageView mAssetsTokenIdIv;
    @BindView(R.id.evm_header_ll)
    LinearLayout       mEvmHeaderLl;

    private HecoWalletTransactionRecordAdapter recordAdapter;

    /**
     * Taken from the intent and null when none was passed; in that case the header values, the
     * adapter's symbol and its decimals are left unset.
     */
    private TokenMarketBean tokenMarket;
    /**
     * Assigned only inside the tokenMarket branch of initViews, so it stays null without a token;
     * the item click checks it before formatting.
     */
    private MonetaryUnitBean monetaryUnit;
    /**
     * Page number sent with each list query: 1 after a refresh, then one higher with each
     * load-more.
     */
    private int pageIndex = 1;
    /**
     * Inflated once in initViews and handed to the adapter; returnTranRecord later switches its
     * visibility.
     */
    private View emptyView;


    /**
     * Opens the market URL in the in-app web view, and does nothing when the URL is null or empty.
     */
    private void openTokenDetailPage() {
        if (!TextUtils.isEmpty(tokenMarket.getMarketUrl())) {
            com.alibaba.android.arouter.launcher.ARouter
                    .getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", tokenMarket.getMarketUrl())
                    .navigation();
        }
    }

    /**
     * Hands the whole token bean to the transfer list screen, which slides in from the bottom.
     */
    private void openTransactionList() {
        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/heco/transList")
                .withParcelable("TOKENMARKETBEAN", tokenMarket)
                .withOptionsCompat(
                        ActivityOptionsCompat.makeCustomAnimation(
                                this,
                                R.anim.anim_slide_in_from_bottom,
                                R.anim.anim_fade_out
                        )
                )
                .navigation();
    }

    private void openWalletAddress() {
        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/main/walletAddress")
                .withOptionsCompat(
                        ActivityOptionsCompat.makeCustomAnimation(
                                this,
                                R.anim.anim_slide_in_from_bottom,
                                R.anim.anim_fade_out
                        )
                )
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

    /**
     * Injection runs first so presenter is set before attachView, and the base class
     * initialization comes last.
     */
    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
        this.presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registration here pairs with the unregister in onDestroy, so onMessageEvent receives
        // session events for as long as the screen lives.
        EventBus.getDefault().register(this);
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");

        if (tokenMarket != null) {

            mEvmHeaderLl.setVisibility(View.VISIBLE);

            // Starts a fresh balance query while the header below is first filled from the bean's
            // cached values; returnErc20TokenBalance later redraws them.
            presenter.queryTokenBalance(tokenMarket);
            mToolbarTitleTv.setText(tokenMarket.getAlias());

            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();



            // The bean's balance must be a decimal string for new BigDecimal to parse it.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarket.getBalance())));

            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getPrice()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarket.getRose()));

            // A change of exactly zero counts as a rise and gets the green color and the bullish
            // icon.
            if (tokenMarket.getRose() < 0) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }

            mItemWalletExchangeTv.setText(tokenMarket.getExchange());

            presenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarket);

        }

        recordAdapter = new HecoWalletTransactionRecordAdapter(R.layout.item_transactionrecord, new ArrayList<>());
        recordAdapter.setWalletAddress(presenter.getActiveWalletAddress());
        if (tokenMarket != null) {
            recordAdapter.setCurrencySymbol(tokenMarket.getAlias());
            // The chain's own coin always uses 18 decimals; any other token uses the decimals
            // stored in its bean.
            if (HecoChainConfig.getSymbol().equals(tokenMarket.getAlias())) {
                recordAdapter.setDecimals(18);
            } else {
                recordAdapter.setDecimals(tokenMarket.getDecimals());
            }
        }
        // Lets the list header stay visible alongside the empty view, while the footer is not
        // shown with it.
        recordAdapter.setHeaderFooterEmpty(true, false);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        recordAdapter.setEmptyView(emptyView);
        // Opens transaction detail with the record, the token symbol and the fiat amount; it does
        // nothing when the unit, the token or the item is missing.
        recordAdapter.setOnItemClickListener((adapter, view, position) -> {
            TransactionRecord item = recordAdapter.getItem(position);
            if (monetaryUnit != null && tokenMarket != null) {
                if (item != null) {
                    // The value is parsed with Numeric.toBigInt, then scaled by the token's decimals (18 for the coin)
                    // and truncated to 8 decimals before multiplying by price. For example,
                    // 1500000000000000000 wei becomes 1.50000000, and at price "2" that gives
                    // 3.00000000. A null price counts as "0.00".
                    BigDecimal value = new BigDecimal(Numeric.toBigInt(item.getValue()));
                    BigDecimal balance = value.movePointLeft(HecoChainConfig.getSymbol().equals(tokenMarket.getAlias()) ? 18 : tokenMarket.getDecimals()).setScale(8, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(tokenMarket.getPrice() != null ? tokenMarket.getPrice() : "0.00"));
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/heco/transDetail")
                            .withParcelable("TRANSATION", item)
                            .withString("ALIAS", tokenMarket.getAlias())
                            .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(this, balance))
                            .navigation();
                }
            }
        });

        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(recordAdapter);
        mAssetdetailSrl.setOnRefreshListener((OnRefreshListener) this);
        // Load-more runs only on an explicit pull, not automatically when the list reaches its
        // end.
        mAssetdetailSrl.setEnableAutoLoadMore(false);
        mAssetdetailSrl.setEnableHeaderTranslationContent(true);
        mAssetdetailSrl.setEnableFooterTranslationContent(true);

        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops events from arriving before the presenter is detached.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page advances before the query, so the first load-more after a refresh asks for page
        // 2.
        pageIndex++;
        presenter.queryTokenBalance(tokenMarket, pageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Event types 8, 22 and 21 all lead to the same balance query for the current token; all
        // other types are ignored.
        if (event.getType() == 8 || event.getType() == 22) {
            presenter.queryTokenBalance(tokenMarket);
        } else if (event.getType() == 21) {
            presenter.queryTokenBalance(tokenMarket);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging, so the next load-more continues from page 2.
        pageIndex = 1;
        presenter.queryTokenBalance(tokenMarket, pageIndex);
    }

    @OnClick({R.id.receivables_btn, R.id.tranfer_btn, R.id.assetdetail_market_ll, R.id.evm_swap_ll, R.id.evm_bridge_ll})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.receivables_btn) {
            openWalletAddress();
        } else if (i == R.id.tranfer_btn) {
            openTransactionList();
        } else if (i == R.id.assetdetail_market_ll) {
            openTokenDetailPage();
        } else if (i == R.id.evm_swap_ll) { //swap
            // Swap and bridge need the token's contract address, so they do nothing without a
            // token.
            if (tokenMarket != null)
                presenter.loadDexsForCurrentChain(tokenMarket.getAddress());
        } else if (i == R.id.evm_bridge_ll) { //bridge
            if (tokenMarket != null)
                presenter.loadDexsForToken(tokenMarket.getAddress(), tokenMarket);
        }
    }

    @Override
    public void returnErc20TokenBalance(BalanceAndIndex balance) {
        // A null result leaves the header as it is. Otherwise the new balance is stored in the
        // bean, and the number, fiat total and price lines are redrawn from that bean.
        if (balance != null) {
            tokenMarket.setBalance(balance.getBalance());
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarket.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getPrice()));
        }
    }

    @Override
    public void returnTranRecord(List<TransactionRecord> records) {
        // Sorts newest first by comparing timestamps in reverse, then replaces the adapter's whole
        // list with this batch. A null or empty batch keeps the current rows and only makes the
        // empty view visible.
        if (records != null && records.size() > 0) {
            Collections.sort(records, new Comparator<TransactionRecord>() {
                @Override
                public int compare(TransactionRecord o1, TransactionRecord o2) {
                    return o2.getTimestamp().compareTo(o1.getTimestamp());
                }
            });
            recordAdapter.setNewData(records);
            emptyView.setVisibility(View.GONE);
        } else {
            if (emptyView.getVisibility() == View.GONE)
                emptyView.setVisibility(View.VISIBLE);
        }
        // Both finish calls run on every result, so whichever of refresh or load-more started the
        // query gets its indicator stopped.
        mAssetdetailSrl.finishRefresh();
        mAssetdetailSrl.finishLoadMore();
    }

}
