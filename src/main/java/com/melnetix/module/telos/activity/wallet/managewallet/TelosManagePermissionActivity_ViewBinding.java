/*
 * Connects TelosManagePermissionActivity's toolbar title, toolbar and permission container to its
 * fields, throwing if any view is missing or has the wrong type; unbind nulls them and fails if it
 * is called a second time.
 */
package com.melnetix.module.telos.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.core.telos.R;

public class TelosManagePermissionActivity_ViewBinding implements Unbinder {
  private TelosManagePermissionActivity target;

  @UiThread
  public TelosManagePermissionActivity_ViewBinding(TelosManagePermissionActivity target) {
    // Without an explicit root the lookup covers the whole decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelosManagePermissionActivity_ViewBinding(TelosManagePermissionActivity target,
      View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAccountPermissionLl = Utils.findRequiredViewAsType(source, R.id.account_permission_ll, "field 'mAccountPermissionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelosManagePermissionActivity target = this.target;
    // A second unbind fails here because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mAccountPermissionLl = null;
  }
}
