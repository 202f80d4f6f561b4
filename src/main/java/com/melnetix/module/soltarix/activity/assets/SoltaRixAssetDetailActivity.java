/*
 * Shows one token's detail screen: header balance and its fiat value, price and daily change, a
 * liquid/locked/refund breakdown for the EOS token on the eosio account, and a paged transaction
 * list. The presenter is asked through loadTokenBalance, loadTransactionRecords and loadChainInfo,
 * and it answers through returnEosTokenBalance, returnEosTransactionRecord and returnChainInfo.
 * pageIndex ties the list requests together: onRefresh resets it to 0 and replaces the list,
 * onLoadmore requests the current value and appends, and each non-empty page advances it. A timer
 * polls chain info every 10 seconds and pushes it into the adapter, so the confirmation progress
 * on pending rows advances.
 */
package com.melnetix.module.soltarix.activity.assets;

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
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.soltarix.activity.adapter.SoltaRixTransactionRecordAdapter;
import com.melnetix.module.eosforce.activity.base.BaseSoltaRixActivity;

import app.wallet.AppDataManager;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.module.soltarix.R;
import app.wallet.module.soltarix.R2;
import rx.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/soltarix/assetsDetail")
public class SoltaRixAssetDetailActivity extends BaseSoltaRixActivity implements SoltaRixAssetContract.SoltaRixAssetContractView,
        OnRefreshListener, OnLoadMoreListener {

    @Inject
    SoltaRixAssetDetailPresenter<SoltaRixAssetContract.SoltaRixAssetContractView> presenter;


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
    @BindView(R2.id.item_wallet_price_tv)
    AppCompatTextView mItemWalletPriceTv;
    @BindView(R2.id.item_wallet_rose_tv)
    AppCompatTextView mItemWalletRoseTv;
    @BindView(R2.id.item_wallet_rose_iv)
    AppCompatImageView mItemWalletRoseIv;
    @BindView(R2.id.item_wallet_exchange_tv)
    AppCompatTextView mItemWalletExchangeTv;
    @BindView(R2.id.assetdetail_rlv)
    RecyclerView mAssetdetailRlv;
    @BindView(R2.id.assetdetail_srl)
    SmartRefreshLayout mAssetdetailSrl;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.assetdetail_header_ll)
    LinearLayout mAssetdetailHeaderLl;
    @BindView(R2.id.assetdetail_market_ll)
    LinearLayout mMarketLl;

    @BindView(R2.id.eos_resources_ll)
    LinearLayout mEosResourcesLl;

    @BindView(R2.id.eos_liquid_tv)
    AppCompatTextView mEosLiquidTv;

    @BindView(R2.id.eos_staked_tv)
    AppCompatTextView mEosStakedTv;

    @BindView(R2.id.eos_staked_title)
    AppCompatTextView mEosStakedTitle;

    @BindView(R2.id.eos_refund_tv)
    AppCompatTextView mEosRefundTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mAssetsTokenIdIv;

    /**
     * Read from the intent in initViews and updated by returnEosTokenBalance. The header setup and
     * onRefresh guard it against null, but onLoadmore and returnEosTokenBalance call it without a
     * check.
     */
    private TokenMarketBean tokenMarket;
    /**
     * Set in initViews only when tokenMarket is present. The row click handler checks it for null
     * before formatting money.
     */
    private MonetaryUnitBean monetaryUnit;

    /**
     * Index of the next page to request. It is reset to 0 on refresh and increases only when a
     * page comes back non-empty.
     */
    private int pageIndex = 0;

    private View emptyView;
    private AppCompatTextView loadMoreTv;
    private SoltaRixTransactionRecordAdapter recordAdapter;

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
        // The presenter field is only set once injection runs, so attachView has to come after it.
        getSoltaRixActivityComponent().inject(this);

        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (tokenMarket != null) {
            presenter.loadTokenBalance(tokenMarket);

            // Only EOS on the eosio account gets the resource breakdown. Its amounts come from
            // intent extras until the presenter returns a fresh balance.
            if ("EOS".equals(tokenMarket.getSymbol()) && "eosio".equals(tokenMarket.getAddress())) {
                // A missing or non-numeric extra throws inside BigDecimal. The catch logs it and
                // leaves the remaining views in this block unset instead of closing the screen.
                try {
                    mEosResourcesLl.setVisibility(View.VISIBLE);

                    String liquid = getIntent().getStringExtra("LIQUID");
                    String stake = getIntent().getStringExtra("STAKE");
                    String unstaking = getIntent().getStringExtra("UNSTAKING");
                    String reword = getIntent().getStringExtra("REWORD");

                    mEosStakedTitle.setText(R.string.locked);
                    // setScale with rounding down truncates to 4 places, for example 1.23456
                    // becomes 1.2345.
                    mEosLiquidTv.setText(new BigDecimal(liquid).setScale(4, BigDecimal.ROUND_DOWN).toPlainString());
                    // The locked figure is staked plus the reward amount, for example 5 + 0.5
                    // shown as 5.5000.
                    mEosStakedTv.setText(new BigDecimal(stake).add(new BigDecimal(reword)).setScale(4, RoundingMode.DOWN).toPlainString());
                    mEosRefundTv.setText(new BigDecimal(unstaking).setScale(4, BigDecimal.ROUND_DOWN).toPlainString());

                    // At first the header shows only the liquid amount. returnEosTokenBalance
                    // later replaces it with the sum of the four amounts the node gives.
                    mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(liquid)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // For other tokens the header uses the balance already carried in the bean, which
                // must be a numeric string.
                mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarket.getBalance())));
                mEosResourcesLl.setVisibility(View.GONE);
            }

            // toolbar
            mToolbarTitleTv.setText(tokenMarket.getAlias());

            // 法币金额
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            // Kept in a field, as the balance callback and the row click handler format money with
            // it later.
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getTotalMoney()));
            // 价格
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getLast()));
            // 涨跌
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarket.getPercentChange()));
            // A change of exactly zero is shown in green with the bullish icon.
            if (tokenMarket.getPercentChange() < 0) {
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
            // 行情
            mItemWalletExchangeTv.setText(tokenMarket.getExchange());

            presenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarket);
        }

        // The adapter starts with no data. The empty view and footer are attached before any page
        // arrives.
        recordAdapter = new SoltaRixTransactionRecordAdapter(R.layout.item_transactionrecord, null);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        recordAdapter.setEmptyView(emptyView);

        View view = LayoutInflater.from(this).inflate(R.layout.include_assetdetail_footer, null, false);
        loadMoreTv = (AppCompatTextView) view.findViewById(R.id.load_more_tv);
        // Tapping the footer starts the layout's load-more, which calls onLoadmore while that is
        // still enabled.
        loadMoreTv.setOnClickListener(view1 -> mAssetdetailSrl.loadMore());

        // add a footer for this recyclerview
        recordAdapter.setFooterView(view);
        recordAdapter.setOnItemClickListener((adapter, view2, position) -> {
            EosTransactionRecord eosTransactionRecord = recordAdapter.getItem(position);

            if (monetaryUnit != null && tokenMarket != null && eosTransactionRecord != null) {
                // The quantity is split on spaces and its first part is used as the number, for
                // example "2.0000 EOS" gives 2.0000. Times a last price of 3.5, the detail screen
                // receives 7.00000 formatted in the local unit. When there is no last price, 0.00
                // is used, so the money is zero.
                String quantity[] = eosTransactionRecord.getData().getQuantity().split(" ");
                BigDecimal unitPrice = new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00");

                BigDecimal money = new BigDecimal(quantity[0]).multiply(unitPrice);

                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/soltarix/transDetail")
                        .withParcelable("TRANSATION", eosTransactionRecord)
                        .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(this, money))
                        .navigation();
            }
        });

        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(recordAdapter);

        mAssetdetailSrl.setOnRefreshListener(this);
        mAssetdetailSrl.setOnLoadMoreListener(this);
        // Pull-to-refresh by gesture is switched off. Only load-more is available to the user.
        mAssetdetailSrl.setEnableRefresh(false);//是否启用下拉刷新功能
        mAssetdetailSrl.setEnableLoadMore(true);//是否启用上拉加载功能
        mAssetdetailSrl.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        // Asks the layout to start a refresh. When it runs, onRefresh requests page 0.
        mAssetdetailSrl.autoRefresh();

        // Polling starts only after the adapter exists, since returnChainInfo writes into it.
        startChainInfoPolling();

        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the base teardown, so callbacks arriving afterwards are
        // not delivered to this screen.
        presenter.detachView();
        super.onDestroy();
    }

    // 每10秒刷新一次链信息
    private void startChainInfoPolling() {
        // The first tick fires 10 seconds after start, not immediately. bindToLifecycle ends the
        // subscription with the activity's lifecycle, so the timer does not keep calling the
        // presenter.
        Observable.interval(10L, 10L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(aLong -> presenter.loadChainInfo());
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // true marks the result for appending. pageIndex already points at the page after the last
        // one received.
        presenter.loadTransactionRecords(tokenMarket.getAddress(), pageIndex, true, tokenMarket.getSymbol());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always restarts at the first page.
        pageIndex = 0;

        // When an earlier load reached the end, the footer was disabled and no-more-data was set.
        // Both are undone so paging can continue after the refresh.
        if (!loadMoreTv.isEnabled()) {
            loadMoreTv.setEnabled(true);
            loadMoreTv.setText(R.string.load_more);
            mAssetdetailSrl.setNoMoreData(false);
        }

        if (tokenMarket != null) {
            // 获取eos代币余额
            presenter.loadTokenBalance(tokenMarket);
            // 获取交易记录
            presenter.loadTransactionRecords(tokenMarket.getAddress(), pageIndex, false, tokenMarket.getSymbol());
        }
    }

    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // The click ids are compared against R, while the binding annotations use R2.
        if (viewId == R.id.receivables_btn) {
            openWalletAddress();
        } else if (viewId == R.id.tranfer_btn) {
            openTransactionList();
        } else if (viewId == R.id.assetdetail_market_ll) {
            openMarketWebView();
        }
    }

    /**
     * 跳转行情
     */
    private void openMarketWebView() {
        // Navigates only when the token has a non-empty detail URL, so a tap does nothing
        // otherwise.
        if (tokenMarket != null && !TextUtils.isEmpty(tokenMarket.getDetailUrl())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", tokenMarket.getDetailUrl())
                    .navigation();
        }
    }

    private void openTransactionList() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/soltarix/transList")
                .withParcelable("TOKENMARKETBEAN", tokenMarket)
                .withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    private void openWalletAddress() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/walletAddress")
                .withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(this,
                        R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                .navigation();
    }


    @Override
    public void returnChainInfo(String headBlockNum, String blockSpan) {
        // The new head block is shared by every row, so the whole list is rebound to recompute
        // each row's progress.
        recordAdapter.setChainInfo(headBlockNum, blockSpan);
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnEosTransactionRecord(List<EosTransactionRecord> list, boolean loadmore, String headBlockNum, String blockSpan) {

        // Whichever indicator is running is stopped, whether the result came from a refresh or a
        // load-more.
        if (mAssetdetailSrl.isLoading()) {
            mAssetdetailSrl.finishLoadMore();
        }
        if (mAssetdetailSrl.isRefreshing()) {
            mAssetdetailSrl.finishRefresh();
        }

        // An empty first page shows the empty view when it is hidden. Any other empty result is
        // treated as the end of the data: the footer is disabled, its text changes and load-more
        // is marked as having no more data.
        if (list == null || list.isEmpty()) {
            if (pageIndex == 0 && emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                loadMoreTv.setEnabled(false);
                mAssetdetailSrl.setNoMoreData(true);
                loadMoreTv.setText(R.string.load_more_empty_data);
            }
        } else {
            // The chain info arrives with the records. It is stored before the data is added so
            // the new rows bind with the current head block.
            recordAdapter.setChainInfo(headBlockNum, blockSpan);
            // For example, after page 0 arrives the next load-more asks for page 1.
            pageIndex++;
            if (loadmore) {
                recordAdapter.addData(list);
            } else {
                recordAdapter.setNewData(list);
            }
        }
    }

    @Override
    public void returnEosTokenBalance(List<BalanceAndIndex> balanceAndIndexList) {
        if (balanceAndIndexList != null && !balanceAndIndexList.isEmpty()) {
            // The breakdown comes from the first entry, as the home row opens this page without
            // the extras. The header total is the sum of the four, for example
            // 10 + 5 + 1 + 0.5 = 16.5.
            if ("EOS".equals(tokenMarket.getSymbol()) && "eosio".equals(tokenMarket.getAddress())) {
                mEosResourcesLl.setVisibility(View.VISIBLE);

                String liquid = balanceAndIndexList.get(0).getLiquid();
                String stake = balanceAndIndexList.get(0).getStaked();
                String unstaking = balanceAndIndexList.get(0).getUnStaking();
                String rword = balanceAndIndexList.get(0).getReword();

                mEosStakedTitle.setText(R.string.locked);
                // Unlike initViews, there is no catch here. A non-numeric amount from the node
                // throws on the main thread.
                mEosLiquidTv.setText(new BigDecimal(liquid).setScale(4, BigDecimal.ROUND_DOWN).toPlainString());
                mEosStakedTv.setText(new BigDecimal(stake).add(new BigDecimal(rword)).setScale(4, RoundingMode.DOWN).toPlainString());
                mEosRefundTv.setText(new BigDecimal(unstaking).setScale(4, BigDecimal.ROUND_DOWN).toPlainString());

                BigDecimal allValue = new BigDecimal(liquid).add(new BigDecimal(stake)).add(new BigDecimal(unstaking)).add(new BigDecimal(rword));

                mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(allValue));
            } else {
                mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(balanceAndIndexList.get(0).getBalance())));
                mEosResourcesLl.setVisibility(View.GONE);
            }

            // The balance is written back into the bean before getTotalMoney is read for the fiat
            // line below.
            tokenMarket.setBalance(balanceAndIndexList.get(0).getBalance());

            // 总资产折合当地法币
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getTotalMoney()));

            // 市场价格
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getLast()));
        }
    }

}
