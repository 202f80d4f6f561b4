/*
 * Shows newsletters in a pull-to-refresh list and opens a share screen for a tapped item. Pull and
 * load-more gestures drive the injected presenter through pageNumber. The presenter answers
 * through returnNewsLetter for page one and through appendNewsletters for later pages.
 * prepareViews injects and attaches the presenter before handing on to the base class.
 * onDestroyView detaches it before the ButterKnife bindings are released.
 */
package com.melnetix.module.main.ui.fragment.information.newsletter;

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
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;

import app.wallet.AppDataManager;
import app.core.shared.res.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewsLetterFragment extends BaseMainFragment implements NewsLetterContract.NewsLetterView{

    /**
     * Holds the binding made in onCreateView so onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder4;
    @BindView(R.id.newsletter_list_rlv)
    RecyclerView mNewsletterListRlv;
    @BindView(R.id.newsletter_srl)
    SmartRefreshLayout mNewsletterSrl;

    private NewsletterAdapter adapter;
    /**
     * Time of the last accepted item tap, in milliseconds. It starts at 0, so the first tap always
     * passes the interval check.
     */
    private long lastClickTime = 0L;
    private static final int CLICK_INTERVAL_MS = 1000;

    /**
     * The page last requested, where 1 is the first page. onLoadMore raises it before the request,
     * and appendNewsletters lowers it again after a failed load.
     */
    private int pageNumber = 1;

    /**
     * Resetting to page 1 makes the presenter answer through returnNewsLetter, which replaces the
     * whole list.
     */
    private void refresh(){
        pageNumber = 1;
        presenter.loadNewsletters(pageNumber, AppDataManager.getInstance().getLanguage().getLanguageSimple());
    }

    public static NewsLetterFragment newInstance() {
        NewsLetterFragment fragment = new NewsLetterFragment();
        Bundle bundle = new Bundle();
        // Stores a fixed tag string under the fragment_tag argument key.
        bundle.putString("fragment_tag", "newsletter_fg");
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onLoadMore(){
        // The counter advances before the request. For example, with page 1 loaded, load-more asks
        // for page 2, and a failure brings pageNumber back to 1 so the next load-more asks for
        // page 2 again.
        pageNumber++;
        presenter.loadNewsletters(pageNumber, AppDataManager.getInstance().getLanguage().getLanguageSimple());
    }

    @Inject
    NewsLetterPresenter<NewsLetterContract.NewsLetterView> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_newsletter;
    }

    @Override
    public void initViews() {
        mNewsletterListRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with an empty list; rows arrive only through the presenter callbacks.
        adapter = new NewsletterAdapter(R.layout.item_newsletter, new ArrayList<>());
        mNewsletterListRlv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // ignore repeated taps within the click interval
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) return;
                // Records the accepted tap so that taps in the next 1000 ms are dropped. For
                // example, a tap at t=5000 blocks taps until t=6000.
                lastClickTime = System.currentTimeMillis();
                // Navigates by ARouter path to the share screen. The tapped Newsletter, read from
                // the adapter field by position, goes as a Serializable extra under the key
                // "Newsletter", and the new screen slides in from the bottom.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/newsletter/newsletterShare")
                        .withSerializable("Newsletter",(Serializable)NewsLetterFragment.this.adapter.getData().get(position))
                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(
                                getActivity(),
                                R.anim.anim_slide_in_from_bottom,
                                R.anim.anim_fade_out))
                        .navigation();
            }
        });
        // Triggers the layout's initial refresh; the listeners below map the pull and load-more
        // gestures to refresh() and onLoadMore().
        mNewsletterSrl.autoRefresh();
        mNewsletterSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mNewsletterSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                onLoadMore();
            }
        });
    }

    @Override
    public void prepareViews() {
        // Injection must come before attachView, because the presenter field is null until the
        // component fills it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.prepareViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated view; they stay null until this runs.
        unbinder4 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the views are unbound. The presenter calls the view back
        // only while isViewAttached() holds.
        presenter.detachView();
        super.onDestroyView();
        // Sets the bound view fields back to null.
        unbinder4.unbind();
    }

    @Override
    public void appendNewsletters(List<Newsletter> newsletters) {
        // Stops the load-more indicator on success and on failure alike.
        mNewsletterSrl.finishLoadMore();
        if(newsletters != null){
            adapter.addData(newsletters);
        }else {
            // A null list means the page failed, so the counter steps back to the last loaded page
            // and the next load-more retries that page.
            pageNumber--;
        }
    }

    @Override
    public void returnNewsLetter(List<Newsletter> newsletters) {
        // Stops the refresh indicator. If page one failed (null), the list already on screen is
        // kept.
        mNewsletterSrl.finishRefresh();
        if(newsletters != null){
            adapter.setNewData(newsletters);
        }
    }
}
