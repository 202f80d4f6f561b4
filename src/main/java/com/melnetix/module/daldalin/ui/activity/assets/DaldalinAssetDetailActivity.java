/*
 * Shows one token's balance, its value in the chosen currency, price, percent change and exchange,
 * plus a list of that token's transaction records. The token comes from the intent extra
 * "TOKENMARKETBEAN" and is read in initViews, which also asks the presenter for the balance and
 * the first page of records. Results come back asynchronously through returnErc20TokenBalance and
 * returnTranRecord, which refresh the views and the list. WalletSession events on the EventBus ask
 * for the balance again; registration in initViews is paired with unregistration in onDestroy.
 * Clicks open other screens through ARouter or hand the token's address to the presenter.
 */
package com.melnetix.module.daldalin.ui.activity.assets;

import android.text.TextUtils;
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
import com.melnetix.module.daldalin.ui.activity.base.BaseDaldalinActivity;
import com.melnetix.module.daldalin.ui.adapter.DaldalinWalletTransactionRecordAdapter;

import v.k.c.g.f.n.daldalin.DaldaLinConfig;
import app.wallet.AppDataManager;
import app.wallet.module.daldalin.R;
import app.wallet.module.daldalin.R2;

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
 * ARouter opens this screen by this path; callers must put the token into the "TOKENMARKETBEAN"
 * extra or the header is left unfilled.
 */
