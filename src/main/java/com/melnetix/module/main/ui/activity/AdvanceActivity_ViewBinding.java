/*
 * Connects AdvanceActivity's annotated fields to views found in a source view and routes clicks on
 * the clear row to onViewClicked. unbind reverses both and may be called only once.
 */
package com.melnetix.module.main.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.lib.core.res.R;

public class AdvanceActivity_ViewBinding implements Unbinder {
  private AdvanceActivity target;

  private View clearView;

  @UiThread
  public AdvanceActivity_ViewBinding(AdvanceActivity target) {
    // With no source given, views are looked up in the activity window's decor view, so the
    // content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceActivity_ViewBinding(final AdvanceActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The clear row is looked up once and used for both the field and the click listener. It is
    // kept in clearView so unbind can remove the listener. The debouncing listener filters out
    // rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.clear_ll, "field 'mClearLl' and method 'onViewClicked'");
    target.mClearLl = Utils.castView(view, R.id.clear_ll, "field 'mClearLl'", LinearLayout.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mClearLl = null;

    clearView.setOnClickListener(null);
    clearView = null;
  }
}
