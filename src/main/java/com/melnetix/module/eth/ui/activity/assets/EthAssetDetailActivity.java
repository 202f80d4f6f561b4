/*
 * A screen for one token's balance, market data and transaction history. Its data comes from a
 * TokenMarketBean passed in the intent and from a presenter that calls back through the View2
 * methods. initViews fills the header from the bean, builds the record adapter from stored and
 * first-page records, wires up the list, footer and pull-to-refresh, then starts a refresh.
 * onRefresh asks the presenter for an update, which arrives in returnTransactionData, replaces the
 * list and ends the refresh. Load-more fetches pages of ten tracked by mPageIndex. While the
 * screen is resumed, a ten-second timer repeats the update. EventBus session events reload the
 * list or delete the token.
 */
package com.melnetix.module.eth.ui.activity.assets;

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
import com.melnetix.module.common.bean.EthTransferRecord;
import com.melnetix.module.common.bean.TransactionInterface;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.rx.RxSchedulers;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.eth.R;
import com.melnetix.module.eth.R2;
import com.melnetix.module.eth.ui.activity.base.BaseEthActivity;
import com.melnetix.module.eth.ui.adpter.EthWalletTransactionRecordAdapter;

import rx.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/eth/assetsDetail")
public class EthAssetDetailActivity extends BaseEthActivity implements EthAssetDetailContract.View2, OnRefreshListener, OnLoadMoreListener {

