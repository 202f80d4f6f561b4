/*
 * Wires FingerLockActivity's two clickable views. The constructor looks each view up by id under
 * the given root, stores it in the matching activity field and routes its clicks to onViewClicked.
 * unbind reverses all of that once. The one-argument constructor uses the window's decor view as
 * the root, so the layout must already be set when it runs.
 */
package com.melnetix.module.main.ui.activity.lock;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import v.app.common.res.R;

public class FingerLockActivity_ViewBinding implements Unbinder {
  private FingerLockActivity target;

  private View fingerUnlockView;

  private View enablePasswordUnlockView;

  @UiThread
  public FingerLockActivity_ViewBinding(FingerLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FingerLockActivity_ViewBinding(final FingerLockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // the message so a layout mismatch is easy to trace.
    view = Utils.findRequiredView(source, R.id.finger_unlock_ll, "field 'mFingerUnlockLl' and method 'onViewClicked'");
    target.mFingerUnlockLl = Utils.castView(view, R.id.finger_unlock_ll, "field 'mFingerUnlockLl'", LinearLayout.class);
    fingerUnlockView = view;
    // The debouncing listener ignores clicks that arrive right after another one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enable_password_unlock_tv, "field 'mEnablePasswordUnlockTv' and method 'onViewClicked'");
    target.mEnablePasswordUnlockTv = Utils.castView(view, R.id.enable_password_unlock_tv, "field 'mEnablePasswordUnlockTv'", AppCompatTextView.class);
    enablePasswordUnlockView = view;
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
    FingerLockActivity target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFingerUnlockLl = null;
    target.mEnablePasswordUnlockTv = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    fingerUnlockView.setOnClickListener(null);
    fingerUnlockView = null;
    enablePasswordUnlockView.setOnClickListener(null);
    enablePasswordUnlockView = null;
  }
}
