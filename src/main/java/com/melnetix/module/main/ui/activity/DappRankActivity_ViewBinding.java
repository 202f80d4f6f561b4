/*
 * Looks up the rank screen's toolbar, three clickable header text views, list and refresh layout
 * inside a root view, stores them in the activity's fields, and clears them again on unbind. The
 * one-argument constructor uses the activity window's decor view as that root. Each of the three
 * header views gets a debouncing click listener that forwards the tapped view to the activity's
 * single onViewClicked, which tells them apart by view. The header views are also kept here so
 * unbind can detach their listeners after the activity fields are nulled, and calling unbind twice
 * throws.
 */
package com.melnetix.module.main.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.wallet.module.main.R;

public class DappRankActivity_ViewBinding implements Unbinder {
  private DappRankActivity target;

  /**
   * Held apart from the activity field so the click listener can still be removed in unbind after
   * that field has been set to null.
   */
  private View hoursPeopleView;

  private View hoursAmountView;

  private View hoursMoneyView;

  @UiThread
  public DappRankActivity_ViewBinding(DappRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DappRankActivity_ViewBinding(final DappRankActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // findRequiredView throws if the id is absent from source, using the quoted description in its
    // message; the view is fetched once and then cast, so one instance fills the field and carries
    // the click listener.
    view = Utils.findRequiredView(source, R.id.hours_people_tv, "field 'mHoursPeopleTv' and method 'onViewClicked'");
    target.mHoursPeopleTv = Utils.castView(view, R.id.hours_people_tv, "field 'mHoursPeopleTv'", AppCompatTextView.class);
    hoursPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hours_amount_tv, "field 'mHoursAmountTv' and method 'onViewClicked'");
    target.mHoursAmountTv = Utils.castView(view, R.id.hours_amount_tv, "field 'mHoursAmountTv'", AppCompatTextView.class);
    hoursAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hours_money_tv, "field 'mHoursMoneyTv' and method 'onViewClicked'");
    target.mHoursMoneyTv = Utils.castView(view, R.id.hours_money_tv, "field 'mHoursMoneyTv'", AppCompatTextView.class);
    hoursMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRankRlv = Utils.findRequiredViewAsType(source, R.id.rank_rlv, "field 'mRankRlv'", RecyclerView.class);
    target.mSourceRankingTv = Utils.findRequiredViewAsType(source, R.id.source_ranking_tv, "field 'mSourceRankingTv'", AppCompatTextView.class);
    target.mRankSrl = Utils.findRequiredViewAsType(source, R.id.rank_srl, "field 'mRankSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DappRankActivity target = this.target;
    // A null target marks that unbind already ran; clearing it before anything else makes a second
    // call fail here instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mHoursPeopleTv = null;
    target.mHoursAmountTv = null;
    target.mHoursMoneyTv = null;
    target.mRankRlv = null;
    target.mSourceRankingTv = null;
    target.mRankSrl = null;

    hoursPeopleView.setOnClickListener(null);
    hoursPeopleView = null;
    hoursAmountView.setOnClickListener(null);
    hoursAmountView = null;
    hoursMoneyView.setOnClickListener(null);
    hoursMoneyView = null;
  }
}
