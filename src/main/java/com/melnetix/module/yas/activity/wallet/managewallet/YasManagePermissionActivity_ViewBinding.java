/*
 * Connects the toolbar title, toolbar and permission container fields of
 * YasManagePermissionActivity to views found by id under the given root. It fails with the field
 * name when one of them is missing. unbind clears the three fields and can run only once; a second
 * call throws IllegalStateException.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.core.res.R;

public class YasManagePermissionActivity_ViewBinding implements Unbinder {
  private YasManagePermissionActivity target;

  @UiThread
  public YasManagePermissionActivity_ViewBinding(YasManagePermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YasManagePermissionActivity_ViewBinding(YasManagePermissionActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAccountPermissionLl = Utils.findRequiredViewAsType(source, R.id.account_permission_ll, "field 'mAccountPermissionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YasManagePermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the null check above.
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mAccountPermissionLl = null;
  }
}
