/*
 * Binds StrategySearchActivity's view fields to the views in its layout and routes clicks on three
 * of them to onViewClicked, then undoes all of it in unbind. The constructor looks up each id
 * under the source view and fails if a required view is missing or of the wrong type. The three
 * clickable views are also kept in fields so unbind can remove their listeners. unbind may run
 * once: it clears the target reference first, nulls every bound field, then detaches the click
 * listeners.
 */
package com.melnetix.module.newsletter.ui.activity.strategysearch;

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

public class StrategySearchActivity_ViewBinding implements Unbinder {
  private StrategySearchActivity target;

  private View clearDataImgView;

  private View toolbarActionView;

  private View clearIconView;

  @UiThread
  public StrategySearchActivity_ViewBinding(StrategySearchActivity target) {
    // Without an explicit root the whole window decor view is searched, so the layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrategySearchActivity_ViewBinding(final StrategySearchActivity target, View source) {
    this.target = target;

    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'mSearchEditText'", AppCompatEditText.class);
    View view;
    // The description string is only used in the error raised when the view is missing, naming the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.clearDataImg, "field 'mClearDataImg' and method 'onViewClicked'");
    target.mClearDataImg = Utils.castView(view, R.id.clearDataImg, "field 'mClearDataImg'", AppCompatImageView.class);
    clearDataImgView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before a post on the
    // main thread re-enables clicks, which collapses a rapid double tap into one call to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv' and method 'onViewClicked'");
    target.mToolbarActionTv = Utils.castView(view, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    toolbarActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.strategy_search_clear_iv, "field 'mStrategySearchClearIv' and method 'onViewClicked'");
    target.mStrategySearchClearIv = Utils.castView(view, R.id.strategy_search_clear_iv, "field 'mStrategySearchClearIv'", AppCompatImageView.class);
    clearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStrategySearchHistoryRl = Utils.findRequiredViewAsType(source, R.id.strategy_search_history_rl, "field 'mStrategySearchHistoryRl'", RelativeLayout.class);
    target.mStrategyHeaderSearchHistoryTfl = Utils.findRequiredViewAsType(source, R.id.strategy_header_search_history_tfl, "field 'mStrategyHeaderSearchHistoryTfl'", TagFlowLayout.class);
    target.mStrategyHeaderTopSearchTfl = Utils.findRequiredViewAsType(source, R.id.strategy_header_top_search_tfl, "field 'mStrategyHeaderTopSearchTfl'", TagFlowLayout.class);
    target.mStrategySearchHeaderLl = Utils.findRequiredViewAsType(source, R.id.strategy_search_header_ll, "field 'mStrategySearchHeaderLl'", LinearLayout.class);
    target.mStrategyListRlv = Utils.findRequiredViewAsType(source, R.id.strategy_list_rlv, "field 'mStrategyListRlv'", RecyclerView.class);
    target.mStrategySrl = Utils.findRequiredViewAsType(source, R.id.strategy_srl, "field 'mStrategySrl'", SmartRefreshLayout.class);
    target.mStrategySearchListLl = Utils.findRequiredViewAsType(source, R.id.strategy_search_list_ll, "field 'mStrategySearchListLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategySearchActivity target = this.target;
    // A second unbind fails here rather than touching fields whose bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditText = null;
    target.mClearDataImg = null;
    target.mToolbarActionTv = null;
    target.mStrategySearchClearIv = null;
    target.mStrategySearchHistoryRl = null;
    target.mStrategyHeaderSearchHistoryTfl = null;
    target.mStrategyHeaderTopSearchTfl = null;
    target.mStrategySearchHeaderLl = null;
    target.mStrategyListRlv = null;
    target.mStrategySrl = null;
    target.mStrategySearchListLl = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the activity.
    clearDataImgView.setOnClickListener(null);
    clearDataImgView = null;
    toolbarActionView.setOnClickListener(null);
    toolbarActionView = null;
    clearIconView.setOnClickListener(null);
    clearIconView = null;
  }
}
