/*
 * Shows a refreshable list of recent trades for one address, with column headers labeled from a
 * market pair. initViews reads the address and the pair from the intent, sets the title and unit
 * headers, wires pull-to-refresh to the presenter and builds an empty list. The presenter answers
 * through returnRecentRecordList, which ends the refresh and replaces the rows. The presenter is
 * injected and attached in initInjector and detached in onDestroy.
 */
package com.melnetix.module.main.ui.activity.solanarecord;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.solana.SolanaExchangeRecentRecordBean;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.main.ui.activity.base.BaseMainActivity;
import com.melnetix.module.main.ui.adpter.SolanaExchangeRecentRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.kit.core.main.R;
import app.kit.core.main.R2;

@Route(path = "/main/solanaRecentRecordAddress")
public class SolanaExchangeRecentRecordListActivity extends BaseMainActivity implements RecentRecordContract.View2 {

    /**
     * Set by the members injector inside initInjector, before attachView and before any load can
     * run.
     */
    @Inject
    SolanaExchangeRecentRecordPresenter<RecentRecordContract.View2> presenter;

    /**
     * The annotations use R2 ids, while the binding class looks the same views up through the
     * matching R ids.
     */
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar           mToolbar;
    @BindView(R2.id.solana_exchange_market_rlv)
    RecyclerView      mSolanaExchangeMarketRlv;
    @BindView(R2.id.solana_exchange_market_srl)
    SmartRefreshLayout mSolanaExchangeMarketSrl;
    @BindView(R2.id.solana_trade_price_tv)
    AppCompatTextView  mPriceUnitTv;
    @BindView(R2.id.solana_trade_amount_tv)
    AppCompatTextView  mAmountUnitTv;


    /**
     * Key passed to every load, including each pull-to-refresh; it comes from the "data" extra.
     */
    private String address;

    private SolanaExchangeRecentRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_solana_exchange_recent_record_list;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {

        address = getIntent().getStringExtra("data");
        String action = getIntent().getStringExtra("ACTION");

        // Setup stops only when both extras are missing or empty; if just one is present it
        // continues, so address can still be null here.
        if (TextUtils.isEmpty(address) && TextUtils.isEmpty(action)){
            return;
        }

        // The action holds the market pair as "amountUnit/priceUnit"
        mToolbarTitleTv.setText(action);
        // Example: "SOL/USDC" splits into two parts, so the amount header gets SOL and the price
        // header gets USDC; without a slash only one part comes back and both headers keep their
        // layout text.
        String[] units = action == null ? new String[0] : action.split("/");
        if (units.length > 1) {
            mAmountUnitTv.setText(String.format(getString(R.string.mds_exchange_trade_record_amount1_with_blank), units[0]));
            mPriceUnitTv.setText(String.format(getString(R.string.price_unit_with_blank), units[1]));
        }

        mSolanaExchangeMarketSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadRecords(address);
            }
        });
        // The refresh state started here is ended by finishRefresh in returnRecentRecordList.
        mSolanaExchangeMarketSrl.autoRefresh();

        presenter.loadRecords(address);

        mSolanaExchangeMarketRlv.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty and rows arrive only through setNewData; the empty-record view
        // shows while there are no items.
        adapter = new SolanaExchangeRecentRecordAdapter(R.layout.bnb_exchange_trade_item, new ArrayList<>());
        View emptyView = LayoutInflater.from(this).inflate(R.layout.eos_item_empty_record, null);
        adapter.setEmptyView(emptyView);
        mSolanaExchangeMarketRlv.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        // Pairs with the attachView call in initInjector.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnRecentRecordList(List<SolanaExchangeRecentRecordBean> list) {
        // The refresh indicator is stopped for any result, and a null list leaves the current rows
        // in place.
        mSolanaExchangeMarketSrl.finishRefresh();
        if (list != null){
            adapter.setNewData(list);
        }
    }
}
