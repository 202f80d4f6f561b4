/*
 * Butter Knife binder that fills the four view fields of AddEmailActivity from a view tree and
 * clears them again on unbind.
 */
package com.melnetix.module.account.ui.activity.email;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.common.res.shared.R;

public class AddEmailActivity_ViewBinding implements Unbinder {
  private AddEmailActivity target;

  @UiThread
  public AddEmailActivity_ViewBinding(AddEmailActivity target) {
    // Uses the window's decor view as the root, so all four ids are looked up in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEmailActivity_ViewBinding(AddEmailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has the wrong view type, and names
    // the field in the message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAddEmailEdit = Utils.findRequiredViewAsType(source, R.id.add_email_edit, "field 'mAddEmailEdit'", AppCompatEditText.class);
    target.mAddNextBtn = Utils.findRequiredViewAsType(source, R.id.add_next_btn, "field 'mAddNextBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEmailActivity target = this.target;
    // A second unbind call fails here, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, which marks the binder as
    // spent.
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mAddEmailEdit = null;
    target.mAddNextBtn = null;
  }
}
