/*
 * Shows a paged, pull-to-refresh list of newsletters and opens a share screen for a tapped item.
 * Refresh and load-more both go through the injected presenter's loadPage, with currentPage
 * tracking the last page requested. The presenter answers through showNewsletters for page 1 and
 * appendNewsletters for later pages, and each answer ends the matching refresh or load-more
 * animation. The presenter is attached in initInjector and detached in onDestroyView.
 */
package com.melnetix.module.main.ui.fragment.information.dappinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.information.NewsletterAdapter;
import com.melnetix.module.common.bean.information.Newsletter;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.res.R;

public class DappInfoFragment extends BaseMainFragment implements DappInfoContract.View2 {
    @BindView(R.id.dappinfo_list_rlv)
    RecyclerView dappinfoListRlv;
    @BindView(R.id.dappinfo_srl)
    SmartRefreshLayout dappinfoSrl;
    Unbinder unbinder3;

    private NewsletterAdapter adapter;
    /**
     * Time of the last accepted item tap, compared against CLICK_INTERVAL_MS to ignore taps that
     * come within one second of it.
     */
    private long lastClickTime = 0;
    private static final int CLICK_INTERVAL_MS = 1000;
    /**
     * Last page requested: 1 after a refresh, raised by each load-more, and lowered again when a
     * load-more fails.
     */
    private int currentPage = 1;

    @Inject
    DappInfoPresenter<DappInfoContract.View2> presenter;

    private void refreshData() {
        currentPage = 1;
        presenter.loadPage(currentPage);
    }

    public static DappInfoFragment newInstance() {

        DappInfoFragment dappInfoFragment = new DappInfoFragment();

        Bundle args = new Bundle();
        // The tag is kept in the arguments bundle, so it is restored together with the fragment.
        args.putString("fragment_tag", "dappinfo_fg");
        dappInfoFragment.setArguments(args);
        return dappInfoFragment;
    }

    /**
     * Increments before asking, so the request is for the next page; appendNewsletters undoes the
     * increment when that page fails.
     */
    private void onLoadMore() {
        currentPage++;
        presenter.loadPage(currentPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_dappinfo;
    }

    @Override
    public void initViews() {
        dappinfoListRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NewsletterAdapter(R.layout.item_newsletter, new ArrayList<>());
        dappinfoListRlv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Ignores a tap within 1000 ms of the last accepted one. With a tap at 5000 ms,
                // another at 5600 ms is dropped (600 < 1000), and one at 6200 ms opens the screen.
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) return;
                lastClickTime = System.currentTimeMillis();

                // The tapped item is read from the adapter's data by position and passed to the
                // share route as a Serializable extra.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/newsletter/newsletterShare").withSerializable("Newsletter", (Serializable) DappInfoFragment.this.adapter.getData().get(position)).withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getActivity(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
            }
        });

        dappinfoSrl.autoRefresh();

        dappinfoSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        dappinfoSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                onLoadMore();
            }
        });
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, because attachView is called on the injected
        // presenter.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder3 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching before the view is torn down lets the presenter's isViewAttached checks drop
        // responses that arrive later.
        presenter.detachView();
        super.onDestroyView();
        unbinder3.unbind();
    }

    @Override
    public void showNewsletters(List<Newsletter> newsletters) {
        // Ends the refresh animation even when the load failed and newsletters is null; in that
        // case the current list stays.
        dappinfoSrl.finishRefresh();
        if (newsletters != null) {
            adapter.setNewData(newsletters);
        }
    }

    @Override
    public void appendNewsletters(List<Newsletter> newsletters) {
        dappinfoSrl.finishLoadMore();
        if (newsletters != null) {
            adapter.addData(newsletters);
        } else {
            // A failed load-more steps currentPage back, so the next load-more asks for the same
            // page again. From page 2, a failed request for page 3 leaves 2, and the retry asks
            // for 3.
            currentPage--;
        }
    }
}
