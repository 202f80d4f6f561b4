/*
 * Shows one token's balance, price, daily change and transaction history, and routes the user to
 * the transfer, receive, token detail, swap and bridge actions. The token comes from the
 * TOKENMARKETBEAN intent extra. The injected presenter is attached in initInjector and detached in
 * onDestroy. The activity registers for EventBus wallet session events in initViews and
 * unregisters in onDestroy. Pull-to-refresh and load-more ask the presenter for a page of records,
 * which comes back through returnTranRecord. Balance updates come back through
 * returnErc20TokenBalance and are also triggered by certain session events.
 */
package com.melnetix.module.fantom.ui.activity.assets;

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

import app.remote.api.chain.evm.NetworkConstants;
import app.wallet.AppDataManager;
import app.wallet.core.fantom.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.fantom.ui.activity.base.BaseFantomActivity;
import com.melnetix.module.fantom.ui.adapter.FantomWalletTransactionRecordAdapter;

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

@Route(path = "/fantom/assetsDetail")
public class FantomAssetDetailActivity extends BaseFantomActivity
        implements FantomAssetDetailContract.View2,
        OnRefreshListener,
        OnLoadMoreListener {


    @Inject
    FantomAssetDetailPresenter<FantomAssetDetailContract.View2> presenter;

    /**
     * Record page counter. It starts at 1, goes back to 1 on refresh and goes up by one on each
     * load-more.
     */
    private int pageIndex = 1;

    private TokenMarketBean tokenMarket;
    /**
     * Set only when a token extra is present. It formats every money and price string on this
     * screen.
     */
    private MonetaryUnitBean monetaryUnit;
    private View emptyView;
    private FantomWalletTransactionRecordAdapter adapter;

    @BindView(2131427487)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(2131428358)
    AppCompatImageView mAssetsTokenIdIv;
    @BindView(R.id.item_wallet_price_tv)
    AppCompatTextView mItemWalletPriceTv;
    @BindView(R.id.item_wallet_rose_iv)
    AppCompatImageView mItemWalletRoseIv;
    @BindView(R.id.item_wallet_rose_tv)
    AppCompatTextView mItemWalletRoseTv;
    @BindView(R.id.item_wallet_exchange_tv)
    AppCompatTextView mItemWalletExchangeTv;
    @BindView(R.id.assetdetail_header_ll)
    LinearLayout mAssetdetailHeaderLl;
    @BindView(R.id.assetdetail_market_ll)
    LinearLayout mMarketLl;
    @BindView(R.id.assetdetail_number_tv)
    AppCompatTextView mAssetdetailNumberTv;
    @BindView(R.id.assetdetail_money_tv)
    AppCompatTextView mAssetdetailMoneyTv;
    @BindView(R.id.tranfer_btn)
    AppCompatButton mTranferBtn;
    @BindView(R.id.receivables_btn)
    AppCompatButton mReceivablesBtn;
    @BindView(R.id.assetdetail_rlv)
    RecyclerView mAssetdetailRlv;
    @BindView(R.id.assetdetail_srl)
    SmartRefreshLayout mAssetdetailSrl;
    @BindView(R.id.evm_header_ll)
    LinearLayout mEvmHeaderLl;


    /**
     * Opens the web page only when the token has a detail URL. Otherwise the tap does nothing.
     */
    private void openTokenDetailPage() {
        if (!TextUtils.isEmpty(tokenMarket.getDetailUrl())) {
            com.alibaba.android.arouter.launcher.ARouter
                    .getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", tokenMarket.getDetailUrl())
                    .navigation();
        }
    }
    /**
     * Passes the current token on to the transfer list, so that screen works with the same
     * TokenMarketBean.
     */
    private void openTransferList() {
        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/fantom/transList")
                .withParcelable("TOKENMARKETBEAN", tokenMarket)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }
    private void openWalletAddress() {
        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/main/walletAddress")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this,
                        R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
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
        // Injection must run before attachView, because the presenter field is null until the
        // component fills it in.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");

        // The header, title, balance and market fields are filled only when a token was passed.
        if (tokenMarket != null) {
            mEvmHeaderLl.setVisibility(View.VISIBLE);
            presenter.loadBalance(tokenMarket);
            mToolbarTitleTv.setText(tokenMarket.getAlias());
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarket.getBalance())));
            // The money amount comes from the token's getTotalMoney. Only the formatting comes
            // from the monetary unit.
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getTotalMoney()));

            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getLast()));
            mItemWalletRoseTv.setText(String.format(getString(R.string._2f_percent), tokenMarket.getPercentChange()));
            // A negative change is shown in red with the bearish icon. Zero or any rise is shown
            // in green with the bullish icon.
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

        adapter = new FantomWalletTransactionRecordAdapter(R.layout.item_transactionrecord, new ArrayList<>());
        adapter.setFromAddress(presenter.getActiveWalletAddress());
        adapter.setCurrencySymbol(tokenMarket.getAlias());
        // The native coin, matched by the network name against the alias, is always treated as 18
        // decimals. Other tokens use their own decimals. The record click handler below uses the
        // same rule.
        if (NetworkConstants.getNetworkName().equals(tokenMarket.getAlias())) {
            adapter.setDecimals(18);
        } else {
            adapter.setDecimals(tokenMarket.getDecimals());
        }

        adapter.setHeaderFooterEmpty(true, false);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_transrecord_data, null, false);
        adapter.setEmptyView(emptyView);

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            TransactionRecord item = (TransactionRecord) baseQuickAdapter.getItem(i);
            // The click is ignored unless the monetary unit, the token and the tapped item are all
            // present.
            if (monetaryUnit != null && tokenMarket != null && item != null) {

                // Converts the hex value with the token's decimals (18 for the coin), then truncates to 8 places
                // before multiplying by the last price. A missing price counts as 0. For example,
                // 0xde0b6b3a7640000 wei is 1 coin, which at price 2.5 gives 2.5.
                BigDecimal amount = new BigDecimal(Numeric.toBigInt(item.getValue()))
                        .movePointLeft(NetworkConstants.getNetworkName().equals(tokenMarket.getAlias()) ? 18 : tokenMarket.getDecimals());
                BigDecimal money = amount.setScale(8, BigDecimal.ROUND_DOWN)
                        .multiply(new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00"));

                // The detail screen receives the record, the token alias and the fiat value
                // already formatted as a string.
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/fantom/transDetail")
                        .withParcelable("TRANSATION", item)
                        .withString("ALIAS", tokenMarket.getAlias())
                        .withString("CURRENTMONEY", monetaryUnit.getUnitFormat(this, money))
                        .navigation();
            }
        });


        // 主列表
        mAssetdetailRlv.setLayoutManager(new LinearLayoutManager(this));
        mAssetdetailRlv.setAdapter(adapter);

        mAssetdetailSrl.setOnRefreshListener((OnRefreshListener) this);
        // Turns off automatic load-more while keeping manual load-more, so a new page is requested
        // only by the user's pull.
        mAssetdetailSrl.setEnableAutoLoadmore(false);
        mAssetdetailSrl.setEnableLoadmore(true);
        mAssetdetailSrl.setEnableRefresh(true);



        setAssetsDetailRecord(presenter.getNodeConfig().getAssetsDetailRecord(), mAssetdetailRlv);

    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and detaches the presenter before the base teardown runs. Late
        // results are then dropped by the presenter's attached checks.
        EventBus.getDefault().unregister(this);
        presenter.detachView();

        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Increments the page before the request, so the first load-more asks for page 2.
        pageIndex++;
        presenter.onTokenChanged(tokenMarket, pageIndex);
    }

    /**
     * Delivered on the main thread. Session types other than 8, 21 and 22 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // these wallet session types reload the token balance
        if (walletSession.getType() == 8 || walletSession.getType() == 22) {
            presenter.loadBalance(tokenMarket);
        } else if (walletSession.getType() == 21) {

            presenter.loadBalance(tokenMarket);

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the page so that a refresh always asks for page 1.
        pageIndex = 1;
        presenter.onTokenChanged(tokenMarket, pageIndex);
    }

    @OnClick({R.id.receivables_btn, R.id.tranfer_btn, R.id.assetdetail_market_ll, R.id.evm_swap_ll, R.id.evm_bridge_ll})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.receivables_btn){
            openWalletAddress();
        }else if(view.getId() == R.id.tranfer_btn){
            openTransferList();
        }else if(view.getId() == R.id.assetdetail_market_ll){
            openTokenDetailPage();
        }else if(view.getId() == R.id.evm_swap_ll){
            // Swap and bridge both need a token address, so they do nothing without a token.
            if (tokenMarket != null) {
                presenter.loadDexsForCurrentChain(tokenMarket.getAddress());
            }

        }else if(view.getId() == R.id.evm_bridge_ll){
            if (tokenMarket != null) {
                presenter.loadDexsForToken(tokenMarket.getAddress(), tokenMarket);
            }
        }
    }

    @Override
    public void returnErc20TokenBalance(BalanceAndIndex balanceAndIndex) {
        // A null result leaves the screen unchanged. Otherwise the new balance is stored on the
        // token first, so that getTotalMoney reflects it when the money line is redrawn.
        if (balanceAndIndex != null) {
            tokenMarket.setBalance(balanceAndIndex.getBalance());
            mAssetdetailNumberTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarket.getBalance())));
            mAssetdetailMoneyTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getTotalMoney()));
            mItemWalletPriceTv.setText(monetaryUnit.getUnitFormat(this, tokenMarket.getLast()));
        }
    }

    @Override
    public void returnTranRecord(List<TransactionRecord> transactionRecords) {
        if (transactionRecords != null && transactionRecords.size() > 0) {
            // Sorts by timestamp, newest first. setNewData then replaces the adapter's list with
            // this batch.
            Collections.sort(transactionRecords, new Comparator<TransactionRecord>() {
                @Override
                public int compare(TransactionRecord o1, TransactionRecord o2) {
                    return o2.getTimestamp().compareTo(o1.getTimestamp());
                }
            });
            adapter.setNewData(transactionRecords);
            emptyView.setVisibility(View.GONE);
        } else {
            // An empty or null batch only reveals the empty view and leaves the current list data
            // unchanged.
            if (emptyView.getVisibility() == View.GONE) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Both indicators are finished on every result, because the same callback serves both
        // refresh and load-more.
        mAssetdetailSrl.finishRefresh();
        mAssetdetailSrl.finishLoadmore();
    }
}
