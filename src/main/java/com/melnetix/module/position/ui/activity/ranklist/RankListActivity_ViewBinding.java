/*
 * Binds the rank list screen's views from a root view onto the activity's fields. It also sends
 * clicks on the day, week, month and contest rows to the activity's onViewClicked. The constructor
 * looks up every view and fails if one is missing or has the wrong type. It keeps the four
 * clickable rows so unbind can detach their listeners. unbind clears the activity's fields and
 * listeners and may run only once per binding; a second call throws.
 */
package com.melnetix.module.position.ui.activity.ranklist;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.core.module.position.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

public class RankListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RankListActivity target;

  /**
   * Kept only so unbind can remove this row's click listener; the other three row fields have the
   * same purpose.
   */
  private View viewRanklistDayRl;

  private View viewRanklistWeekRl;

  private View viewRanklistMonthRl;

  private View viewRanklistContestRl;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public RankListActivity_ViewBinding(RankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankListActivity_ViewBinding(final RankListActivity target, View source) {
    this.target = target;

    View view;
    target.mRanklitDayTv = Utils.findRequiredViewAsType(source, R.id.ranklit_day_tv, "field 'mRanklitDayTv'", AppCompatTextView.class);
    target.mRanklistDayIv = Utils.findRequiredViewAsType(source, R.id.ranklist_day_iv, "field 'mRanklistDayIv'", AppCompatImageView.class);
    // Looked up as a plain view first because it serves both as the typed field and as the click
    // target. The description string goes into the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.ranklist_day_rl, "field 'mRanklistDayRl' and method 'onViewClicked'");
    target.mRanklistDayRl = Utils.castView(view, R.id.ranklist_day_rl, "field 'mRanklistDayRl'", RelativeLayout.class);
    viewRanklistDayRl = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession. All four
    // rows call the same onViewClicked, so the activity must tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRanklitWeekTv = Utils.findRequiredViewAsType(source, R.id.ranklit_week_tv, "field 'mRanklitWeekTv'", AppCompatTextView.class);
    target.mRanklistWeekIv = Utils.findRequiredViewAsType(source, R.id.ranklist_week_iv, "field 'mRanklistWeekIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ranklist_week_rl, "field 'mRanklistWeekRl' and method 'onViewClicked'");
    target.mRanklistWeekRl = Utils.castView(view, R.id.ranklist_week_rl, "field 'mRanklistWeekRl'", RelativeLayout.class);
    viewRanklistWeekRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRanklitMonthTv = Utils.findRequiredViewAsType(source, R.id.ranklit_month_tv, "field 'mRanklitMonthTv'", AppCompatTextView.class);
    target.mRanklistMonthIv = Utils.findRequiredViewAsType(source, R.id.ranklist_month_iv, "field 'mRanklistMonthIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ranklist_month_rl, "field 'mRanklistMonthRl' and method 'onViewClicked'");
    target.mRanklistMonthRl = Utils.castView(view, R.id.ranklist_month_rl, "field 'mRanklistMonthRl'", RelativeLayout.class);
    viewRanklistMonthRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar, title, time, list and refresh layout get no click handler and are only
    // assigned.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mItemRanklistTitle = Utils.findRequiredViewAsType(source, R.id.item_ranklist_title, "field 'mItemRanklistTitle'", AppCompatTextView.class);
    target.mItemRanklistTime = Utils.findRequiredViewAsType(source, R.id.item_ranklist_time, "field 'mItemRanklistTime'", AppCompatTextView.class);
    target.mRanklistRlv = Utils.findRequiredViewAsType(source, R.id.ranklist_rlv, "field 'mRanklistRlv'", RecyclerView.class);
    target.mRanklistSrl = Utils.findRequiredViewAsType(source, R.id.ranklist_srl, "field 'mRanklistSrl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ranklist_contest_rl, "field 'mRanklistContestRl' and method 'onViewClicked'");
    target.mRanklistContestRl = Utils.castView(view, R.id.ranklist_contest_rl, "field 'mRanklistContestRl'", RelativeLayout.class);
    viewRanklistContestRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankListActivity target = this.target;
    // target is copied into a local before the field is cleared. This lets the method detect a
    // second call and still null the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRanklitDayTv = null;
    target.mRanklistDayIv = null;
    target.mRanklistDayRl = null;
    target.mRanklitWeekTv = null;
    target.mRanklistWeekIv = null;
    target.mRanklistWeekRl = null;
    target.mRanklitMonthTv = null;
    target.mRanklistMonthIv = null;
    target.mRanklistMonthRl = null;
    target.mToolbar = null;
    target.mItemRanklistTitle = null;
    target.mItemRanklistTime = null;
    target.mRanklistRlv = null;
    target.mRanklistSrl = null;
    target.mRanklistContestRl = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    viewRanklistDayRl.setOnClickListener(null);
    viewRanklistDayRl = null;
    viewRanklistWeekRl.setOnClickListener(null);
    viewRanklistWeekRl = null;
    viewRanklistMonthRl.setOnClickListener(null);
    viewRanklistMonthRl = null;
    viewRanklistContestRl.setOnClickListener(null);
    viewRanklistContestRl = null;
  }
}
