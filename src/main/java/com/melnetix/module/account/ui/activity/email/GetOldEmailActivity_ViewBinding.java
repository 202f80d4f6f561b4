/*
 * Butter Knife binder that sets the four view fields of GetOldEmailActivity from a view tree and
 * nulls them on unbind.
 */
package com.melnetix.module.account.ui.activity.email;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.common.res.shared.R;

public class GetOldEmailActivity_ViewBinding implements Unbinder {
  private GetOldEmailActivity target;

  @UiThread
  public GetOldEmailActivity_ViewBinding(GetOldEmailActivity target) {
    // Defaults the lookup root to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetOldEmailActivity_ViewBinding(GetOldEmailActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The field is looked up as AppCompatTextView, so the layout view must be that class or a
    // subclass, or the lookup throws.
    target.mUpdateEmailEdit = Utils.findRequiredViewAsType(source, R.id.update_email_edit, "field 'mUpdateEmailEdit'", AppCompatTextView.class);
    target.mUpdateNextBtn = Utils.findRequiredViewAsType(source, R.id.update_next_btn, "field 'mUpdateNextBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetOldEmailActivity target = this.target;
    // Throws on a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the view fields, which marks the binding as spent.
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mUpdateEmailEdit = null;
    target.mUpdateNextBtn = null;
  }
}
