/*
 * Runs a newsletter search screen with two states: a header that shows saved search history and
 * popular tags, and a pull-to-refresh result list. A search starts from the Enter key or a tag tap
 * and goes through performSearch. That call saves the query to history, redraws the history tags
 * and asks the injected presenter for page 1. The presenter answers through
 * returnNewslettersByKeyWord, which swaps the header for the list. Load-more raises pageNumber,
 * and the answer arrives through returnMoreNewsletterByKeyWord, which rolls the page back when
 * nothing comes. The presenter is attached in initInjector and detached in onDestroy, and
 * initViews relies on the ButterKnife binding from onCreate.
 */
package com.melnetix.module.newsletter.ui.activity.newslettersearch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.adpter.information.NewsletterAdapter;
import com.melnetix.module.common.bean.information.Newsletter;
import com.melnetix.module.common.bean.information.NewsletterTag;
import com.melnetix.module.common.widgets.flowlayout.FlowLayout;
import com.melnetix.module.common.widgets.flowlayout.TagAdapter;
import com.melnetix.module.common.widgets.flowlayout.TagFlowLayout;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import app.wallet.AppDataManager;
import com.melnetix.module.newsletter.R;
import com.melnetix.module.newsletter.base.BaseNewsletterActivity;

import rx.functions.Action1;
import rx.functions.Func1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Registers the screen with ARouter under this path, so other modules open it by path rather than
 * by class.
 */
@Route(path = "/newsletter/newsletterSearch")
public class NewsletterSearchActivity extends BaseNewsletterActivity implements NewsletterSearchContract.View {

    @BindView(R.id.searchEditText)
    AppCompatEditText mSearchEditText;
    @BindView(R.id.clearDataImg)
    AppCompatImageView mClearDataImg;
    @BindView(R.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R.id.newsletter_search_header_ll)
    LinearLayout mNewsletterSearchHeaderLl;
    @BindView(R.id.news_header_search_history_tfl)
    TagFlowLayout mNewsHeaderSearchHistoryTfl;
    /**
     * Rebuilt on each showSearchHistory call; tag clicks read from whichever history adapter is
     * current.
     */
    TagAdapter<NewsletterTag> historyTagAdapter;
    /**
     * Set only when returnTopTags gets a non-empty list; the top-tag click listener reads from it
     * and is installed at the same moment.
     */
    TagAdapter<NewsletterTag> topTagAdapter;

    @BindView(R.id.news_header_top_search_tfl)
    TagFlowLayout mNewsHeaderTopSearchTfl;
    @BindView(R.id.newsletter_list_rlv)
    RecyclerView mNewsletterListRlv;
    @BindView(R.id.newsletter_srl)
    SmartRefreshLayout mNewsletterSrl;
    @BindView(R.id.news_search_list_ll)
    LinearLayout mNewsSearchListLl;
    @BindView(R.id.newsletter_search_clear_iv)
    AppCompatImageView mNewsletterSearchClearIv;
    @BindView(R.id.newsletter_search_history_rl)
    RelativeLayout mNewsletterSearchHistoryRl;
    private NewsletterAdapter newsletterAdapter;
    /**
     * Minimum gap in milliseconds between accepted item taps that open the share screen.
     */
    private static final int CLICK_INTERVAL_MS = 1000;
    @Inject
    NewsletterSearchPresenter<NewsletterSearchContract.View> presenter;

    /**
     * Page of the current results: performSearch resets it to 1, loadMoreNewsletters raises it,
     * and an empty or failed load-more lowers it again.
     */
    int pageNumber = 1;
    /**
     * Time of the last accepted item tap; it starts at 0, so the first tap always passes.
     */
    private long lastClickTime = 0;

