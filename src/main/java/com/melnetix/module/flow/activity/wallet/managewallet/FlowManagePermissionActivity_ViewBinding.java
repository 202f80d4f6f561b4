/*
 * ButterKnife binding for FlowManagePermissionActivity. It finds the title text, the toolbar and
 * the permission container in the given root, or in the activity's decor view, and stores them in
 * the activity's fields. unbind nulls those fields. findRequiredViewAsType throws when an id is
 * absent or the view has the wrong type.
 */
package com.melnetix.module.flow.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.module.flow.R;

public class FlowManagePermissionActivity_ViewBinding implements Unbinder {
  private FlowManagePermissionActivity target;

  @UiThread
  public FlowManagePermissionActivity_ViewBinding(FlowManagePermissionActivity target) {
    // The decor view is only complete once the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowManagePermissionActivity_ViewBinding(FlowManagePermissionActivity target,
      View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAccountPermissionLl = Utils.findRequiredViewAsType(source, R.id.account_permission_ll, "field 'mAccountPermissionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowManagePermissionActivity target = this.target;
    // Clearing target on the first call makes a repeated unbind fail fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mAccountPermissionLl = null;
  }
}
