/*
 * Shows one newsletter item, fetched by the id in the "NEWSID" extra, in a pull-to-refresh list,
 * and opens the share screen when a child view of a row is tapped. initInjector injects the
 * presenter and attaches this view. initViews sets up the adapter, the click handler and the
 * refresh listener, then starts an automatic refresh if an id was passed. Every refresh calls
 * presenter.fetchNewsletter. The presenter answers through returnNewsLetter, which stops the
 * refresh and replaces the rows when the result is non-null. onDestroy detaches the presenter
 * before the base teardown.
 */
package com.melnetix.module.newsletter.ui.activity.newslettersingle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.wallet.core.newsletter.R;
import app.wallet.core.newsletter.R2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.information.NewsletterAdapter;
import com.melnetix.module.common.bean.information.Newsletter;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.newsletter.base.BaseNewsletterActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/newsletter/newsletterSingle")
public class NewsletterSingleActivity extends BaseNewsletterActivity implements NewsletterSingleContract.View {
    /**
     * Supplied by injectSingle in initInjector. It is null before that call.
     */
    @Inject
    NewsletterSinglePresenter<NewsletterSingleContract.View> presenter;


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.newsletter_single_rlv)
    RecyclerView mNewsletterSingleRlv;
    @BindView(R2.id.newsletter_single_srl)
    SmartRefreshLayout mNewsletterSingleSrl;

    /**
     * Starts with an empty list. setNewData replaces its contents wholesale on each non-null
     * result.
     */
    private NewsletterAdapter adapter;
    /**
     * Debounce window in milliseconds for opening the share screen.
     */
    private static final int CLICK_INTERVAL = 1000;
    /**
     * Starts at 0, so the first tap always passes the interval check.
     */
    private long lastClickTime = 0;

    /**
     * Read from the intent in initViews. Every refresh, automatic or pulled, reuses this same id.
     */
    private String newsId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_newsletter_single;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {

        // The order matters: attachView needs the injected presenter, which is null until
        // injectSingle runs.
        getNewsletterActivityComponent().injectSingle(this);
        presenter.attachView(this);
        super.initInjector();
    }

    private void loadNewsletter() {
        presenter.fetchNewsletter(newsId);
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(getText(R.string.news_flash));
        mNewsletterSingleRlv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsletterAdapter(R.layout.item_newsletter, new ArrayList<>());
        mNewsletterSingleRlv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //防止快速重复点击打开多个分享页面
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL) {
                    // Example: lastClickTime 4500 and a tap at 5000 gives 500, below 1000, so the
                    // tap is ignored. A tap at 5600 gives 1100 and goes through.
                    return;
                }
                // Updated only for accepted taps. A burst of rapid taps therefore does not keep
                // pushing the window forward.
                lastClickTime = System.currentTimeMillis();
                // Sends the tapped item under the "Newsletter" key that the share screen reads.
                // The position indexes the adapter's current data, and the share screen slides in
                // from the bottom while this one fades.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/newsletter/newsletterShare")
                        .withSerializable("Newsletter", (Serializable) NewsletterSingleActivity.this.adapter.getData().get(position))
                        .withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(NewsletterSingleActivity.this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                        .navigation();

            }
        });

        // A manual pull calls the same load path as the automatic refresh.
        mNewsletterSingleSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadNewsletter();
            }
        });

        newsId = getIntent().getStringExtra("NEWSID");
        if (!TextUtils.isEmpty(newsId)) {
            // Without an id no refresh starts, so the list stays empty until the user pulls.
            mNewsletterSingleSrl.autoRefresh();

        }


    }

    @Override
    public void returnNewsLetter(List<Newsletter> newsletterList) {
        // The refresh ends on every result, including null, so the indicator stops after failures
        // as well.
        mNewsletterSingleSrl.finishRefresh();
        mNewsletterSingleSrl.setEnableOverScrollBounce(false);
        // A null result leaves whatever rows were already shown.
        if (newsletterList != null) {
            adapter.setNewData(newsletterList);
        }
    }

    @Override
    protected void onDestroy() {
        // After detaching, the presenter's isViewAttached checks stop late results from reaching
        // this activity.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
