/*
 * Shows one token of the active wallet: its balance, fiat value, price change, and a paged,
 * pull-to-refresh list of transactions. The token arrives as the TOKENMARKETBEAN intent extra.
 * initViews fills the header from it, asks the presenter for a fresh balance and starts a refresh.
 * The presenter answers through returnErc20TokenBalance and returnTranRecord, which update the
 * bean, the labels and the adapter. Wallet session events from EventBus reload the balance.
 * pageIndex is shared between refresh, which resets it, and load more, which advances it.
 */
package com.melnetix.module.polygon.ui.activity.assets;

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
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.polygon.ui.activity.base.BasePolygonActivity;
import com.melnetix.module.polygon.ui.adapter.PolygonWalletTransactionRecordAdapter;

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

import matic.config.MaticConfig;
import app.wallet.AppDataManager;
import app.wallet.module.polygon.R;
import app.wallet.module.polygon.R2;

@Route(path = "/polygon/assetsDetail")
public class PolygonAssetDetailActivity extends BasePolygonActivity implements PolygonAssetDetailContract.View2, OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R2.id.evm_header_ll)
    LinearLayout mEvmHeaderLl;
    @BindView(R2.id.assetdetail_money_tv)
    AppCompatTextView mAssetdetailMoneyTv;
    @BindView(R2.id.assetdetail_number_tv)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(R2.id.assetdetail_market_ll)
    LinearLayout mMarketLl;
    @BindView(R2.id.assetdetail_header_ll)
    LinearLayout mAssetdetailHeaderLl;
    @BindView(R2.id.assetdetail_rlv)
    RecyclerView mAssetdetailRlv;
    @BindView(R2.id.assetdetail_srl)
    SmartRefreshLayout mAssetdetailSrl;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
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
    @BindView(R2.id.tranfer_btn)
    AppCompatButton mTranferBtn;
    @BindView(R2.id.receivables_btn)
    AppCompatButton mReceivablesBtn;

    /**
     * Null when the screen opens without the extra; the refresh, swap, bridge and click paths
     * check for that and skip their work.
     */
    private TokenMarketBean tokenBean; //当前页面币的信息
    private PolygonWalletTransactionRecordAdapter adapter; //交易记录adapter
    /**
     * Set only when tokenBean is present, which is why the item click handler checks it for null.
     */
    private MonetaryUnitBean monetaryUnit; //货币单位
    private View emptyView;
    /**
     * The page of transaction records last requested: refresh sets it to 1 and load more adds 1.
     */
    private int pageIndex = 1;


    @Inject
    PolygonAssetDetailPresenter<PolygonAssetDetailContract.View2> presenter;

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
        // The presenter field is null until the inject call, so attachView must follow it. The
        // superclass setup runs last here.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives events
        // between those two calls.
        EventBus.getDefault().register(this);
        tokenBean = getIntent().getParcelableExtra("TOKENMARKETBEAN"); //当前页面币的信息

        // Without a token the header keeps its layout state and no balance is requested. The
        // adapter is still built so that the list and the empty view work.
        if (tokenBean != null) {
            mEvmHeaderLl.setVisibility(View.VISIBLE);
            presenter.loadBalance(tokenBean);

            mToolbarTitleTv.setText(tokenBean.getAlias());

            // This unit formats every fiat amount on the screen, both in the header and in the
            // item click handler.
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

            // 设置详情头部的信息
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenBean.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenBean.getTotalMoney()));

            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenBean.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenBean.getPercentChange()));
            // Zero counts as a rise: only a negative change uses red text and the bearish icon.
            if (tokenBean.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }
            mItemWalletExchangeTv.setText(tokenBean.getExchange());

            presenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenBean);

        }

        //初始化adapter
        adapter = new PolygonWalletTransactionRecordAdapter(R.layout.item_transactionrecord, new ArrayList<>());
        adapter.setWalletAddress(presenter.getActiveWalletAddress());
        if (tokenBean != null) {
            adapter.setCurrencyUnit(tokenBean.getAlias());
            // Amounts for the symbol from MaticConfig are scaled by 18 places whatever the bean's
            // decimals are; any other token uses its own decimals. The click handler repeats the
            // same choice, so the list and the detail screen agree.
            if (MaticConfig.getSymbol().equals(tokenBean.getAlias())) {
                adapter.setDecimals(18);
            } else {
                adapter.setDecimals(tokenBean.getDecimals());
            }
        }

        adapter.setHeaderFooterEmpty(true, false);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        adapter.setEmptyView(emptyView);

        // The lambda's adapter parameter hides the field of the same name; it is the clicked
        // adapter, and its items are cast to TransactionRecord.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            TransactionRecord record = (TransactionRecord) adapter.getItem(position);

            // If the monetary unit, the token or the record is missing, the click does nothing.
            if (monetaryUnit != null && tokenBean != null && record != null) {
                // The record value is parsed, divided by 10 to the token's decimals (18 for MATIC), cut
                // down to 8 places, then multiplied by the last price, or by 0.00 when there is
                // none. Example: 0x0DE0B6B3A7640000 is 10^18, which gives 1.00000000, and at a
                // price of 2.5 the result is 2.5.
                BigDecimal old = new BigDecimal(Numeric.toBigInt(record.getValue()))
                        .movePointLeft(MaticConfig.getSymbol().equals(tokenBean.getAlias()) ? 18 : tokenBean.getDecimals()).setScale(8, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(tokenBean.getLast() != null ? tokenBean.getLast() : "0.00"));

                // The detail screen receives the record, the token alias, and the fiat value
                // already formatted with the current unit.
                com.alibaba.android.arouter.launcher.ARouter
                        .getInstance()
                        .build("/polygon/transDetail")
                        .withParcelable("TRANSATION", record)
                        .withString("ALIAS", tokenBean.getAlias())
                        .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(this, old))
                        .navigation();
            }
        });

        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(adapter);

        mAssetdetailSrl.setOnRefreshListener(this);
        mAssetdetailSrl.setEnableLoadMore(false);
        mAssetdetailSrl.setEnableRefresh(true);
        mAssetdetailSrl.setEnableLoadMoreWhenContentNotFull(true);
        // The first page of records loads as the screen opens, as on the BSC asset screen.
        mAssetdetailSrl.autoRefresh();
        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    private void openTokenDetailPage() {

        // A null or empty detail URL makes a tap on the market row do nothing.
        if (!TextUtils.isEmpty(tokenBean.getDetailUrl())) {
            com.alibaba.android.arouter.launcher.ARouter
                    .getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", tokenBean.getDetailUrl())
                    .navigation();
        }

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page number advances before the request, so after a refresh has set it to 1, the
        // first load more asks for page 2.
        pageIndex = pageIndex + 1;
        presenter.refreshBalance(tokenBean, pageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Types 8, 22 and 21 all reload the balance, and any other session type is ignored.
        // ThreadMode.MAIN delivers the event on the main thread.
        if (walletSession.getType() == 8 || walletSession.getType() == 22) {
            presenter.loadBalance(tokenBean);
        } else if (walletSession.getType() == 21) {
            presenter.loadBalance(tokenBean);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With no token there is nothing to fetch. An empty result is reported at once, which
        // shows the empty view and stops the refresh spinner.
        if (tokenBean == null) {
            returnTranRecord(null);
            return;
        }
        // A refresh always restarts paging from the first page.
        pageIndex = 1;
        presenter.refreshBalance(tokenBean, pageIndex);
    }

    //打开转账 页面
    private void openTransactionList() {

        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/polygon/transList")
                .withParcelable("TOKENMARKETBEAN", tokenBean)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();

    }

    //打开收款页面
    private void openWalletAddress() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();

    }

    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll, R2.id.evm_swap_ll, R2.id.evm_bridge_ll})
    public void onViewClicked(View view) {
        // The swap and bridge rows do nothing without a token, while the receive and transfer
        // buttons act regardless.
        if (view.getId() == R.id.receivables_btn) {
            openWalletAddress(); //打开钱包地址页面
        } else if (view.getId() == R.id.tranfer_btn) {
            openTransactionList(); //打开转账页面
        } else if (view.getId() == R.id.assetdetail_market_ll) {
            openTokenDetailPage();  //打开币种详情 网页
        } else if (view.getId() == R.id.evm_swap_ll) {
            if (tokenBean != null) {
                presenter.loadDexsForCurrentChain(tokenBean.getAddress());
            }
        } else if (view.getId() == R.id.evm_bridge_ll) {
            if (tokenBean != null) {
                presenter.loadDexsForToken(tokenBean.getAddress(), tokenBean);
            }
        }
    }

    //更新币种数据
    @Override
    public void returnErc20TokenBalance(BalanceAndIndex erc20TokenBalance) {
        // A null result leaves the header as it was. The bean's balance is replaced first so that
        // the number label shows the new value.
        if (erc20TokenBalance != null) {
            tokenBean.setBalance(erc20TokenBalance.getBalance());
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenBean.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenBean.getTotalMoney()));

            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenBean.getLast()));
        }
    }

    //更新交易记录
    @Override
    public void returnTranRecord(List<TransactionRecord> transactionRecordList) {
        // Records are sorted newest first by comparing timestamps in reverse: timestamps 100, 300
        // and 200 become 300, 200, 100. The sort reorders the caller's list in place before it
        // becomes the adapter's data.
        if (transactionRecordList != null && transactionRecordList.size() > 0) {
            Collections.sort(transactionRecordList, new Comparator<TransactionRecord>() {
                @Override
                public int compare(TransactionRecord o1, TransactionRecord o2) {
                    return o2.getTimestamp().compareTo(o1.getTimestamp());
                }
            });
            adapter.setNewData(transactionRecordList);
            emptyView.setVisibility(View.GONE);
        } else {
            // A null or empty result only makes the empty view visible; the adapter's data is not
            // replaced.
            if (emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        // Both finish calls run on every path, so a spinner started by either refresh or load more
        // always stops.
        mAssetdetailSrl.finishRefresh();
        mAssetdetailSrl.finishLoadMore();
    }
}
