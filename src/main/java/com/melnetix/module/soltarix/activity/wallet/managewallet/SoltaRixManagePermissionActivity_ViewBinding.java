/*
 * Binds the three views the permission screen reads to its fields by id, failing at once if any is
 * missing, and clears them again on unbind.
 */
package com.melnetix.module.soltarix.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.modules.soltarix.R;

public class SoltaRixManagePermissionActivity_ViewBinding implements Unbinder {
  private SoltaRixManagePermissionActivity target;

  @UiThread
  public SoltaRixManagePermissionActivity_ViewBinding(SoltaRixManagePermissionActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoltaRixManagePermissionActivity_ViewBinding(SoltaRixManagePermissionActivity target,
      View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAccountPermissionLl = Utils.findRequiredViewAsType(source, R.id.account_permission_ll, "field 'mAccountPermissionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoltaRixManagePermissionActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mAccountPermissionLl = null;
  }
}
