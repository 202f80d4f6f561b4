/*
 * Binds EnuManagePermissionActivity's toolbar, title and permission container from the activity's
 * decor view through ButterKnife, throwing if an id is missing or has another type. unbind nulls
 * those fields once and throws on a second call.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.module.enu.R;

public class EnuManagePermissionActivity_ViewBinding implements Unbinder {
  private EnuManagePermissionActivity target;

  @UiThread
  public EnuManagePermissionActivity_ViewBinding(EnuManagePermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnuManagePermissionActivity_ViewBinding(EnuManagePermissionActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // returnAccount adds every card to this container, so it must be bound before the first
    // response arrives.
    target.mAccountPermissionLl = Utils.findRequiredViewAsType(source, R.id.account_permission_ll, "field 'mAccountPermissionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnuManagePermissionActivity target = this.target;
    // target is null after the first unbind, which makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mAccountPermissionLl = null;
  }
}