    @BindView(2131428364) AppCompatImageView mAssetsTokenIdIv;
    @BindView(R2.id.item_wallet_price_tv) AppCompatTextView mItemWalletPriceTv;
    @BindView(R2.id.item_wallet_rose_tv) AppCompatTextView mItemWalletRoseTv;
    @BindView(R2.id.item_wallet_rose_iv) AppCompatImageView mItemWalletRoseIv;
    @BindView(R2.id.item_wallet_exchange_tv) AppCompatTextView mItemWalletExchangeTv;
    @BindView(R2.id.assetdetail_header_ll) LinearLayout mAssetdetailHeaderLl;
    @BindView(R2.id.assetdetail_market_ll) LinearLayout mMarketLl;
    @BindView(R2.id.assetdetail_money_tv) AppCompatTextView mAssetdetailMoneyTv;
    @BindView(R2.id.assetdetail_number_tv) AppCompatTextView mAssetdetailNumberTv;
    @BindView(2131427487) Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv) AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv) AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.assetdetail_rlv) RecyclerView mAssetdetailRlv;
    @BindView(R2.id.assetdetail_srl) SmartRefreshLayout mAssetdetailSrl;
    @BindView(R2.id.receivables_btn) AppCompatButton mReceivablesBtn;
    @BindView(2131427793) LinearLayout mEvmHeaderLl;

    @BindView(R2.id.tranfer_btn) AppCompatButton mTranferBtn;
    @Inject
    EthAssetPresenter<EthAssetDetailContract.View2> mPresenter;
    private TokenMarketBean mTokenMarket;
    private EthWalletTransactionRecordAdapter mRecordAdapter;
    private MonetaryUnitBean mMonetaryUnit;
    private View mEmptyView;
    private AppCompatTextView mLoadMoreTv;
    /**
     * Index of the last page requested by load-more. It is reset to 0 on refresh and incremented
     * before each query, so the first load-more after the initial load asks for page 1.
     */
    private int mPageIndex;

    @Override
    public int getLayoutId() {
        return R.layout.eth_activity_assetdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // mPresenter is null until injection, and it is attached to this view before the base
        // initInjector runs.
        getEthActivityComponent().injectEthAssetDetailActivity(this);
        mPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // This registration is matched by the unregister in onDestroy. From here on, session
        // events reach onMessageEvent.
        EventBus.getDefault().register(this);
        // The bean may be absent. The header then stays unfilled, but the record list is still
        // built, with a null bean passed to the presenter.
        mTokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (mTokenMarket != null) {
            mPresenter.refreshBalance(mTokenMarket);
            mToolbarTitleTv.setText(mTokenMarket.getAlias());
            mMonetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            // The balance string is parsed as a BigDecimal, so a null or non-numeric balance
            // throws. Here it shows up to eight decimals, while later balance updates use four
            // truncated decimals.
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(mTokenMarket.getBalance())));
            //设置总值（法币显示）
            mAssetdetailMoneyTv.setText(mMonetaryUnit.getUnitFormat(this, mTokenMarket.getTotalMoney()));

            mItemWalletPriceTv.setText(mMonetaryUnit.getUnitFormat(this, mTokenMarket.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), mTokenMarket.getPercentChange()));

            // A negative change gets red and the bearish icon; zero counts as a rise and gets
            // green.
            if (mTokenMarket.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }
            mItemWalletExchangeTv.setText(mTokenMarket.getExchange());
            mPresenter.bindTokenInfoIcon(mAssetsTokenIdIv, mTokenMarket);
        }

        mEvmHeaderLl.setVisibility(View.VISIBLE);

        // Stored records come first, followed by the first page of ten loaded records, all in one
        // list.
        List<EthTransferRecord> ethTransferRecords = new ArrayList<>();
        ethTransferRecords.addAll(mPresenter.getTransactionRecords(mTokenMarket));
        ethTransferRecords.addAll(mPresenter.loadTransactionRecords(mTokenMarket, 0, 10));
        mRecordAdapter = new EthWalletTransactionRecordAdapter(ethTransferRecords);
        mRecordAdapter.setHeaderFooterEmpty(true, false);

        mEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        mRecordAdapter.setEmptyView(mEmptyView);

        // Block height and active address are set before the adapter is attached, so they are in
        // place before any row binds.
        mRecordAdapter.setCurrentBlock(mPresenter.getNodeConfig().getBlockNumber());
        mRecordAdapter.setCurrentAddress(mPresenter.getActiveWalletAddress());

        View footerView = LayoutInflater.from(this).inflate(R.layout.include_assetdetail_footer, null, false);
        mLoadMoreTv = footerView.findViewById(R.id.load_more_tv);
        // A tap on the footer text starts the layout's load-more, which ends in onLoadmore.
        mLoadMoreTv.setOnClickListener(v -> mAssetdetailSrl.autoLoadMore());
        mRecordAdapter.addFooterView(footerView);

        mRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
            EthTransferRecord route = mRecordAdapter.getItem(position);
            TransactionInterface item = route.getTransactionInterface();
            // Details open only for item type 3, or for type 1 when a transaction is attached.
            if ((route.getItemType() == 3 || (route.getItemType() == 1 && item != null))) {
                //跳转交易详情
                if (mMonetaryUnit != null && mTokenMarket != null && route != null) {
                    // The fiat value is the transaction value times the last price, with "0.00"
                    // used when no price is known. For example, value 2 at price 1.5 gives 3.0,
                    // formatted in the current unit.
                    BigDecimal transferMoney = new BigDecimal(item.getValue()).multiply(new BigDecimal(mTokenMarket.getLast() != null ? mTokenMarket.getLast() : "0.00"));
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eth/transDetail")
                            .withParcelable("TRANSATION", item).withString("CURRENTMONEY", mMonetaryUnit.getUnitFormat(this, transferMoney)).navigation();
                }
            }
        });

        mRecordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int i = view.getId();
            EthTransferRecord item = mRecordAdapter.getItem(position);
            TransactionInterface interface1 = item.getTransactionInterface();
            // Rows without a transaction ignore child clicks. The speed view sends mode 0 to the
            // presenter and the cancel view sends mode 1.
            if (interface1 != null) {
                if (R.id.transfer_speed_tv == i) {
                    mPresenter.sendTransaction(interface1, 0, mTokenMarket);
                } else if (R.id.transfer_cancle_tv == i) {
                    mPresenter.sendTransaction(interface1, 1, mTokenMarket);
                }
            }
        });


        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(mRecordAdapter);

        mAssetdetailSrl.setOnRefreshListener((OnRefreshListener) this);
        mAssetdetailSrl.setOnLoadMoreListener((OnLoadMoreListener) this);
        // With auto load-more off, paging happens only on an explicit pull or a tap on the footer.
        mAssetdetailSrl.setEnableAutoLoadMore(false);
        mAssetdetailSrl.setEnableHeaderTranslationContent(true);
        mAssetdetailSrl.setEnableFooterTranslationContent(true);
        // Starts a refresh at once, which calls onRefresh. The presenter's answer arrives in
        // returnTransactionData, which finishes the refresh.
        mAssetdetailSrl.autoRefresh();

        setAssetsDetailRecord(mPresenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);
    }

    @Override
    public void onDestroy() {
        // The EventBus and the presenter are released before the base teardown runs.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * 每10秒刷新一次交易记录
     */
    private void updateTimedData() {
        // Called from every onResume, so each resume subscribes a new timer, and bindToLifecycle
        // ties its end to the activity lifecycle. The first tick comes 10 s after subscribing and
        // then every 10 s, each passing the adapter's current row count.
        Observable.interval(10, 10, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(aLong -> {
                    mPresenter.updateTokenIndex(mTokenMarket, mRecordAdapter.getData().size());
                });
    }

    private void openMarketWebView() {
        // Without a bean or a detail URL, the tap does nothing.
        if (mTokenMarket != null && !TextUtils.isEmpty(mTokenMarket.getDetailUrl()))
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", mTokenMarket.getDetailUrl()).navigation();
    }

    private void openTransferList() {
        // The bean is handed on as a parcelable, and it is null if none was passed in.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eth/transList").withParcelable("TOKENMARKETBEAN", mTokenMarket)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
    }

    private void openWalletAddress() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always asks with a count of 10, whereas the timer passes the current row count.
        mPresenter.updateTokenIndex(mTokenMarket, 10);
        // Paging restarts at 0 on every refresh. Load-more is re-enabled if it had reached the
        // end.
        mPageIndex = 0;
        if (!mLoadMoreTv.isEnabled()) {
            mLoadMoreTv.setEnabled(true);
            mLoadMoreTv.setText(R.string.load_more);
            mAssetdetailSrl.setEnableLoadMore(true);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The index moves forward before the query and is not moved back when the page comes back
        // empty.
        mPageIndex += 1;
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        if (wallet != null) {
            // Records are queried for the active wallet's own address, ten per page.
            List<EthTransferRecord> ethTransferRecords = mPresenter.queryTransferRecords(mTokenMarket, wallet.getAddress(), mPageIndex, 10);
            // A null or empty page is taken as the end. The footer is disabled, load-more is
            // turned off and the label changes, and this holds until onRefresh turns them back on.
            if (ethTransferRecords == null || ethTransferRecords.isEmpty()) {
                mLoadMoreTv.setEnabled(false);
                mAssetdetailSrl.setEnableLoadMore(false);
                mLoadMoreTv.setText(R.string.load_more_empty_data);
            } else {
                // A non-empty page is appended after the current rows.
                mRecordAdapter.addData(ethTransferRecords);
            }
            mAssetdetailSrl.finishLoadMore();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Types 8 and 22 reload the first page, type 21 passes the bean to deleteToken, and other
        // types are ignored. returnTransactionData posts type 21 itself, so every non-empty
        // refresh also reaches the deleteToken branch here.
        if (walletSession.getType() == 8 || walletSession.getType() == 22) {
            // The height is updated before the list is rebuilt, so the rebound rows use the new
            // height.
            mRecordAdapter.setCurrentBlock(mPresenter.getNodeConfig().getBlockNumber());
            List<EthTransferRecord> list = new ArrayList<>();
            list.addAll(mPresenter.getTransactionRecords(mTokenMarket));
            list.addAll(mPresenter.loadTransactionRecords(mTokenMarket, 0, 10));
            // The rows are replaced rather than appended, so rows from earlier load-more pages are
            // dropped while mPageIndex keeps its value.
            mRecordAdapter.setNewData(list);
        } else if (walletSession.getType() == 21) {
            mPresenter.deleteToken(mTokenMarket);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateTimedData();
    }

    /**
     * Swap and bridge act only when a bean is present, and each passes the token address to the
     * presenter.
     */
    @OnClick({R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll, R2.id.evm_swap_ll, R2.id.evm_bridge_ll})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (R.id.receivables_btn == i) {
            openWalletAddress();
        } else if (R.id.tranfer_btn == i) {
            openTransferList();
        } else if (R.id.assetdetail_market_ll == i) {
            //打开详情
            openMarketWebView();
        } else if (R.id.evm_swap_ll == i) {
            if (mTokenMarket != null) {
                mPresenter.loadDexsForCurrentChain(mTokenMarket.getAddress());
            }
        } else if (R.id.evm_bridge_ll == i) {
            if (mTokenMarket != null) {
                mPresenter.loadDexsForToken(mTokenMarket.getAddress(), mTokenMarket);
            }
        }
    }

    @Override
    public void returnErc20Balance(String balance) {
        // The balance is shown with four truncated decimals. The fiat total is balance times last
        // price, using "0.00" when there is no price; for example, balance 10 at price 2 gives 20.
        // This path does not store the balance on the bean.
        mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(balance)));
        if (mTokenMarket != null) {
            BigDecimal erc20TotalMoney = new BigDecimal(mTokenMarket.getLast() != null ? mTokenMarket.getLast() : "0.00").multiply(new BigDecimal(balance));
            mAssetdetailMoneyTv.setText(mMonetaryUnit.getUnitFormat(this, erc20TotalMoney));
        }
    }

    @Override
    public void returnErc20TokenBalance(List<BalanceAndIndex> list) {
        // Only the first entry is used. Its balance is stored on the bean before getTotalMoney is
        // read, so the total reflects it.
        if (list != null && !list.isEmpty()) {
            mTokenMarket.setBalance(list.get(0).getBalance());
            //设置ERC20 代币余额
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(mTokenMarket.getBalance())));
            //设置总值（法币显示）
            mAssetdetailMoneyTv.setText(mMonetaryUnit.getUnitFormat(this, mTokenMarket.getTotalMoney()));

            mItemWalletPriceTv.setText(mMonetaryUnit.getUnitFormat(this, mTokenMarket.getLast()));
        }
    }

    @Override
    public void returnTransactionData(List<EthTransferRecord> transactionList, String currentBlockNumber) {
        // An empty block height skips all updates, but the refresh is still finished below.
        if (!TextUtils.isEmpty(currentBlockNumber)) {
            mRecordAdapter.setCurrentBlock(currentBlockNumber);
            if (transactionList == null || transactionList.isEmpty()) {
                // An empty result keeps the old rows; it only makes the empty view visible and
                // redraws.
                if (mEmptyView.getVisibility() == View.GONE) {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
                mRecordAdapter.notifyDataSetChanged();
            } else {
                // A non-empty result posts a type 21 session event, which onMessageEvent handles,
                // and then replaces the rows.
                EventBus.getDefault().post(new WalletSession(21));
                mRecordAdapter.setNewData(transactionList);
            }
        }
        // This runs on every path, so the pull-to-refresh indicator always stops.
        mAssetdetailSrl.finishRefresh();
    }
}