    @Override
    public void initInjector() {
        // Injection has to come before attachView, because presenter stays null until the
        // component fills it.
        getNewsletterActivityComponent().injectSearch(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and wires the @OnClick handler; every view field is null
        // until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching first makes the presenter's isViewAttached checks drop late network answers
        // instead of touching a destroyed screen.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newsletter_search;
    }


    @Override
    public void onBackPressed() {
        // Goes through the overridden finish, so Back also hides the keyboard and plays the
        // fade-out exit.
        finish();
    }

    @OnClick({R.id.clearDataImg, R.id.toolbar_action_tv, R.id.newsletter_search_clear_iv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.clearDataImg) {
            // Emptying the field also makes the text watcher in initViews emit false, which hides
            // this clear icon.
            mSearchEditText.setText("");
            mNewsSearchListLl.setVisibility(View.GONE);
            mNewsletterSearchHeaderLl.setVisibility(View.VISIBLE);
        } else if (i == R.id.toolbar_action_tv) {
            finish();
        } else if (i == R.id.newsletter_search_clear_iv) {
            // showSearchHistory re-reads the cleared history, so the history row is hidden.
            presenter.clearHistory();
            showSearchHistory();
        }
    }

    @Override
    public void initViews() {
        // History is drawn at once, but top tags arrive later and asynchronously through
        // returnTopTags.
        showSearchHistory();
        setupListViews();
        mNewsHeaderSearchHistoryTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reads from whichever historyTagAdapter is current; showSearchHistory replaces it
                // on every search, so position indexes the most recently drawn list.
                mSearchEditText.setText(historyTagAdapter.getData().get(position).getTag());
                performSearch();
                return true;
            }
        });

        presenter.loadTopTags();
        // Emits the current text as soon as it is subscribed and again on every change; blank or
        // whitespace-only text maps to false.
        RxTextView.textChanges(mSearchEditText)
                .map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        return !TextUtils.isEmpty(charSequence.toString().trim());
                    }
                })
                .compose(this.<Boolean>bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // The clear icon is visible only while the trimmed text is non-empty.
                        RxView.visibility(mClearDataImg).call(aBoolean);
                        // Emptying the field returns to the header, but the result list keeps its
                        // data for the next time it is shown.
                        if (!aBoolean) {
                            mNewsSearchListLl.setVisibility(View.GONE);
                            mNewsletterSearchHeaderLl.setVisibility(View.VISIBLE);
                        }
                    }
                });

        mSearchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press starts one search
                // instead of two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(mSearchEditText.getText().toString().trim())) {
                        NewsletterSearchActivity.this.onError(getString(R.string.search_contend_cannot_be_empty));
                        // Returning false in every branch leaves the key event unconsumed, so the
                        // edit text still receives Enter itself.
                        return false;
                    } else {
                        performSearch();
                    }
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Wraps each history string, newest first, as a tag with a constant second field of "0". It
     * hides the whole history row when the list is empty and installs a new adapter each time.
     */
    private void showSearchHistory() {
        final List<NewsletterTag> tags = new ArrayList<>();
        List<String> histories = presenter.getHistoryTags();
        for (int i = 0; i < histories.size(); i++) {
            tags.add(new NewsletterTag(histories.get(i), "0"));
        }

        if (tags.isEmpty()) {
            mNewsletterSearchHistoryRl.setVisibility(View.GONE);
        } else {
            mNewsletterSearchHistoryRl.setVisibility(View.VISIBLE);
        }

        historyTagAdapter = new TagAdapter<NewsletterTag>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, NewsletterTag o) {
                View view = LayoutInflater.from(NewsletterSearchActivity.this).inflate(R.layout.newsletter_tag_item, null);
                AppCompatTextView tag_tv = view.findViewById(R.id.item_tag_tv);
                // Reads from the captured tags list, which is the same list this adapter was built
                // from.
                tag_tv.setText(tags.get(position).getTag());
                return view;
            }
        };
        mNewsHeaderSearchHistoryTfl.setAdapter(historyTagAdapter);
    }

    /**
     * Wires pull-to-refresh to a fresh page-1 search and pull-up to the next page, then sets up
     * the result list and its item child taps.
     */
    private void setupListViews() {
        mNewsletterSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                performSearch();
            }
        });
        mNewsletterSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadMoreNewsletters();
            }
        });
        mNewsletterListRlv.setLayoutManager(new LinearLayoutManager(this));
        newsletterAdapter = new NewsletterAdapter(R.layout.item_newsletter, new ArrayList<>());
        newsletterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // ignore repeated clicks within the interval
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) {
                    return;
                }
                // Updated only on accepted taps: after an accepted tap at time T, a tap at T+600
                // is dropped and a tap at T+1100 opens the screen.
                lastClickTime = System.currentTimeMillis();
                // Passes the tapped newsletter as a Serializable extra named Newsletter and opens
                // the share screen with a slide-in-from-bottom entry and a fade-out.
                ARouter.getInstance().build("/newsletter/newsletterShare")
                        .withSerializable("Newsletter", (Serializable) newsletterAdapter.getData().get(position))
                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(NewsletterSearchActivity.this, R.anim.anim_slide_in_from_bottom,R.anim.anim_fade_out)).navigation();
            }
        });
        mNewsletterListRlv.setAdapter(newsletterAdapter);
    }

    private void loadMoreNewsletters() {
        // Raised before the request goes out; returnMoreNewsletterByKeyWord lowers it again if the
        // page comes back empty or as an error.
        pageNumber++;
        // Uses the field's current trimmed text, so editing the field between pages changes the
        // query for the next page.
        presenter.searchNewsletters(pageNumber, AppDataManager.getInstance().getLanguage().getLanguageSimple(), mSearchEditText.getText().toString().trim());
    }

    private void performSearch() {
        hideKeyboard();
        // Resetting to 1 makes the presenter route the answer to returnNewslettersByKeyWord rather
        // than to the load-more callback.
        pageNumber = 1;
        // History keeps the text as typed, keyed by the current time in milliseconds; the request
        // below sends the trimmed text.
        presenter.saveHistoryTag(System.currentTimeMillis() + "", mSearchEditText.getText().toString());
        // Redraws history so the query just saved appears first.
        showSearchHistory();
        presenter.searchNewsletters(pageNumber, AppDataManager.getInstance().getLanguage().getLanguageSimple(), mSearchEditText.getText().toString().trim());
    }

    @Override
    public void returnNewslettersByKeyWord(List<Newsletter> bodies) {
        mNewsletterSrl.finishRefresh();
        mNewsSearchListLl.setVisibility(View.VISIBLE);
        mNewsletterSearchHeaderLl.setVisibility(View.GONE);
        if (bodies != null && !bodies.isEmpty()) {
            // Scrolls back to the top so a new result set starts at its first item.
            mNewsletterListRlv.smoothScrollToPosition(0);
            newsletterAdapter.setNewData(bodies);
        } else {
            // On null (failure) or an empty list, the list is cleared and an empty view is attached.
            newsletterAdapter.setNewData(new ArrayList<Newsletter>());
            View view = getLayoutInflater().inflate(R.layout.empty_newsletter_search, null);
            newsletterAdapter.setEmptyView(view);
        }
    }

    @Override
    public void returnMoreNewsletterByKeyWord(List<Newsletter> bodies) {
        mNewsletterSrl.finishLoadMore();
        if (bodies != null && !bodies.isEmpty()) {
            newsletterAdapter.addData(bodies);
        } else {
            pageNumber--;
        }
    }

    @Override
    public void returnTopTags(List<NewsletterTag> tags) {
        // A null or empty list leaves the top-tag row without an adapter and without a click
        // listener.
        if (tags != null && !tags.isEmpty()) {
            topTagAdapter = new TagAdapter<NewsletterTag>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, NewsletterTag o) {
                    View view = LayoutInflater.from(NewsletterSearchActivity.this).inflate(R.layout.newsletter_tag_item, null);
                    AppCompatTextView tag_tv = view.findViewById(R.id.item_tag_tv);
                    // Reads from the tags list passed to returnTopTags, the same list this adapter
                    // wraps.
                    tag_tv.setText(tags.get(position).getTag());
                    return view;
                }
            };
            mNewsHeaderTopSearchTfl.setAdapter(topTagAdapter);
            mNewsHeaderTopSearchTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    mSearchEditText.setText(topTagAdapter.getData().get(position).getTag());
                    performSearch();
                    return true;
                }
            });
        }
    }

    @Override
    public void finish() {
        hideKeyboard();
        super.finish();
        overridePendingTransition(0, R.anim.anim_fade_out);
    }
}
