/*
 * Shows one Dalritor token's balance, fiat value, price change and transaction history, and routes
 * to the receive, transfer, token web page and transaction detail screens. initViews reads the
 * TOKENMARKETBEAN parcel, fills the header from it, builds the list adapter and starts an
 * automatic refresh. The presenter answers through returnBalance, returnErc20TokenBalance and
 * returnDalritorTransation. Refresh and load-more share pageIndex: onRefresh resets it to 0,
 * onLoadmore raises it, and the transaction callback reads it to decide between rebuilding and
 * appending. The activity registers on EventBus in initViews and unregisters in onDestroy, and
 * some WalletSession events restart the refresh.
 */
package com.melnetix.module.dalritor.ui.activity.assets;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.dalritor.DalritorPendingTransactionBean;
import com.melnetix.module.common.bean.dalritor.DalritorTransactionBean;
import com.melnetix.module.common.bean.dalritor.DalritorTransferRecord;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.dalritor.ui.activity.base.BaseDalriTorActivity;
import com.melnetix.module.dalritor.ui.adapter.DalritorTransationAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.AppDataManager;
import app.wallet.core.dalritor.R;

/**
 * Detail screen for one Dalritor token: balance header, market row and a paged transaction list.
 * Without the TOKENMARKETBEAN extra, the header is never filled.
 */
@Route(path = "/dalritor/assetsDetail")
public class DalriTorAssetDetailActivity extends BaseDalriTorActivity implements DalriTorAssetDetailContract.View2, OnRefreshListener, OnLoadMoreListener {

    /**
     * Attached to this view in initInjector and detached in onDestroy; every data request on this
     * screen goes through it.
     */
    @Inject
    DalriTorAssetDetailPresenter<DalriTorAssetDetailContract.View2> presenter;

