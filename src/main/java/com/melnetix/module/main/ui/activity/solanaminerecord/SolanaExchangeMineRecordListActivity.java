/*
 * Shows the active wallet's Solana exchange records in a pull-to-refresh list. initViews reads the
 * market parameters from the launching intent, sets up the adapter with an empty-state view and
 * starts a refresh. Each refresh asks the injected presenter to load records, and the presenter
 * answers through returnRecentRecordList, which stops the refresh indicator and replaces the
 * adapter's data. The presenter is attached to this view during injection and detached in
 * onDestroy.
 */
package com.melnetix.module.main.ui.activity.solanaminerecord;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.solana.SolanaMineRecordBean;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.main.ui.activity.base.BaseMainActivity;
import com.melnetix.module.main.ui.adpter.SolanaExchangeMineRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.module.main.R;
import app.wallet.core.module.main.R2;

/**
 * The router opens this screen under this path, and the caller supplies the intent extras that
 * initViews reads.
 */
@Route(path = "/main/solanaMineRecordAddress")
public class SolanaExchangeMineRecordListActivity extends BaseMainActivity implements SolanaExchangeMineRecordContract.View2 {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.bnb_exchange_record_rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.solana_exchange_mine_record_srl)
    SmartRefreshLayout mSmartRefreshLayout;

    @Inject
    SolanaExchangeMineRecordPresenter<SolanaExchangeMineRecordContract.View2> presenter;

    private String data;
    private String action;
    private String programId;
    private int baseDecimals;
    private int quoteDecimals;
    private String tokenPair;
    private SolanaExchangeMineRecordAdapter adapter;

    @Override
    public void initInjector() {
        // Injection has to run first so that presenter is non-null when attachView is called on
        // it.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bnb_exchange_history;
    }



    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.order_record);

        // The presenter uses data as a filter value for the program-account query and reads the
        // account named by ACTION; missing decimal extras default to 0, which makes their scale
        // factor 10^0 = 1.
        data = getIntent().getStringExtra("data");
        action = getIntent().getStringExtra("ACTION");
        programId = getIntent().getStringExtra("programId");
        baseDecimals = getIntent().getIntExtra("solanaBaseDecimals", 0);
        quoteDecimals = getIntent().getIntExtra("solanaQuoteDecimals", 0);
        tokenPair = getIntent().getStringExtra("solanaTokenPair");

        // With both extras empty, no adapter is set and no load ever starts; if only one is empty,
        // loading still goes ahead with the other null or empty.
        if (TextUtils.isEmpty(data) && TextUtils.isEmpty(action)) {
            return;
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, so the empty view shows until the first result
        // arrives.
        adapter = new SolanaExchangeMineRecordAdapter(R.layout.item_bnb_history_rv, new ArrayList<>());

        View emptyView = LayoutInflater.from(this).inflate(R.layout.eos_item_empty_record, null, false);
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Every pull sends the same intent parameters again, so a reload differs only by
                // what the chain now holds.
                presenter.loadRecentRecords(action, data,
                        programId, baseDecimals, quoteDecimals, tokenPair);
            }
        });
    }


    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void onDestroy() {
        // Releases the view reference the presenter has held since attachView.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnRecentRecordList(List<SolanaMineRecordBean> recordList) {
        // The indicator stops for any result, but a null list leaves the previous entries on
        // screen.
        mSmartRefreshLayout.finishRefresh();
        if (recordList != null) {
            adapter.setNewData(recordList);
        }
    }
}
