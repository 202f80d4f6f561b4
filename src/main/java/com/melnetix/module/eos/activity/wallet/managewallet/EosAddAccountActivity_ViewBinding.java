/*
 * Binds the views of EosAddAccountActivity by id into its fields and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root. Each lookup fails if the id is missing or the view has another type.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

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

import app.eos.R;

public class EosAddAccountActivity_ViewBinding implements Unbinder {
  private EosAddAccountActivity target;

  @UiThread
  public EosAddAccountActivity_ViewBinding(EosAddAccountActivity target) {
    // The content view must already be set, or the decor view will not hold the ids looked up
    // below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EosAddAccountActivity_ViewBinding(EosAddAccountActivity target, View source) {
    this.target = target;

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
    EosAddAccountActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views; using them after
    // this throws a NullPointerException.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mAddAccountEdit = null;
    target.mSelectFatherPermissionNameTv = null;
    target.mAddPermissionLl = null;
    target.mSetAccountWeightEdit = null;
    target.mAddAccountBtn = null;
  }
}
