/*
 * ButterKnife binding for the modify-wallet-password screen. The constructor looks up each
 * required view in the given root, casts it into the activity's fields, and hooks the done button
 * and the forget-password text to the activity's onViewClicked. It keeps its own references to
 * those two clickable views so that unbind can detach their listeners. unbind runs once, after
 * construction: it clears the activity's fields and the listeners and then refuses a second call.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.managewallet;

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

import app.kit.core.res.R;

public class DalriTorModifyWalletPasswordActivity_ViewBinding implements Unbinder {
  private DalriTorModifyWalletPasswordActivity target;

  private View modifyDoneBtnView;

  private View forgetPasswordView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's window.
   */
  @UiThread
  public DalriTorModifyWalletPasswordActivity_ViewBinding(DalriTorModifyWalletPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DalriTorModifyWalletPasswordActivity_ViewBinding(final DalriTorModifyWalletPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class, so a layout change that drops or retypes a view fails here at bind time.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mOldWalletpasswordEdit = Utils.findRequiredViewAsType(source, R.id.old_walletpassword_edit, "field 'mOldWalletpasswordEdit'", AppCompatEditText.class);
    target.mNewWalletpasswordEdit = Utils.findRequiredViewAsType(source, R.id.new_walletpassword_edit, "field 'mNewWalletpasswordEdit'", AppCompatEditText.class);
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
    target.mNewWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.new_wallet_password_again_edit, "field 'mNewWalletPasswordAgainEdit'", AppCompatEditText.class);
    // The done button is fetched once as a plain View and then cast, because the same View is
    // needed both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.modify_done_btn, "field 'mModifyDoneBtn' and method 'onViewClicked'");
    target.mModifyDoneBtn = Utils.castView(view, R.id.modify_done_btn, "field 'mModifyDoneBtn'", AppCompatButton.class);
    modifyDoneBtnView = view;
    // DebouncingOnClickListener drops further clicks until its reset runs, so a quick double tap
    // on done calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
    // The forget-password view has no field on the activity; it is kept only here, for unbinding.
    view = Utils.findRequiredView(source, R.id.wallet_forget_password_tv, "method 'onViewClicked'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DalriTorModifyWalletPasswordActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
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

    // Removing the listeners drops the anonymous classes' hold on the activity.
    modifyDoneBtnView.setOnClickListener(null);
    modifyDoneBtnView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
