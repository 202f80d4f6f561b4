/*
 * Butter Knife binder that looks up the eight views of EmailVerifyActivity by id and assigns them
 * to its package-visible fields. unbind nulls all eight fields and allows only one call.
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

public class EmailVerifyActivity_ViewBinding implements Unbinder {
  private EmailVerifyActivity target;

  @UiThread
  public EmailVerifyActivity_ViewBinding(EmailVerifyActivity target) {
    // Uses the activity's decor view as the root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailVerifyActivity_ViewBinding(EmailVerifyActivity target, View source) {
    this.target = target;

    // The eight lookups follow the field order of the activity; a field added there needs a
    // matching line here and in unbind.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRegisterEmailCodeEdit = Utils.findRequiredViewAsType(source, R.id.emailcode_edit, "field 'mRegisterEmailCodeEdit'", AppCompatEditText.class);
    target.mRegisterConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'mRegisterConfirmBtn'", AppCompatButton.class);
    target.mResendCodeWarmingTv = Utils.findRequiredViewAsType(source, R.id.resend_code_warming_tv, "field 'mResendCodeWarmingTv'", AppCompatTextView.class);
    target.mActionTitleTv = Utils.findRequiredViewAsType(source, R.id.action_title_tv, "field 'mActionTitleTv'", AppCompatTextView.class);
    target.mResendCodeTv = Utils.findRequiredViewAsType(source, R.id.resend_code_tv, "field 'mResendCodeTv'", AppCompatTextView.class);
    target.mEmailUpdateTv = Utils.findRequiredViewAsType(source, R.id.email_update_verify_tv, "field 'mEmailUpdateTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailVerifyActivity target = this.target;
    // A second unbind throws, so the binder cannot clear fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binder as used before any view field is released.
    this.target = null;

    // Each view field is set to null so the activity no longer holds the views after unbinding.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mRegisterEmailCodeEdit = null;
    target.mRegisterConfirmBtn = null;
    target.mResendCodeWarmingTv = null;
    target.mActionTitleTv = null;
    target.mResendCodeTv = null;
    target.mEmailUpdateTv = null;
  }
}