    @BindView(R.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;

    /**
     * Read from the intent extra in initViews. It is null when the extra is absent, and then item
     * clicks and the token detail link do nothing.
     */
    private TokenMarketBean tokenMarketBean;

    @BindView(R.id.assets_token_id_iv)
    AppCompatImageView mAssetsTokenIdIv;
    @BindView(R.id.assetdetail_money_tv)
    AppCompatTextView mAssetdetailMoneyTv;
    @BindView(R.id.assetdetail_number_tv)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(R.id.item_wallet_price_tv)
    AppCompatTextView mItemWalletPriceTv;
    @BindView(R.id.item_wallet_rose_iv)
    AppCompatImageView mItemWalletRoseIv;
    @BindView(R.id.item_wallet_rose_tv)
    AppCompatTextView mItemWalletRoseTv;
    @BindView(R.id.item_wallet_exchange_tv)
    AppCompatTextView mItemWalletExchangeTv;
    @BindView(R.id.assetdetail_market_ll)
    LinearLayout mMarketLl;
    @BindView(R.id.assetdetail_header_ll)
    LinearLayout mAssetdetailHeaderLl;
    @BindView(R.id.receivables_btn)
    AppCompatButton mReceivablesBtn;
    @BindView(R.id.tranfer_btn)
    AppCompatButton mTranferBtn;
    @BindView(R.id.assetdetail_rlv)
    RecyclerView mAssetdetailRlv;
    @BindView(R.id.assetdetail_srl)
    SmartRefreshLayout mAssetdetailSrl;
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Fetched only when tokenMarketBean is present; item clicks are ignored while it is null.
     */
    private MonetaryUnitBean monetaryUnit;

    /**
     * Zero-based page number shared by refresh, load-more and the transaction callback.
     */
    private int pageIndex = 0;

    private DalritorTransationAdapter transactionAdapter;

    /**
     * Shown by returnDalritorTransation when page 0 has no confirmed transactions, even if pending
     * rows exist.
     */
    private View emptyView;

    /**
     * Footer text; tapping it starts a load-more.
     */
    private AppCompatTextView loadMoreView;

    /**
     * 打开代币详情链接
     */
    private void openTokenDetailPage() {
        // Opens the web view only when a bean and a non-empty detail URL exist; otherwise the tap
        // does nothing.
        if (tokenMarketBean != null && !TextUtils.isEmpty(tokenMarketBean.getDetailUrl())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                    .withString("URL", tokenMarketBean.getDetailUrl())
                    .navigation();
        }
    }


    /**
     * Forwards the token parcel unchanged, which is null when this screen was opened without it.
     */
    private void openTransferList() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/dalritor/transList")
                .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * Uses the same bottom slide-in animation as the transfer list; no token data is passed.
     */
    private void openWalletAddress() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/walletAddress")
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
        // Injection must run before attachView, because presenter is null until the component
        // fills it; the superclass step runs last.
        getDalriTorActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {

        // Registered here and removed in onDestroy; WalletSession events arrive on the main
        // thread.
        EventBus.getDefault().register(this);

        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (tokenMarketBean != null) {
            // Requests a fresh balance. The texts set below come from the parcel and are
            // overwritten when returnBalance or returnErc20TokenBalance arrives.
            presenter.getBalance();

            mToolbarTitleTv.setText(tokenMarketBean.getAlias());
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

            // The balance string must parse as a BigDecimal, or the constructor throws
            // NumberFormatException.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarketBean.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this , tokenMarketBean.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarketBean.getPercentChange()));
            // Only negative changes turn red, so a change of exactly 0 takes the green, bullish
            // branch.
            if (tokenMarketBean.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }
            mItemWalletExchangeTv.setText(tokenMarketBean.getExchange());

            presenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarketBean);
        }

        transactionAdapter = new DalritorTransationAdapter(new ArrayList<>());
        transactionAdapter.setWalletAddress(presenter.getActiveWalletAddress());
        // With both flags false, the footer is not shown alongside the empty view.
        transactionAdapter.setHeaderFooterEmpty(false, false);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        transactionAdapter.setEmptyView(emptyView);
        View view = LayoutInflater.from(this).inflate(R.layout.include_assetdetail_footer, null, false);
        loadMoreView = view.findViewById(R.id.load_more_tv);
        // Asks the refresh layout to start a load-more, which ends in onLoadmore.
        loadMoreView.setOnClickListener(view1 -> mAssetdetailSrl.autoLoadMore());
        transactionAdapter.addFooterView(view);
        transactionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows of view type 2 open a detail page; title rows of type 3 and any other
                // types are ignored.
                if (transactionAdapter.getItemViewType(position) == 2) {
                    DalritorTransactionBean.MessagesBean bean = (DalritorTransactionBean.MessagesBean) transactionAdapter.getItem(position);

                    if (monetaryUnit != null && tokenMarketBean != null && bean != null) {
                        String toFiatCurrencyPrice = tokenMarketBean.getLast();
                        // The raw value is divided by 10^18 and rounded down to 8 decimals, then
                        // multiplied by the last price, with a null price counted as 0.00.
                        // Example: value 1500000000000000000 gives 1.50000000, and at price 2.00
                        // the result is 3.0000000000.
                        BigDecimal bigDecimal = (new BigDecimal(bean.getValue()).divide(new BigDecimal(10).pow(18), 8, BigDecimal.ROUND_DOWN)).multiply(new BigDecimal(toFiatCurrencyPrice == null ? "0.00" : toFiatCurrencyPrice));
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/dalritor/transDetail")
                                .withString("DALRITOR_CID", bean.getCid())
                                .withString("timestamp", String.valueOf(bean.getTimestamp()))
                                .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(DalriTorAssetDetailActivity.this, bigDecimal))
                                .navigation();
                    }
                }
            }
        });

        transactionAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
        });

        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(transactionAdapter);

        mAssetdetailSrl.setOnRefreshListener((OnRefreshListener) this);
        mAssetdetailSrl.setOnLoadMoreListener((OnLoadMoreListener) this);
        mAssetdetailSrl.setEnableAutoLoadMore(true);
        mAssetdetailSrl.setEnableHeaderTranslationContent(false);
        mAssetdetailSrl.setEnableFooterTranslationContent(false);
        // Auto-refresh runs onRefresh, which loads the balance and page 0.
        mAssetdetailSrl.autoRefresh();

        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops WalletSession events from reaching a destroyed view; the
        // presenter is detached after that.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page number is raised before the request. returnDalritorTransation reads it to
        // choose between appending and replacing.
        pageIndex ++;
        presenter.loadTransactions(new ArrayList<>(), pageIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is requested again each time the screen returns to the foreground.
        presenter.getBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final WalletSession walletSession) {
        // Types 8, 22 and 21 each trigger the same automatic refresh; any other type is ignored.
        if (walletSession.getType() == 8 || walletSession.getType() == 22) {
            mAssetdetailSrl.autoRefresh();
        }else if (walletSession.getType() == 21) {
            mAssetdetailSrl.autoRefresh();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 0 makes returnDalritorTransation replace the list instead of appending to
        // it.
        pageIndex = 0;
        presenter.getBalance();
        presenter.loadTransactions(new ArrayList<>(), pageIndex);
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
                openTokenDetailPage();
                break;
        }
    }

    @Override
    public void returnBalance(String balance) {
        // The fiat amount comes from the total on tokenMarketBean, which this method does not
        // change.
        mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(balance)));
        mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));
    }

    @Override
    public void returnErc20TokenBalance(BalanceAndIndex balance) {
        if (balance != null) {
            // Stores the new balance on the bean before the texts are refreshed from it; a null
            // result leaves everything unchanged.
            tokenMarketBean.setBalance(balance.getBalance());
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarketBean.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this , tokenMarketBean.getLast()));
        }
    }

    @Override
    public void returnDalritorTransation(List<DalritorPendingTransactionBean> transactionBeans, List<DalritorTransactionBean.MessagesBean> transactionAccounts) {
        // Page 0 rebuilds the list as an optional pending title plus pending rows, then a history
        // title plus confirmed rows. When the confirmed list is empty, the history title is
        // omitted and the empty view is shown.
        if (pageIndex <= 0) {
            //刷新
            boolean noHistory = transactionAccounts == null || transactionAccounts.size() == 0;
            emptyView.setVisibility(noHistory ? View.VISIBLE : View.GONE);
            List<DalritorTransferRecord> result = new ArrayList<>();
            // Example: two pending and three confirmed rows give seven items: the pending title,
            // two pending rows, the history title and three confirmed rows.
            if (transactionBeans != null && transactionBeans.size() > 0) {
                DalritorTransferRecord bean = new DalritorTransferRecord();
                bean.setItemType(3);
                bean.setTitle(getString(R.string.wait_to_processing));
                result.add(bean);
                result.addAll(transactionBeans);
            }
            if (!noHistory) {
                DalritorTransferRecord bean = new DalritorTransferRecord();
                bean.setItemType(3);
                bean.setTitle(getString(R.string.mine_melnetix_transcations));
                result.add(bean);
                result.addAll(transactionAccounts);
            }
            transactionAdapter.setNewData(result);
        } else {
            //加载更多
            if (transactionAccounts != null) {
                // Later pages append confirmed rows only. Pending rows and titles are not added
                // again, and a null list adds nothing.
                transactionAdapter.addData(transactionAccounts);
            }
        }

        // Both finish calls run on every response, so whichever indicator is active stops.
        mAssetdetailSrl.finishLoadMore();
        mAssetdetailSrl.finishRefresh();
    }
}
