/*
 * Shows one label's paged dapp list inside the parent dapp screen's pager. The tag id and share
 * data arrive as arguments from newInstance. lazyLoad fetches the first page only when the list is
 * empty, load-more fetches later pages, and a WalletSession event of type 50 restarts from page 0.
 * The presenter answers through showDapps, which appends or replaces rows and advances the page
 * counter that all three load paths share. Tapping a row opens its detail through the search
 * presenter, and tapping the danger icon shows a risk dialog.
 */
package com.melnetix.module.main.ui.fragment.dapp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.DappAdapter;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.bean.dapp.GetHotSearch;
import com.melnetix.module.common.bean.dapp.GetLabels;
import com.melnetix.module.common.bean.dapp.GetList;
import com.melnetix.module.common.bean.dapp.GetRanking;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.activity.DappContract;
import com.melnetix.module.main.ui.activity.DappSearchPresenter;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import vendor.wallet.core.ui.R;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DappRNChildFragment extends BaseMainFragment implements DappContract.DappView,
        OnLoadMoreListener, DappRNContract.View2, AnalyticsContract.AnalyticsView {

    @Inject
    DappRNPresenter<DappRNContract.View2> presenter;
    @Inject
    DappSearchPresenter<DappContract.DappView> itemPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> analyticsPresenter;

    @BindView(R.id.child_rlv)
    RecyclerView mChildRlv;
    @BindView(R.id.child_srl)
    SmartRefreshLayout mChildSrl;

    private DappAdapter adapter;
    /**
     * Next page index to request. It is reset to 0 before a first-page load and advanced by
     * showDapps only after a non-empty batch arrives.
     */
    private int page = 0;
    /**
     * Stays "0" when the fragment has no arguments.
     */
    private String tagId = "0";
    private GetLabels.ShareExtraBean shareExtra;

    @Override
    public void showDapps(List<GetList.DappsBean> dapps, boolean isLoadMore) {
        // Ends the load-more footer before the data check, so it also stops when the response is
        // empty or null.
        if (!mChildSrl.isLoadmoreFinished()) {mChildSrl.finishLoadMore();}
        if (dapps != null && !dapps.isEmpty()) {
            // Example: lazyLoad asks for page 0, a non-empty batch makes page 1, and the next
            // load-more asks for page 1. An empty batch leaves page unchanged, so the next
            // load-more repeats the same request.
            page++;
            // Load-more results are appended after halting any scroll in progress, while
            // first-page results replace the whole list.
            if (isLoadMore) {
                mChildRlv.stopScroll();
                adapter.addData(dapps);
            } else adapter.setNewData(dapps);
        }
    }

    @Override
    public void showMyDapps(List<GetList.DappsBean> dapps) {

    }

    @Override
    public void showFavoriteDapps(List<GetList.DappsBean> dapps) {

    }

    @Override
    public void showLabels(GetLabels labels) {

    }

    @Override
    public void returnSearchDapps(List<GetList.DappsBean> getList) {

    }

    @Override
    public void returnDappHotSearch(GetHotSearch getHotSearch) {

    }

    @Override
    public void returnRanking(List<GetRanking.DappsBean> ranking, boolean hasMore) {

    }

    @Override
    public void showBanner(GetBanner banner) {

    }

    @Override
    public void lazyLoad() {
        // Fetches only when the list has no rows, so returning to a page that already shows data
        // does not reload it.
        if (adapter.getData().isEmpty()) {
            page = 0;
            presenter.loadDapps(tagId, page, 10, 0, 0, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dapprnchild;
    }

    @Override
    public void initViews() {
        // Registers for the refresh event; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.get returns null for an absent key, so tagId becomes null when arguments
            // exist without TAGID.
            tagId = (String) bundle.get("TAGID");
            shareExtra = bundle.getParcelable("SHAREEXTRA");
        }
        mChildRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DappAdapter(R.layout.rlv_dapprn_item, null);
        // Uses the injected presenter, so prepareViews must already have run injection.
        adapter.setSelectedType(presenter.getBlockChainKey());
        mChildRlv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GetList.DappsBean item = (GetList.DappsBean) adapter.getData().get(position);
            itemPresenter.openDappDetail(analyticsPresenter, item, shareExtra);
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the danger icon inside a row reacts; clicks on other child views are
                // ignored.
                if (view.getId() == R.id.dapps_danger_iv) {showRiskWarning((GetList.DappsBean) adapter.getData().get(position));}
            }
        });

        // Pull-to-refresh is off here because the parent handles it and signals this page through
        // the event bus. Load-more starts automatically, but not while the rows do not fill the
        // screen.
        mChildSrl.setEnableOverScrollBounce(false);
        mChildSrl.setEnableAutoLoadMore(true);
        mChildSrl.setOnLoadMoreListener(this);
        mChildSrl.setEnableRefresh(false);
        mChildSrl.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void prepareViews() {
        // Injection must come first because the presenter fields stay null until the component
        // fills them.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        itemPresenter.attachView(this);
        analyticsPresenter.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        itemPresenter.detachView();
        analyticsPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout v) {
        // Requests the current page value, which showDapps advanced after the previous batch.
        presenter.loadDapps(tagId, page, 10, 0, 0, true);
    }

    // event 50 is posted by the parent fragment on pull-to-refresh: reload the first page
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Any other event type is ignored.
        if (event.getType() == 50) {
            page = 0;
            presenter.loadDapps(tagId, page, 10, 0, 0, false);
        }
    }

    public static DappRNChildFragment newInstance(String tagId, GetLabels.ShareExtraBean shareExtra) {
        Bundle args = new Bundle();
        // These keys match the ones initViews reads; "fragment_tag" is not read in this class.
        args.putString("TAGID", tagId);
        args.putParcelable("SHAREEXTRA", shareExtra);
        args.putString("fragment_tag", "dappchild_fg");
        DappRNChildFragment fragment = new DappRNChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showRiskWarning(GetList.DappsBean dappBean) {
        // getContext returns null once the fragment is detached, so no dialog is built then.
        if (dappBean == null || getContext() == null) {return;}
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.BDAlertDialog);
        // The message falls back to the generic report text when the dapp's own warning is null or
        // empty.
        builder.setTitle(R.string.dapps_risk_warning)
                .setMessage(!TextUtils.isEmpty(dappBean.getWarning()) ? dappBean.getWarning() : getString(R.string.dapps_report_warning))
                .setPositiveButton(R.string.know, (dialog, which) -> dialog.dismiss()).create().show();
    }
}
