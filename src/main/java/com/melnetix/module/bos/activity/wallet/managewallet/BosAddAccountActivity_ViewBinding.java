/*
 * Binds BosAddAccountActivity's seven view fields to views found by id under a root view, and sets
 * them back to null on unbind.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wallet.core.res.R;

public class BosAddAccountActivity_ViewBinding implements Unbinder {
  private BosAddAccountActivity target;

  @UiThread
  public BosAddAccountActivity_ViewBinding(BosAddAccountActivity target) {
    // With no root given, the window's decor view is used, so the lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BosAddAccountActivity_ViewBinding(BosAddAccountActivity target, View source) {
    this.target = target;

    // Each lookup must find a view with that id and of that type; the quoted field name is used in
    // the error if it does not.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAddAccountEdit = Utils.findRequiredViewAsType(source, R.id.add_account_edit, "field 'mAddAccountEdit'", AppCompatEditText.class);
    target.mSelectFatherPermissionNameTv = Utils.findRequiredViewAsType(source, R.id.select_father_permission_name_tv, "field 'mSelectFatherPermissionNameTv'", AppCompatTextView.class);
    target.mAddPermissionLl = Utils.findRequiredViewAsType(source, R.id.add_permission_ll, "field 'mAddPermissionLl'", LinearLayout.class);
    target.mSetAccountWeightEdit = Utils.findRequiredViewAsType(source, R.id.set_account_weight_edit, "field 'mSetAccountWeightEdit'", AppCompatEditText.class);
    target.mAddAccountBtn = Utils.findRequiredViewAsType(source, R.id.add_account_btn, "field 'mAddAccountBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BosAddAccountActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view so the activity no longer holds its layout.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mAddAccountEdit = null;
    target.mSelectFatherPermissionNameTv = null;
    target.mAddPermissionLl = null;
    target.mSetAccountWeightEdit = null;
    target.mAddAccountBtn = null;
  }
}
