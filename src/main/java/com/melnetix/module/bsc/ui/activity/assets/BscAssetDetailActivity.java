/*
 * Shows one BSC token's balance, value, price change and transaction history, and routes to the
 * receive, transfer, market, swap and bridge screens. The token arrives as a parcelable intent
 * extra and is drawn into the header in initViews. Its balance and paged transaction records are
 * fetched through the presenter, which answers through returnErc20TokenBalance and
 * returnTranRecord. The refresh layout drives paging through onRefresh and onLoadmore, which share
 * the pageIndex counter. The view is attached to the presenter right after injection and detached,
 * together with the EventBus registration, in onDestroy.
 */
package com.melnetix.module.bsc.ui.activity.assets;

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
import com.melnetix.module.bsc.ui.activity.base.BaseBscActivity;
import com.melnetix.module.bsc.ui.adapter.BscWalletTransactionRecordAdapter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.web3j.utils.Numeric;

import app.wallet.AppDataManager;
import app.kit.core.res.R;
import app.kit.core.res.R2;

@Route(path = "/bsc/assetsDetail")
public class BscAssetDetailActivity extends BaseBscActivity implements AssetDetailContract.AssetDetailView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Set by the activity component in initInjector and null before that call.
     */
    @Inject
    BscAssetDetailPresenter<AssetDetailContract.AssetDetailView> presenter;

    /**
     * Assigned only when a token was passed in. It formats the money amounts on this screen,
     * including those in the balance-update callback and the value sent to the transaction detail
     * page.
     */
    private MonetaryUnitBean monetaryUnit;

    /**
     * Page requested from the presenter. It is reset to 1 on refresh and raised by one on each
     * load-more, so it names the last page asked for.
     */
    private int pageIndex = 1;

    /**
     * Placeholder that the adapter shows when the list is empty; returnTranRecord toggles its
     * visibility.
     */
    private View emptyView;

    /**
     * The token being shown, read from the intent; its balance is overwritten when a fresh balance
     * arrives.
     */
    private TokenMarketBean tokenMarketBean;

    private BscWalletTransactionRecordAdapter transactionAdapter;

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
    @BindView(R2.id.evm_header_ll)
    LinearLayout mEvmHeaderLl;

    private void openTokenDetailPage() {
        // With no detail URL, a click on the market row does nothing.
        if (!TextUtils.isEmpty(tokenMarketBean.getDetailUrl())) {
            ARouter.getInstance().build("/main/webviewClient")
                    .withString("URL", tokenMarketBean.getDetailUrl()).navigation();
        }
    }

    private void openTransactionList() {
        // Forwards the same token under the same extra key this activity reads, with a slide-up
        // entry animation.
        ARouter.getInstance().build("/bsc/transList").withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
    }

    private void openWalletAddress() {
        ARouter.getInstance().build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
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
        // Injection must come first because attachView is called on the injected field; the base
        // initInjector runs last.
        getActivityComponent().injectBscAssetDetailActivity(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered before anything else and unregistered in onDestroy, so event delivery matches
        // the activity's lifetime.
        EventBus.getDefault().register(this);

        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");

        if (tokenMarketBean != null) {
            // The balance fetch starts before the header is drawn from the cached bean values; the
            // fresh result later replaces them in returnErc20TokenBalance.
            presenter.getTokenBalance(tokenMarketBean);
            mToolbarTitleTv.setText(tokenMarketBean.getAlias());
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

            // The balance string is parsed as a BigDecimal, so a null or non-numeric balance
            // throws here.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarketBean.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarketBean.getPercentChange()));
            // Only a negative change shows red with the bearish icon; zero counts as a rise and
            // shows green.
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
        mEvmHeaderLl.setVisibility(View.VISIBLE);
        // Starts with an empty list; records arrive later through returnTranRecord.
        transactionAdapter = new BscWalletTransactionRecordAdapter(R.layout.item_transactionrecord, new ArrayList<>());
        // The adapter gets the active wallet address, token symbol and decimals before any records
        // are bound.
        transactionAdapter.setCurrentAddress(presenter.getActiveWalletAddress());
        transactionAdapter.setCoinSymbol(tokenMarketBean.getAlias());
        // The native BNB coin always uses 18 decimals
        if ("BNB".equals(tokenMarketBean.getAlias())) {
            transactionAdapter.setDecimals(18);
        } else {
            transactionAdapter.setDecimals(tokenMarketBean.getDecimals());
        }
        transactionAdapter.setHeaderFooterEmpty(true, false);
        // Inflated without a parent because the adapter hosts it as its empty view.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        transactionAdapter.setEmptyView(emptyView);
        transactionAdapter.setOnItemClickListener((adapter, view, position) -> {
            TransactionRecord record = transactionAdapter.getItem(position);
            String currentMoney;
            // A click is ignored when the unit, the token or the record is missing.
            if (monetaryUnit != null && tokenMarketBean != null && record != null) {
                // The record value is a hex quantity divided by 10 to the token's decimals (18 for
                // BNB) and truncated to 8 places.
                // For example, with 18 decimals, 1234567891234567891 becomes 1.23456789, and at a last price of 2
                // that gives 2.46913578. A missing price counts as 0.
                BigDecimal value = new BigDecimal(Numeric.toBigInt(record.getValue()))
                        .movePointLeft("BNB".equals(tokenMarketBean.getAlias()) ? 18 : tokenMarketBean.getDecimals())
                        .setScale(8, BigDecimal.ROUND_DOWN)
                        .multiply(new BigDecimal(tokenMarketBean.getLast() != null ? tokenMarketBean.getLast() : "0.00"));

                // Formatted in the chosen monetary unit, then passed with the record and the token
                // alias to the detail route.
                currentMoney = monetaryUnit.getUnitFormat(this, value);

                ARouter.getInstance().build("/bsc/transDetail").withParcelable("TRANSATION", record)
                        .withString("ALIAS", tokenMarketBean.getAlias())
                        .withString("CURRENTMONEY", currentMoney).navigation();
            }
        });
        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(transactionAdapter);
        mAssetdetailSrl.setOnRefreshListener((OnRefreshListener) this);
        // Auto load-more is off, so later pages load only when the user pulls up.
        mAssetdetailSrl.setEnableAutoLoadmore(false);
        mAssetdetailSrl.setEnableLoadmore(true);
        mAssetdetailSrl.setEnableRefresh(true);
        // Fires the refresh listener, so the first page is requested through onRefresh rather than
        // directly here.
        mAssetdetailSrl.autoRefresh();

        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    @Override
    public void onDestroy() {
        // The EventBus registration and the presenter's view are both released before the base
        // class tears the activity down.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The counter moves forward before the request, so the first load-more after a refresh
        // asks for page 2.
        pageIndex++;
        presenter.getTransactionRecords(tokenMarketBean, pageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession sessionEvent) {
        if (sessionEvent.getType() != 8 && sessionEvent.getType() != 22) {
            sessionEvent.getType();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1.
        pageIndex = 1;
        presenter.getTransactionRecords(tokenMarketBean, pageIndex);
    }

    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll, R2.id.evm_swap_ll, R2.id.evm_bridge_ll})
    public void onViewClicked(View view) {
        // Dispatches by clicked view id; swap and bridge need a token address and do nothing
        // without one.
        int i = view.getId();
        if (i == R.id.receivables_btn) {
            openWalletAddress();
        } else if (i == R.id.tranfer_btn) {
            openTransactionList();
        } else if (i == R.id.assetdetail_market_ll) {
            openTokenDetailPage();
        } else if (i == R.id.evm_swap_ll) {
            if (tokenMarketBean != null) {
                // Swap looks up DEXs on the current chain for this token address, while bridge
                // also passes the whole token bean.
                presenter.loadDexsForCurrentChain(tokenMarketBean.getAddress());
            }
        } else if (i == R.id.evm_bridge_ll) {
            if (tokenMarketBean != null) {
                presenter.loadDexsForToken(tokenMarketBean.getAddress(), tokenMarketBean);
            }
        }
    }

    @Override
    public void returnErc20TokenBalance(BalanceAndIndex balanceAndIndex) {
        // A null result leaves the header unchanged. Otherwise the new balance is written into the
        // bean before the balance, total and price texts are redrawn from it.
        if (balanceAndIndex != null) {
            tokenMarketBean.setBalance(balanceAndIndex.getBalance());
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarketBean.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast()));
        }
    }

    @Override
    public void returnTranRecord(List<TransactionRecord> records) {
        // A null or empty page leaves the adapter data as it is and only makes sure the empty view
        // is shown.
        if (records != null && records.size() > 0) {
            // Newest records first
            Collections.sort(records, new Comparator<TransactionRecord>() {
                @Override
                public int compare(TransactionRecord o1, TransactionRecord o2) {
                    // Comparing o2 against o1 reverses the natural timestamp order, giving the
                    // descending sort.
                    return o2.getTimestamp().compareTo(o1.getTimestamp());
                }
            });
            // The sorted page replaces the adapter's whole data set.
            transactionAdapter.setNewData(records);
            emptyView.setVisibility(View.GONE);
        } else if (emptyView.getVisibility() == View.GONE) {
            emptyView.setVisibility(View.VISIBLE);
        }
        // Both indicators are stopped because this one callback serves both refresh and load-more
        // requests.
        mAssetdetailSrl.finishRefresh();
        mAssetdetailSrl.finishLoadmore();
    }
}
