/*
 * Wires AccountPasswordActivity's seven fields to views in its layout: toolbar title, action text,
 * add icon, toolbar, a grey divider view and the two option rows. No click listeners are set here,
 * so unbind only has to clear the fields.
 */
package com.melnetix.module.account.ui.activity.kyc;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.account.R;

public class AccountPasswordActivity_ViewBinding implements Unbinder {
  private AccountPasswordActivity target;

  /**
   * Uses the window's decor view as the lookup root, so every id below must be in the activity's
   * content.
   */
  @UiThread
  public AccountPasswordActivity_ViewBinding(AccountPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountPasswordActivity_ViewBinding(AccountPasswordActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if its id is absent or the view has another class, so a layout
    // change must keep all seven views.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Looked up without a cast because the field's type is plain View.
    target.mLlViewGreyMt = Utils.findRequiredView(source, R.id.ll_view_grey_mt, "field 'mLlViewGreyMt'");
    target.mAccountPasswordModifyLl = Utils.findRequiredViewAsType(source, R.id.account_password_modify_ll, "field 'mAccountPasswordModifyLl'", LinearLayout.class);
    target.mAccountPasswordForgetLl = Utils.findRequiredViewAsType(source, R.id.account_password_forget_ll, "field 'mAccountPasswordForgetLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountPasswordActivity target = this.target;
    // Nulling target first means a second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the activity drop its view references after unbind.
    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mLlViewGreyMt = null;
    target.mAccountPasswordModifyLl = null;
    target.mAccountPasswordForgetLl = null;
  }
}
