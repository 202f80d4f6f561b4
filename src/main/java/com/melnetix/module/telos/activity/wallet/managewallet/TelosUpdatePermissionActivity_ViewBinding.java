package com.melnetix.module.telos.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.module.telos.R;

/**
 * Binds the toolbar and the permission container of TelosUpdatePermissionActivity. No click handlers
 * are wired, so unbind only clears fields.
 */
public class TelosUpdatePermissionActivity_ViewBinding implements Unbinder {
  private TelosUpdatePermissionActivity target;

  @UiThread
  public TelosUpdatePermissionActivity_ViewBinding(TelosUpdatePermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelosUpdatePermissionActivity_ViewBinding(TelosUpdatePermissionActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mUpdatePermissionLl = Utils.findRequiredViewAsType(source, R.id.update_permission_ll, "field 'mUpdatePermissionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelosUpdatePermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitleTv = null;
    target.mUpdatePermissionLl = null;
  }
}
