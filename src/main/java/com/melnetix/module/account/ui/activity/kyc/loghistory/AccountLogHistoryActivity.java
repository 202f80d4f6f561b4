/*
 * Screen that lists the account log history. Injection runs in initActivityComponent, then
 * initInjector attaches this view to presenter5. initViews builds the RecyclerView with its
 * adapter, divider and empty view before asking the presenter to load. The presenter answers
 * through returnAccountLogHistory, which swaps the adapter data, and the view is detached again in
 * onDestroy.
 */
package com.melnetix.module.account.ui.activity.kyc.loghistory;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.account.ui.activity.base.AccountActivity;
import com.melnetix.module.account.ui.adapter.AccountLogHistoryAdapter;
import com.melnetix.module.common.bean.account.AccountLogHistoryBean;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;

import java.util.List;

import javax.inject.Inject;

import wallet.module.core.account.R;

@Route(path = "/account/logHisPath")
public class AccountLogHistoryActivity extends AccountActivity implements AccountLogHistoryContract.AccountLogHistoryView {
    /**
     * Filled by the activity component; it must be set before initInjector calls attachView.
     */
    @Inject
    AccountLogHistoryPresenterImpl<AccountLogHistoryContract.AccountLogHistoryView> presenter5;
    private AccountLogHistoryAdapter adapter;
    @BindView(2131428712)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428694)
    Toolbar mToolbar;
    @BindView(2131427443)
    RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_log_history;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        getAccountActivityComponent().injectAccountLogHistoryActivity(this);
    }

    @Override
    public void initInjector() {
        super.initInjector();
        // Attaching here lets the presenter's later results reach returnAccountLogHistory.
        presenter5.attachView(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        mToolbarTitleTv.setText(R.string.account_log_history);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive only through returnAccountLogHistory.
        adapter = new AccountLogHistoryAdapter(R.layout.item_account_loghis, null);
        mRecyclerView.setAdapter(adapter);
        // The two 16 dp values are converted to pixels for this screen's density before being
        // passed to the divider.
        mRecyclerView.addItemDecoration(new DividerDecoration(this, null, 1, DensityUtils.dp2px(this, 16.0F), DensityUtils.dp2px(this, 16.0F), true));
        // Inflated without a parent; its text is set to the empty-data prompt and its frame made
        // visible before it becomes the adapter's empty view.
        View empty = LayoutInflater.from(this).inflate(R.layout.empty_candy_data, null, false);
        ((TextView) empty.findViewById(R.id.candy_empty_tv)).setText(R.string.empty_data_prompt);
        ((FrameLayout) empty.findViewById(R.id.candy_empty_fl)).setVisibility(View.VISIBLE);
        adapter.setEmptyView(empty);
        // Loading starts only after the adapter exists, since the result is written straight into
        // it.
        presenter5.loadAccountLogHistory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initInjector.
        presenter5.detachView();
    }

    @Override
    public void returnAccountLogHistory(List<? extends AccountLogHistoryBean> data) {
        // Replaces the whole list with the new data; the cast from the wildcard list is unchecked.
        adapter.setNewData((List<AccountLogHistoryBean>) data);
    }
}