@Route(path = "/daldalin/assetsDetail")
public class DaldalinAssetDetailActivity extends BaseDaldalinActivity implements AssetDetailContract.View,
        OnRefreshListener, OnLoadMoreListener {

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

    /**
     * Null until initInjector runs, so initViews and every callback rely on injection having
     * happened first.
     */
    @Inject
    AssetDetailPresenter<AssetDetailContract.View> presenter;

    /**
     * The token being shown; returnErc20TokenBalance writes the fresh balance into this same
     * object, so later reads and screens opened with it see the new value.
     */
    private TokenMarketBean tokenMarket;

    private DaldalinWalletTransactionRecordAdapter recordAdapter;

    /**
     * Display-currency formatter, set only when a token was passed; the balance callback and the
     * item click both format with it.
     */
    private MonetaryUnitBean monetaryUnit;

    /**
     * Page number sent with each record request: starts at 1, onLoadmore raises it by one,
     * onRefresh sets it back to 1.
     */
    private int pageIndex = 1;
    private View emptyView;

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
        // Injection must come before attachView, because the presenter field is null until inject
        // fills it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy so events stop once the screen is gone.
        EventBus.getDefault().register(this);
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");

        if (tokenMarket != null) {
            mEvmHeaderLl.setVisibility(View.VISIBLE);
            // Asynchronous: the numbers set just below come from the intent and are overwritten
            // when returnErc20TokenBalance delivers the fetched balance.
            presenter.getTokenBalance(tokenMarket);
            mToolbarTitleTv.setText(tokenMarket.getAlias());
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarket.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarket.getPercentChange()));
            // Only a negative change is red with the bearish icon; zero and positive both show
            // green and bullish.
            if (tokenMarket.getPercentChange() < 0) {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bearish);
            } else {
                mItemWalletRoseTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                mItemWalletRoseIv.setImageResource(R.drawable.ic_bullish);
            }
            mItemWalletExchangeTv.setText(tokenMarket.getExchange());

            presenter.bindTokenInfoIcon(mAssetsTokenIdIv, tokenMarket);
        }

        // Starts with an empty list; returnTranRecord fills it.
        recordAdapter = new DaldalinWalletTransactionRecordAdapter(R.layout.item_transactionrecord, new ArrayList<TransactionRecord>());
        recordAdapter.setCurrentAddress(presenter.getActiveWalletAddress());
        recordAdapter.setSymbol(tokenMarket.getAlias());
        // The coin whose alias matches the configured symbol always uses 18 decimals, while other
        // tokens use their own; the item click below repeats this rule, so both must change
        // together.
        if (DaldaLinConfig.getSymbol().equals(tokenMarket.getAlias())){
            recordAdapter.setDecimals(18);
        }else {
            recordAdapter.setDecimals(tokenMarket.getDecimals());
        }
        //头尾是否可见的方法
        recordAdapter.setHeaderFooterEmpty(true, false);

        // On tap, works out the record's value in the display currency and opens the transaction
        // detail screen with it.
        recordAdapter.setOnItemClickListener((adapter, view, position) -> {
            TransactionRecord transaction = recordAdapter.getItem(position);

            // monetaryUnit stays null when no token was passed, so this guard also covers that
            // case.
            if (null == monetaryUnit || null == tokenMarket || null == transaction) {
                return;
            }

            // The value is hex. It is divided by 10 to the token's decimals (18 for the coin), cut to 8 places
            // (rounding down), and then multiplied by the last price, or 0 if there is none.
            // Example: 0xde0b6b3a7640000 = 10^18 gives 1.00000000, and with price 2.5 that is
            // 2.50000000.
            BigDecimal money = new BigDecimal(Numeric.toBigInt(transaction.getValue()))
                    .movePointLeft(DaldaLinConfig.getSymbol().equals(tokenMarket.getAlias()) ? 18 : tokenMarket.getDecimals()).setScale(8, BigDecimal.ROUND_DOWN)
                    .multiply(new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00"));

            // The detail screen receives the record itself, the token alias and the already
            // formatted money string.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/daldalin/transDetail")
                    .withParcelable("TRANSATION", transaction)
                    .withString("ALIAS", tokenMarket.getAlias())
                    .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(this, money))
                    .navigation();
        });
        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(recordAdapter);


        // Pull-down is off, so onRefresh is never fired by a gesture: the first page is asked for
        // here. Load-more stays on even when the list is shorter than one page, so a short first
        // page can still ask for more.
        mAssetdetailSrl.setEnableRefresh(false);//是否启用下拉刷新功能
        mAssetdetailSrl.setEnableLoadmore(true);//是否启用上拉加载功能
        mAssetdetailSrl.setEnableLoadmoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        mAssetdetailSrl.setOnLoadmoreListener(this);
        // First page is requested here; the answer reaches returnTranRecord.
        presenter.getTokenBalanceWithIndex(tokenMarket, pageIndex);

        // Hands the node config's assets-detail record setting and the list to the inherited
        // setAssetsDetailRecord.
        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);

    }

    @Override
    public void onDestroy() {
        // Unregistered before the presenter is detached, so no event can reach the presenter after
        // detachView.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Asks for the next page; returnTranRecord replaces the adapter's data with that page
        // rather than appending it, so the list shows one page at a time.
        pageIndex++;
        presenter.getTokenBalanceWithIndex(tokenMarket, pageIndex);
    }

    /**
     * Delivered on the main thread; event types 21, 8 and 22 all just reload the balance, and
     * every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        if (walletSession.getType() == 21) {
            presenter.getTokenBalance(tokenMarket);
        } else if (walletSession.getType() == 8 ||
                walletSession.getType() == 22) {
            presenter.getTokenBalance(tokenMarket);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshL) {
        pageIndex = 1;
        presenter.getTokenBalanceWithIndex(tokenMarket, pageIndex);
    }

    /**
     * One handler serves five views; the swap and bridge layouts have no field and are bound only
     * by their ids.
     */
    @OnClick({ R2.id.receivables_btn, R2.id.tranfer_btn, R2.id.assetdetail_market_ll, R2.id.evm_swap_ll, R2.id.evm_bridge_ll })
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.receivables_btn) {
            openWalletAddress();
        } else if (viewId == R.id.tranfer_btn) {
            openTransferList();
        } else if (viewId == R.id.assetdetail_market_ll) {
            openTokenDetailPage();
        } else if (viewId == R.id.evm_swap_ll) {
            // Swap and bridge only pass the token's address to the presenter, and do nothing when
            // no token was passed.
            if (this.tokenMarket != null) {
                this.presenter.loadDexsForCurrentChain(this.tokenMarket.getAddress());
            }
        } else if (viewId == R.id.evm_bridge_ll) {
            if (this.tokenMarket != null) {
                this.presenter.loadDexsForToken(this.tokenMarket.getAddress(), this.tokenMarket);
            }
        }
    }

    private void openTokenDetailPage() {
        // Opens the web view only when the token has a non-empty detail URL; otherwise the tap
        // does nothing.
        if (!TextUtils.isEmpty(tokenMarket.getDetailUrl())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                    .withString("URL", tokenMarket.getDetailUrl()).navigation();
        }
    }


    private void openTransferList() {
        // Passes the same token object to the transfer list, so it carries any balance already
        // updated here.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/daldalin/transList")
                .withParcelable("TOKENMARKETBEAN", tokenMarket)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
    }

    /**
     * Opens the receive-address screen without the token, using the same slide-in animation as the
     * transfer list.
     */
    private void openWalletAddress() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
    }


    @Override
    public void returnErc20TokenBalance(BalanceAndIndex info) {
        // A null result is ignored and the views keep their last values.
        if (info != null) {
            // The balance is stored on the token before getTotalMoney is read for the money line.
            tokenMarket.setBalance(info.getBalance());
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarket.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getLast()));
        }
    }

    @Override
    public void returnTranRecord(List<TransactionRecord> records) {
        // Sorts the given list in place, newest first: timestamps 5, 9 and 7 end up as 9, 7, 5.
        if (records != null && records.size() > 0) {
            Collections.sort(records, new Comparator<TransactionRecord>() {
                @Override
                public int compare(TransactionRecord o1, TransactionRecord o2) {
                    return o2.getTimestamp().compareTo(o1.getTimestamp());
                }
            });
            recordAdapter.setNewData(records);

            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            // An empty or null page makes the empty view visible again only if it had been hidden,
            // and leaves the adapter's current data in place.
            if (emptyView != null && emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        // Both are finished, so whichever indicator started the request stops.
        mAssetdetailSrl.finishRefresh();
        mAssetdetailSrl.finishLoadmore();
    }

}
