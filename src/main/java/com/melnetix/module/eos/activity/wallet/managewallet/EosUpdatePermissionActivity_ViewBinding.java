/*
 * Binds the toolbar title, the toolbar and a LinearLayout of an EosUpdatePermissionActivity to
 * views in its layout, with no click handlers, and unbind clears those three fields exactly once.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.module.eos.R;

public class EosUpdatePermissionActivity_ViewBinding implements Unbinder {
  private EosUpdatePermissionActivity target;

  @UiThread
  public EosUpdatePermissionActivity_ViewBinding(EosUpdatePermissionActivity target) {
    // Looks views up under the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EosUpdatePermissionActivity_ViewBinding(EosUpdatePermissionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mUpdatePermissionLl = Utils.findRequiredViewAsType(source, R.id.update_permission_ll, "field 'mUpdatePermissionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EosUpdatePermissionActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mUpdatePermissionLl = null;
  }
}
