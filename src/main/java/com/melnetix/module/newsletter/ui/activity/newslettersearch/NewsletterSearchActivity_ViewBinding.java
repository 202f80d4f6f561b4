/*
 * Binds NewsletterSearchActivity's view fields for ButterKnife and routes its clicks. The
 * constructor looks up each required view by id under a root view, casts it to the field's type
 * and assigns it. For the three clickable views it also installs a debouncing listener that
 * forwards to onViewClicked, and it keeps each of those views in a field of its own. unbind nulls
 * the activity's fields, then removes those listeners, and it may run once: a second call throws
 * because target is already null.
 */
package com.melnetix.module.newsletter.ui.activity.newslettersearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.flowlayout.TagFlowLayout;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.newsletter.R;

public class NewsletterSearchActivity_ViewBinding implements Unbinder {
  private NewsletterSearchActivity target;

  /**
   * Holds the clear-text icon so unbind can remove its click listener.
   */
  private View view2131427577;

  /**
   * Holds the history clear icon so unbind can remove its click listener.
   */
  private View view2131428049;

  /**
   * Holds the toolbar action view so unbind can remove its click listener.
   */
  private View view2131428375;

  @UiThread
  public NewsletterSearchActivity_ViewBinding(NewsletterSearchActivity target) {
    // Searches from the window's decor view, so every id has to exist somewhere in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsletterSearchActivity_ViewBinding(final NewsletterSearchActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is missing or the view has another type, and the
    // message names the field.
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'mSearchEditText'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.clearDataImg, "field 'mClearDataImg' and method 'onViewClicked'");
    target.mClearDataImg = Utils.castView(view, R.id.clearDataImg, "field 'mClearDataImg'", AppCompatImageView.class);
    view2131427577 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv' and method 'onViewClicked'");
    target.mToolbarActionTv = Utils.castView(view, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    view2131428375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNewsletterSearchHeaderLl = Utils.findRequiredViewAsType(source, R.id.newsletter_search_header_ll, "field 'mNewsletterSearchHeaderLl'", LinearLayout.class);
    target.mNewsHeaderSearchHistoryTfl = Utils.findRequiredViewAsType(source, R.id.news_header_search_history_tfl, "field 'mNewsHeaderSearchHistoryTfl'", TagFlowLayout.class);
    target.mNewsHeaderTopSearchTfl = Utils.findRequiredViewAsType(source, R.id.news_header_top_search_tfl, "field 'mNewsHeaderTopSearchTfl'", TagFlowLayout.class);
    target.mNewsletterListRlv = Utils.findRequiredViewAsType(source, R.id.newsletter_list_rlv, "field 'mNewsletterListRlv'", RecyclerView.class);
    target.mNewsletterSrl = Utils.findRequiredViewAsType(source, R.id.newsletter_srl, "field 'mNewsletterSrl'", SmartRefreshLayout.class);
    target.mNewsSearchListLl = Utils.findRequiredViewAsType(source, R.id.news_search_list_ll, "field 'mNewsSearchListLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.newsletter_search_clear_iv, "field 'mNewsletterSearchClearIv' and method 'onViewClicked'");
    target.mNewsletterSearchClearIv = Utils.castView(view, R.id.newsletter_search_clear_iv, "field 'mNewsletterSearchClearIv'", AppCompatImageView.class);
    view2131428049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNewsletterSearchHistoryRl = Utils.findRequiredViewAsType(source, R.id.newsletter_search_history_rl, "field 'mNewsletterSearchHistoryRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsletterSearchActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    target.mSearchEditText = null;
    target.mClearDataImg = null;
    target.mToolbarActionTv = null;
    target.mNewsletterSearchHeaderLl = null;
    target.mNewsHeaderSearchHistoryTfl = null;
    target.mNewsHeaderTopSearchTfl = null;
    target.mNewsletterListRlv = null;
    target.mNewsletterSrl = null;
    target.mNewsSearchListLl = null;
    target.mNewsletterSearchClearIv = null;
    target.mNewsletterSearchHistoryRl = null;

    // Removing the listeners drops the references from these views back to this binding and,
    // through it, to the activity.
    view2131427577.setOnClickListener(null);
    view2131427577 = null;
    view2131428375.setOnClickListener(null);
    view2131428375 = null;
    view2131428049.setOnClickListener(null);
    view2131428049 = null;
  }
}
