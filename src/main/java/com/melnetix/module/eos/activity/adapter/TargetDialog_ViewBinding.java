/*
 * Binds the views of a TargetDialog layout to the dialog's fields and routes their clicks to the
 * dialog, using the Butterknife helper library. The constructor looks up five text views by id,
 * stores each in a dialog field, and attaches click listeners that all call the same dialog
 * method; it also binds the root layout without a listener. The listener-bearing views are also
 * kept here so that unbind can later detach their listeners and clear every dialog field. After
 * one unbind, a second call throws.
 */
package com.melnetix.module.eos.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import base.core.common.res.R;

public class TargetDialog_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs; unbind uses null here to detect that bindings were already
   * cleared.
   */
  private TargetDialog dialog;
  
  /**
   * Each view that gets a listener is held here, independent of the dialog's own field, so unbind
   * can still reach it after nulling the dialog fields.
   */
  private View oneMinView;
  
  private View fiveHoursView;
  
  private View thirtyMinView;
  
  private View oneWeekView;
  
  private View oneMonthView;
  
  @UiThread
  public TargetDialog_ViewBinding(final TargetDialog dialog, View source) {
    this.dialog = dialog;
    View view;
    // Throws if the id is missing from source; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.one_min_tv, "field 'mOneMinTv' and method 'onViewClicked'");
    dialog.mOneMinTv = Utils.castView(view, R.id.one_min_tv, "field 'mOneMinTv'", AppCompatTextView.class);
    oneMinView = view;
    // All five listeners call the same onViewClicked, so the dialog must tell the options apart by
    // the clicked view, such as its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        dialog.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.five_hours_tv, "field 'mFiveHoursTv' and method 'onViewClicked'");
    dialog.mFiveHoursTv = Utils.castView(view, R.id.five_hours_tv, "field 'mFiveHoursTv'", AppCompatTextView.class);
    fiveHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        dialog.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.thirty_min_tv, "field 'mThirtyMinTv' and method 'onViewClicked'");
    dialog.mThirtyMinTv = Utils.castView(view, R.id.thirty_min_tv, "field 'mThirtyMinTv'", AppCompatTextView.class);
    thirtyMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        dialog.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_week_tv, "field 'mOneWeekTv' and method 'onViewClicked'");
    dialog.mOneWeekTv = Utils.castView(view, R.id.one_week_tv, "field 'mOneWeekTv'", AppCompatTextView.class);
    oneWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        dialog.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_mouth_tv, "field 'mOneMouthTv' and method 'onViewClicked'");
    dialog.mOneMouthTv = Utils.castView(view, R.id.one_mouth_tv, "field 'mOneMouthTv'", AppCompatTextView.class);
    oneMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        dialog.onViewClicked(clicked);
      }
    });
    // Bound without a listener, so no view is kept for it and unbind only clears the field.
    dialog.mRootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'mRootLl'", LinearLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled first, so any later unbind call falls through to
    // the exception.
    TargetDialog targetDialog = this.dialog;
    if (targetDialog != null) {
      this.dialog = null;
      targetDialog.mOneMinTv = null;
      targetDialog.mFiveHoursTv = null;
      targetDialog.mThirtyMinTv = null;
      targetDialog.mOneWeekTv = null;
      targetDialog.mOneMouthTv = null;
      targetDialog.mRootLl = null;
      // Removing each listener drops the anonymous listener, which captures the dialog, from views
      // that may still be alive.
      this.oneMinView.setOnClickListener(null);
      this.oneMinView = null;
      this.fiveHoursView.setOnClickListener(null);
      this.fiveHoursView = null;
      this.thirtyMinView.setOnClickListener(null);
      this.thirtyMinView = null;
      this.oneWeekView.setOnClickListener(null);
      this.oneWeekView = null;
      this.oneMonthView.setOnClickListener(null);
      this.oneMonthView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
