/*
 * Shows a paged list of cross-swap transaction logs for the address passed in the launch intent,
 * and opens the detail route when a row is tapped. Refresh and load-more each request one page
 * from the injected presenter, keyed by address, page number and the current chain type. Pages
 * come back through returnTransLog. pageNum is the state shared by request and answer: the answer
 * uses it to choose between replacing and appending rows, and steps it back when a further page is
 * empty. The presenter is attached during injection and detached in onDestroy.
 */
package com.melnetix.module.main.ui.activity.crossswap;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.bean.swap.TransLogBean;
import app.wallet.AppDataManager;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.main.R2;
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.adpter.CrossSwapTransactionAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * The route path is what other screens pass to ARouter to open this list.
 */
@Route(path = "/main/crossSwapTransactionList")
public class CrossSwapTransactionListActivity extends MainLockActivity implements CrossSwapContract2.View2,
        OnRefreshListener, OnLoadMoreListener {


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;

    @BindView(R2.id.cross_swap_transaction_rv)
    RecyclerView mCrossSwapTransactionRv;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Read once from the "address" extra. If the caller omits the extra it is null, and it is
     * passed to every request as is.
     */
    private String mAddress;
    private CrossSwapTransactionAdapter mAdapter;
    /**
     * This is the 1-based page last requested. Refresh resets it to 1, load-more advances it before
     * sending the request, and a failed or empty further page takes it back.
     */
    private int pageNum = 1;

    /**
     * Stays null until getMainActivityComponent().inject(this) runs in initInjector.
     */
    @Inject
    CrossSwapTransLogPresenter<CrossSwapContract2.View2> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.cross_swap_activity_transaction_list;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        getMainActivityComponent().inject(this);
        // Must follow inject, because presenter has no value before that call.
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.history_record);

        mAddress = getIntent().getStringExtra("address");

        // Starts with no rows; data arrives only through returnTransLog.
        mAdapter = new CrossSwapTransactionAdapter(R.layout.item_cross_swap_transaction, null);
        mCrossSwapTransactionRv.setAdapter(mAdapter);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.eos_item_empty_record, null, false));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped log from the adapter's data list and passes its ID to the
                // detail route under the key "LogId".
                TransLogBean transLogBean = mAdapter.getData().get(position);
                ARouter.getInstance()
                        .build("/main/crossSwapTransactionDetail")
                        .withString("LogId", transLogBean.getID())
                        .navigation();
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches so the presenter stops delivering results to a destroyed activity.
        presenter.detachView();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advanced before the request so returnTransLog sees the page it is answering; for
        // example, from 1 this asks for page 2.
        pageNum++;
        // The chain type is read on every request, so a chain change takes effect on the next page
        // loaded.
        String from = String.valueOf(AppDataManager.getInstance().getBlockChain().getBlockChainType());
        presenter.loadTransLog(mAddress, pageNum, from);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset to 1 so the answer replaces the whole list instead of appending to it.
        pageNum = 1;
        String from = String.valueOf(AppDataManager.getInstance().getBlockChain().getBlockChainType());
        presenter.loadTransLog(mAddress, pageNum, from);
    }

    @Override
    public void returnTransLog(List<TransLogBean> beans) {
        // A null or empty page leaves the list unchanged, and a further page is asked for again
        // by the next load-more.
        if (beans != null && beans.size() > 0) {
            if (pageNum == 1) {
                mAdapter.setNewData(beans);
            } else {
                mAdapter.addData(beans);
            }
        } else if (pageNum > 1) {
            // Example: after two load-mores pageNum is 3; an empty page takes it back to 2, so the
            // next load-more asks for 3 again.
            pageNum--;
        }

        // Both indicators are finished whichever action started the request, so neither one is
        // left spinning.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

}
