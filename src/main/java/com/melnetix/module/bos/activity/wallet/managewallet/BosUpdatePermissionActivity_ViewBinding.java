/*
 * Binds three views of BosUpdatePermissionActivity: the toolbar title, the toolbar and a
 * LinearLayout. Each is looked up by id under the given root, and a missing view or one of the
 * wrong type fails at once. No click listeners are set, so unbind only clears the three fields and
 * the target reference.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wallet.kit.core.res.R;

public class BosUpdatePermissionActivity_ViewBinding implements Unbinder {
  private BosUpdatePermissionActivity target;

  @UiThread
  public BosUpdatePermissionActivity_ViewBinding(BosUpdatePermissionActivity target) {
    // Searches from the window's decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BosUpdatePermissionActivity_ViewBinding(BosUpdatePermissionActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mUpdatePermissionLl = Utils.findRequiredViewAsType(source, R.id.update_permission_ll, "field 'mUpdatePermissionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BosUpdatePermissionActivity target = this.target;
    // Calling unbind twice throws IllegalStateException here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mUpdatePermissionLl = null;
  }
}
