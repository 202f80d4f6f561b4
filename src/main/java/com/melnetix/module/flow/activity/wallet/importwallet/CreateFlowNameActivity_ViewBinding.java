/*
 * Fills the activity's four view fields from its layout and clears them again on unbind.
 * findRequiredViewAsType throws if an id is absent or the view has another type, so the layout
 * must keep all four ids with these widget classes.
 */
package com.melnetix.module.flow.activity.wallet.importwallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.common.flow.R;

public class CreateFlowNameActivity_ViewBinding implements Unbinder {
  private CreateFlowNameActivity target;

  @UiThread
  public CreateFlowNameActivity_ViewBinding(CreateFlowNameActivity target) {
    // Uses the whole window as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateFlowNameActivity_ViewBinding(CreateFlowNameActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSetAccountNameEdit = Utils.findRequiredViewAsType(source, R.id.set_account_name_edit, "field 'mSetAccountNameEdit'", AppCompatEditText.class);
    target.mCreateNameBtn = Utils.findRequiredViewAsType(source, R.id.create_name_btn, "field 'mCreateNameBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateFlowNameActivity target = this.target;
    // A second unbind finds target already null and throws; clearing target first makes every
    // later call fail the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mSetAccountNameEdit = null;
    target.mCreateNameBtn = null;
  }
}
