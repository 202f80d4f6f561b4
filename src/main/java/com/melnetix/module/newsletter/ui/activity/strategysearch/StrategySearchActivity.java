/*
 * Runs a keyword search screen for strategy articles. A header panel shows saved search history as
 * tags, and a result panel lists matches with pull-to-refresh and load-more paging. Submitting a
 * query, by the Enter key or a history tag, resets to page 1, records the text through the
 * presenter, redraws the history and asks the presenter for results. Results come back through
 * returnStrategyByKeyword for page 1 and returnMoreStrategyByKeyword for later pages. The page
 * field is shared by these paths and is rolled back when a later page returns nothing, and
 * clearing the text returns the screen to the history panel.
 */
package com.melnetix.module.newsletter.ui.activity.strategysearch;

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
import com.melnetix.module.common.adpter.information.StrategyDataAdapter;
import com.melnetix.module.common.bean.information.NewsletterTag;
import com.melnetix.module.common.bean.information.Strategy;
import com.melnetix.module.common.widgets.flowlayout.FlowLayout;
import com.melnetix.module.common.widgets.flowlayout.TagAdapter;
import com.melnetix.module.common.widgets.flowlayout.TagFlowLayout;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.newsletter.R;
import com.melnetix.module.newsletter.R2;
import com.melnetix.module.newsletter.base.BaseNewsletterActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/strategy/strategySearch")
public class StrategySearchActivity extends BaseNewsletterActivity implements StrategySearchContract.View2 {

    /**
     * Minimum gap in milliseconds between two accepted taps on a result item; a tap 400 ms after
     * the last accepted one is dropped.
     */
    private static final int CLICK_INTERVAL = 1000;

    @BindView(R2.id.searchEditText)
    AppCompatEditText             mSearchEditText;
    @BindView(R2.id.clearDataImg)
    AppCompatImageView            mClearDataImg;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView             mToolbarActionTv;
    @BindView(R2.id.strategy_search_clear_iv)
    AppCompatImageView            mStrategySearchClearIv;
    @BindView(R2.id.strategy_search_history_rl)
    RelativeLayout                mStrategySearchHistoryRl;
    @BindView(R2.id.strategy_header_search_history_tfl)
    TagFlowLayout                 mStrategyHeaderSearchHistoryTfl;
    @BindView(R2.id.strategy_header_top_search_tfl)
    TagFlowLayout                 mStrategyHeaderTopSearchTfl;
    @BindView(R2.id.strategy_search_header_ll)
    LinearLayout                  mStrategySearchHeaderLl;
    @BindView(R2.id.strategy_list_rlv)
    RecyclerView                  mStrategyListRlv;
    @BindView(R2.id.strategy_srl)
    SmartRefreshLayout            mStrategySrl;
    @BindView(R2.id.strategy_search_list_ll)
    LinearLayout                  mStrategySearchListLl;
    /**
     * Set by StrategySearchActivityMembersInjector; it is null until initInjector runs, so nothing
     * may use it before then.
     */
    @Inject
    StrategySearchPresenter<StrategySearchContract.View2> presenter;

    /**
     * Rebuilt on every showSearchHistory call; the history tag click listener reads from it, so a
     * tap resolves against the tags currently drawn.
     */
    TagAdapter<NewsletterTag> searchHistoryAdapter;
    private StrategyDataAdapter strategyAdapter;
    /**
     * Last page requested from the presenter: searchStrategies resets it to 1, loadMoreStrategies
     * increments it before fetching, and an empty or failed later page decrements it again.
     */
    int page = 1;
    /**
     * Time of the last accepted result tap, compared against CLICK_INTERVAL.
     */
    private long lastClickTime = 0;

