/*
 * Shows one token's balance, fiat value, price and daily change, plus its transaction history, for
 * the token bean passed in the launching intent. initViews fills the header from that bean, asks
 * the presenter for a fresh balance and sets up the record list. The presenter answers through
 * returnErc20TokenBalance and returnTranRecord, which update the same views. The tokenMarketBean,
 * monetaryUnit and page fields are state shared by the click handlers, the refresh callbacks and
 * the EventBus subscriber. EventBus registration in initViews is paired with unregistering in
 * onDestroy, where the presenter is also detached.
 */
package com.melnetix.module.movr.ui.activity.assets;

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
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadmoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.movr.ui.activity.base.BaseMovrActivity;
import com.melnetix.module.movr.ui.adapter.MovrWalletTransactionRecordAdapter;

import meldavel.MovrConfig;
import app.wallet.AppDataManager;
import com.wallet.module.movr.R;
import com.wallet.module.movr.R2;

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
 * 查看账户代币详情 View
 */
@Route(path = "/meldavel/assetsDetail")
public class MovrAssetDetailActivity extends BaseMovrActivity implements AssetDetailContract.AssetDetailView,
        OnRefreshListener,
        OnLoadmoreListener {

    /**
     * Injected in initInjector. It is null until getActivityComponent().inject runs, so no
     * presenter call may happen before that.
     */
    @Inject
    MovrAssetDetailPresenter<AssetDetailContract.AssetDetailView> presenter;

    @BindView(R2.id.assetdetail_header_ll)
    LinearLayout mAssetdetailHeaderLl;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.assetdetail_toolbar)
    Toolbar mToolbar;

    @BindView(R2.id.assetdetail_number_tv)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(R2.id.assetdetail_money_tv)
    AppCompatTextView mAssetdetailMoneyTv;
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
    @BindView(R2.id.assetdetail_market_ll)
    LinearLayout mMarketLl;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mAssetsTokenIdIv;

    @BindView(R2.id.evm_header_ll)
    LinearLayout mEvmHeaderLl;
    @BindView(R2.id.receivables_btn)
    AppCompatButton mReceivablesBtn;

    /**
     * Read from the intent in initViews and may stay null. The balance callback writes the fresh
     * balance back into it, so later fiat values use the new amount.
     */
    private TokenMarketBean tokenMarketBean;
    /**
     * Set only when the intent carries a token. The item click handler checks it for null before
     * formatting.
     */
    private MonetaryUnitBean monetaryUnit;
    private MovrWalletTransactionRecordAdapter adapter;
    /**
     * One-based page index for the record query. onRefresh resets it to 1, and onLoadmore moves it
     * forward by one before each presenter call.
     */
    private int page = 1;
    /**
     * Shown by the adapter while it has no rows. returnTranRecord hides it when records arrive and
     * shows it again when a query comes back empty.
     */
    private View emptyView;

    /**
     * Opens the token's detail URL in the in-app web view only, and does
     * nothing when the URL is empty or null.
     */
    private void openTokenDetailPage() {
        //添加跳转到代币详情的功能
        if (tokenMarketBean != null && !TextUtils.isEmpty(tokenMarketBean.getDetailUrl())) {
            ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", tokenMarketBean.getDetailUrl())
                    .navigation();
        }
    }

    /**
     * Click for transfer button
     * 点击转账按钮
     */
    private void openTransferPage() {
        // The bean is passed under the same "TOKENMARKETBEAN" key that initViews reads, so the
        // next screen gets the same token, even when it is null here.
        ARouter.getInstance()
                .build("/meldavel/transList")
                .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * 跳转到收款页面
     */
    private void openReceivablesPage() {
        ARouter.getInstance()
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
        // Injection must come first so presenter is set before attachView, and the view is
        // attached before the base class continues its own setup.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Subscribes onMessageEvent. Without the matching unregister in onDestroy, the bus would
        // keep this activity alive.
        EventBus.getDefault().register(this);
        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (tokenMarketBean != null) {
            mEvmHeaderLl.setVisibility(View.VISIBLE);
            //查询到账户余额
            presenter.loadBalance(tokenMarketBean);
            // Update the display name at the top of the page
            mToolbarTitleTv.setText(tokenMarketBean.getAlias());

            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

            // The header shows at most ten decimals of the bean's balance. The fiat line below is
            // formatted from the bean's total money in the chosen monetary unit.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarketBean.getBalance())));

            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));

            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast()));

            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarketBean.getPercentChange()));

            // Only a negative change is drawn red with the bearish icon. Zero and positive values
            // both take green and the bullish icon.
            if (tokenMarketBean.getPercentChange() < 0.0) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }

            mItemWalletExchangeTv.setText(tokenMarketBean.getExchange());
            presenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarketBean);
        }

        // The adapter starts with an empty list and is built even without a token, so the list and
        // its empty view still appear.
        adapter = new MovrWalletTransactionRecordAdapter(R.layout.item_transactionrecord, new ArrayList<>());
        adapter.setCurrentAddress(presenter.getActiveWalletAddress());
        if (tokenMarketBean != null) {
            adapter.setCurrencySymbol(tokenMarketBean.getAlias());
            // When the token's alias equals the chain's own coin symbol, 18 decimals are used
            // whatever the bean reports; otherwise the bean's decimals apply. The item click below
            // makes the same choice when it converts a record's value.
            if (MovrConfig.getSymbol().equals(tokenMarketBean.getAlias())) {
                adapter.setDecimals(18);
            } else {
                adapter.setDecimals(tokenMarketBean.getDecimals());
            }
        }
        adapter.setHeaderFooterEmpty(true, false);
        //设置空页面
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        adapter.setEmptyView(emptyView);
        // Item click listener
        adapter.setOnItemClickListener((adapter, view, position) -> {
            TransactionRecord transaction = (TransactionRecord) adapter.getItem(position);
            // Clicks do nothing when no token or monetary unit is loaded, or when the row has no
            // record.
            if (monetaryUnit != null && tokenMarketBean != null && transaction != null) {
                // With no last price, the fiat value falls back to "0.00", so the amount times
                // price gives zero rather than failing on a null price.
                String l = "0.00";
                if (tokenMarketBean.getLast() != null) {
                    l = tokenMarketBean.getLast();
                }
                // The hex value is divided by 10 to the token's decimals (18 for the coin), cut down to 8 decimals, then multiplied
                // by the price. For example, 0xde0b6b3a7640000 is 10^18 wei, which gives
                // 1.00000000, and at a price of "2.5" that is 2.50000000.
                BigDecimal big = new BigDecimal(Numeric.toBigInt(transaction.getValue()))
                        .movePointLeft(MovrConfig.getSymbol().equals(tokenMarketBean.getAlias()) ? 18 : tokenMarketBean.getDecimals())
                        .setScale(8, BigDecimal.ROUND_DOWN)
                        .multiply(new BigDecimal(l));
                ARouter.getInstance()
                        .build("/meldavel/transDetail")
                        .withParcelable("TRANSATION", transaction)
                        .withString("ALIAS", tokenMarketBean.getAlias())
                        .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(this, big))
                        .navigation();
            }
        });

        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(adapter);
        mAssetdetailSrl.setOnRefreshListener((OnRefreshListener) this);
        mAssetdetailSrl.setEnableAutoLoadMore(false);
        mAssetdetailSrl.setEnableHeaderTranslationContent(true);
        mAssetdetailSrl.setEnableFooterTranslationContent(true);
        //查询交易历史
        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Asks the presenter for the next page of the same token's records, keeping the page advanced
     * for the following call.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        presenter.onTokenChanged(tokenMarketBean, page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // Types 8, 22 and 21 all lead to the same balance reload. Any other session type is
        // ignored.
        if (session.getType() == 8 || session.getType() == 22) {
            //更新账户余额
            presenter.loadBalance(tokenMarketBean);
        } else if (session.getType() == 21) {
            //刷新账户余额
            presenter.loadBalance(tokenMarketBean);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        presenter.onTokenChanged(tokenMarketBean, page);
    }

    /**
     * Swap and bridge clicks are dropped when no token was passed. Receive, transfer and market
     * open their pages regardless, and the market page checks the bean itself.
     */
    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll, R2.id.evm_swap_ll, R2.id.evm_bridge_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.receivables_btn) {
            openReceivablesPage();
        } else if (id == R.id.tranfer_btn) {
            openTransferPage();
        } else if (id == R.id.assetdetail_market_ll) {
            openTokenDetailPage();
        } else if (id == R.id.evm_swap_ll) {
            if (tokenMarketBean != null) {
                presenter.loadDexsForCurrentChain(tokenMarketBean.getAddress());
            }
        } else if (id == R.id.evm_bridge_ll) {
            if (tokenMarketBean != null) {
                presenter.loadDexsForToken(tokenMarketBean.getAddress(), tokenMarketBean);
            }
        }
    }

    @Override
    public void returnErc20TokenBalance(BalanceAndIndex balanceAndIndex) {
        if (balanceAndIndex != null) {
            // The balance is stored in the bean before the labels are refreshed, because
            // getTotalMoney is read right after and the item click uses the same bean. A null
            // result leaves the shown figures as they were.
            tokenMarketBean.setBalance(balanceAndIndex.getBalance());
            //设置代币的余额
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarketBean.getBalance())));

            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getTotalMoney()));

            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarketBean.getLast()));
        }
    }

    @Override
    public void returnTranRecord(List<TransactionRecord> transactionRecordList) {
        if (transactionRecordList != null && transactionRecordList.size() > 0) {
            // Newest records first
            Collections.sort(transactionRecordList, new Comparator<TransactionRecord>() {
                public int compare(TransactionRecord first, TransactionRecord second) {
                    return second.getTimestamp().compareTo(first.getTimestamp());
                }
            });
            adapter.setNewData(transactionRecordList);
            emptyView.setVisibility(View.GONE);
        } else {
            // An empty or null result leaves the adapter's current rows untouched and only makes
            // the empty view visible.
            if (emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Both finish calls run on every result, so the indicator stops whichever gesture started
        // the query.
        mAssetdetailSrl.finishRefresh();
        mAssetdetailSrl.finishLoadMore();
    }

}
