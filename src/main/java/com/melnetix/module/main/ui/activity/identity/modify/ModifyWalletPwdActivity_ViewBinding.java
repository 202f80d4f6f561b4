/*
 * Looks up all sixteen view fields of the password activity under a root view. Debounced clicks
 * from the done button and the forget-password text go to onViewClicked with the clicked view,
 * which the activity tells apart by id. unbind nulls every field and removes both listeners.
 */
package com.melnetix.module.main.ui.activity.identity.modify;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.main.R;

public class ModifyWalletPwdActivity_ViewBinding implements Unbinder {
  private ModifyWalletPwdActivity target;

  /**
   * This field and the one below keep the clickable views so unbind can detach their listeners
   * after target is cleared.
   */
  private View viewModifyDoneBtn;

  private View viewWalletForgetPasswordTv;

  @UiThread
  public ModifyWalletPwdActivity_ViewBinding(ModifyWalletPwdActivity target) {
    // The decor view covers the whole window, so ids are searched across the full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyWalletPwdActivity_ViewBinding(final ModifyWalletPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type, so the layout must contain every bound id with the expected class.
    target.mOldWalletpasswordEdit = Utils.findRequiredViewAsType(source, R.id.old_walletpassword_edit, "field 'mOldWalletpasswordEdit'", AppCompatEditText.class);
    target.mNewWalletpasswordEdit = Utils.findRequiredViewAsType(source, R.id.new_walletpassword_edit, "field 'mNewWalletpasswordEdit'", AppCompatEditText.class);
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
    target.mNewWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.new_wallet_password_again_edit, "field 'mNewWalletPasswordAgainEdit'", AppCompatEditText.class);
    // The description names both the field and the method, so a failed lookup tells which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.modify_done_btn, "field 'mModifyDoneBtn' and method 'onViewClicked'");
    target.mModifyDoneBtn = Utils.castView(view, R.id.modify_done_btn, "field 'mModifyDoneBtn'", AppCompatButton.class);
    viewModifyDoneBtn = view;
    // Passes the clicked view itself, so onViewClicked can branch on getId. The debouncing
    // listener ignores further clicks until the main thread re-enables it, so a double tap sends
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
    target.mMdpwOldPwTitle = Utils.findRequiredViewAsType(source, R.id.mdpw_old_pw_title, "field 'mMdpwOldPwTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_forget_password_tv, "field 'mWalletForgetPasswordTv' and method 'onViewClicked'");
    target.mWalletForgetPasswordTv = Utils.castView(view, R.id.wallet_forget_password_tv, "field 'mWalletForgetPasswordTv'", AppCompatTextView.class);
    viewWalletForgetPasswordTv = view;
    // Same listener shape as the done button. The activity's handler has no branch for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMdpwNewPwTitle = Utils.findRequiredViewAsType(source, R.id.mdpw_new_pw_title, "field 'mMdpwNewPwTitle'", AppCompatTextView.class);
    target.mMdpwNewPwAgainTitle = Utils.findRequiredViewAsType(source, R.id.mdpw_new_pw_again_title, "field 'mMdpwNewPwAgainTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyWalletPwdActivity target = this.target;
    // Guards against a second unbind: target is nulled right after, so any later call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mOldWalletpasswordEdit = null;
    target.mNewWalletpasswordEdit = null;
    target.mPasswordSatusTv = null;
    target.mNewWalletPasswordAgainEdit = null;
    target.mModifyDoneBtn = null;
    target.mPasswordSameIv = null;
    target.mPasswordRequireIv1 = null;
    target.mPasswordRequireIv2 = null;
    target.mPasswordRequireIv3 = null;
    target.mPasswordRequireIv4 = null;
    target.mMdpwOldPwTitle = null;
    target.mWalletForgetPasswordTv = null;
    target.mMdpwNewPwTitle = null;
    target.mMdpwNewPwAgainTitle = null;

    // Listeners are removed through the saved views, because the matching fields on target were
    // already set to null above.
    viewModifyDoneBtn.setOnClickListener(null);
    viewModifyDoneBtn = null;
    viewWalletForgetPasswordTv.setOnClickListener(null);
    viewWalletForgetPasswordTv = null;
  }
}