    /**
     * Reads the stored history, newest first, wraps each string in a NewsletterTag and installs a
     * fresh adapter; the history block is hidden when there are no entries.
     */
    private void showSearchHistory() {
        List<NewsletterTag> tags = new ArrayList<>();
        List<String> tagstr = presenter.getSearchHistory();
        for (int i = 0;i<tagstr.size();i++){
            NewsletterTag t = new NewsletterTag(tagstr.get(i),"0");
            tags.add(t);
        }
        if (tags.isEmpty()){
            mStrategySearchHistoryRl.setVisibility(View.GONE);
        }else{
            mStrategySearchHistoryRl.setVisibility(View.VISIBLE);
        }
        searchHistoryAdapter = new TagAdapter<NewsletterTag>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, NewsletterTag newsletterTag) {
                // Inflates one tag view per position and shows the text of the matching entry from
                // the list captured above.
                View view = LayoutInflater.from(StrategySearchActivity.this).inflate(R.layout.newsletter_tag_item, null);
                AppCompatTextView tagTv = view.findViewById(R.id.item_tag_tv);
                String tag = tags.get(position).getTag();
                tagTv.setText(tag);
                return view;
            }
        };
        mStrategyHeaderSearchHistoryTfl.setAdapter(searchHistoryAdapter);
    }

    private void initStrategyList() {
        // Pull-to-refresh reruns the search from page 1, and load-more asks for the next page with
        // the same trimmed keyword.
        mStrategySrl.setOnRefreshListener(refreshlayout -> {
            searchStrategies();
        });
        mStrategySrl.setOnLoadmoreListener(refreshlayout -> {
            loadMoreStrategies();
        });
        mStrategyListRlv.setLayoutManager(new LinearLayoutManager(this));
        strategyAdapter = new StrategyDataAdapter(R.layout.item_strategy, new ArrayList<>());
        strategyAdapter.setOnItemClickListener((adapter, view, position)  -> {
            // ignore repeated taps within the click interval
            if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL)
                return;
            lastClickTime = System.currentTimeMillis();
            // Opens the tapped item's URL through the router path for the web view, sliding in
            // from the bottom.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                    .withString("URL", strategyAdapter.getData().get(position).getUrl())
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(StrategySearchActivity.this,R.anim.anim_slide_in_from_bottom,R.anim.anim_fade_out)).navigation();
        });
        mStrategyListRlv.setAdapter(strategyAdapter);
    }

    /**
     * Increments before the request so the reply belongs to the new page; if that page comes back
     * empty, returnMoreStrategyByKeyword undoes it, e.g. page 3 empty sets page back to 2, so the
     * next load-more asks for 3 again.
     */
    private void loadMoreStrategies(){
        page++;
        presenter.fetchStrategies(page,mSearchEditText.getText().toString().trim());
    }

    /**
     * Order matters: page is reset before fetching so the presenter routes the reply to
     * returnStrategyByKeyword, and the history is saved before showSearchHistory so the new query
     * appears in the redrawn tags.
     */
    private void searchStrategies(){
        hideKeyboard();
        page = 1;
        // The current time in milliseconds is the history key, so a later query gets a larger key;
        // the untrimmed text is stored as the tag.
        presenter.saveSearchHistory(System.currentTimeMillis()+"",mSearchEditText.getText().toString());
        showSearchHistory();
        presenter.fetchStrategies(page,mSearchEditText.getText().toString().trim());
    }

    @Override
    public void finish() {
        // Hides the keyboard before finishing; the exit runs a fade-out with no enter animation.
        hideKeyboard();
        super.finish();
        overridePendingTransition(0, R.anim.anim_fade_out);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_strategy_search;
    }

    @Override
    public void initInjector() {
        // The presenter must be injected before attachView is called on it, or that call would hit
        // a null field.
        getNewsletterActivityComponent().injectStrategy(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // History is drawn first so searchHistoryAdapter exists before the tag click listener
        // below reads it.
        showSearchHistory();
        initStrategyList();
        mStrategyHeaderSearchHistoryTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tapped history tag fills the box and runs a full search, which also saves that
                // tag again as the newest history entry.
                mSearchEditText.setText(searchHistoryAdapter.getData().get(position).getTag());
                searchStrategies();
                return true;
            }
        });
        // Each text change maps to whether the trimmed text is non-empty; that flag shows or hides
        // the clear icon, and an empty box switches back from results to the history panel.
        RxTextView.textChanges(mSearchEditText)
                .map(charSequence -> !TextUtils.isEmpty(charSequence.toString().trim()))
                .compose(bindLifecycle())
                .subscribe(aBoolean -> {
                    RxView.visibility(mClearDataImg).call(aBoolean);
                    if (!aBoolean){
                        mStrategySearchListLl.setVisibility(View.GONE);
                        mStrategySearchHeaderLl.setVisibility(View.VISIBLE);
                    }
                });
        mSearchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press searches once; blank or
                // whitespace-only text shows an error instead. The listener returns false in every
                // case, so the key event is never consumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(mSearchEditText.getText().toString().trim())){
                        onError(getString(R.string.search_contend_cannot_be_empty));
                        return false;
                    }
                    searchStrategies();
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes through finish so it gets the same keyboard hiding and fade-out as the toolbar
        // action.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers through StrategySearchActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The view is detached before teardown so the presenter's isViewAttached checks drop
        // replies that arrive afterwards.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Single handler for the three bound click targets: clear the text and show the history panel,
     * close the screen, or wipe stored history and redraw it.
     */
    @OnClick({R2.id.clearDataImg, R2.id.toolbar_action_tv, R2.id.strategy_search_clear_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.clearDataImg){
            mSearchEditText.setText("");
            mStrategySearchListLl.setVisibility(View.GONE);
            mStrategySearchHeaderLl.setVisibility(View.VISIBLE);
        }else if (id == R.id.toolbar_action_tv){
            finish();
        }else if (id == R.id.strategy_search_clear_iv){
            presenter.clearSearchHistory();
            showSearchHistory();
        }
    }

    @Override
    public void returnMoreStrategyByKeyword(List<Strategy.StrategyDataBean> strategyDataBeans) {
        // Stops the load-more spinner first in every case; a null list from a failed request or an
        // empty list rolls page back, so the same page is asked for next time.
        mStrategySrl.finishLoadmore();
        if (strategyDataBeans == null || strategyDataBeans.isEmpty()){
            page--;
        }else{
            strategyAdapter.addData(strategyDataBeans);
        }
    }

    @Override
    public void returnStrategyByKeyword(List<Strategy.StrategyDataBean> strategyDataBeans) {
        // Ends the refresh indicator and switches from the history panel to the results panel. A
        // null list from a failed request or an empty list clears the items and shows the
        // empty-search layout; otherwise the list scrolls to the top and its data is replaced.
        mStrategySrl.finishRefresh();
        mStrategySearchListLl.setVisibility(View.VISIBLE);
        mStrategySearchHeaderLl.setVisibility(View.GONE);
        if (strategyDataBeans == null || strategyDataBeans.isEmpty()){
            View empty = getLayoutInflater().inflate(R.layout.empty_newsletter_search,null);
            strategyAdapter.setNewData(new ArrayList<>());
            strategyAdapter.setEmptyView(empty);
        }else{
            mStrategyListRlv.smoothScrollToPosition(0);
            strategyAdapter.setNewData(strategyDataBeans);
        }
    }
}
