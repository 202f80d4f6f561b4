/*
 * Binds the password-change activity's toolbar, password inputs, status icons and two clickable
 * views to the activity's fields, looking each one up by id in a root view. Both the modify-done
 * button and the forget-password text send clicks to the activity's onViewClicked, which receives
 * the clicked view to tell them apart. unbind clears every field and both click listeners, and
 * calling it a second time throws.
 */
package com.melnetix.module.nas.ui.activity.wallet.managewallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.core.common.resources.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NasModifyWalletPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and null afterwards marks the binding as cleared.
   */
  private NasModifyWalletPasswordActivity target;

  /**
   * Kept so unbind can remove the listener from the same view instance.
   */
  private View modifyDoneView;

  private View forgetPasswordView;

  @UiThread
  public NasModifyWalletPasswordActivity_ViewBinding(NasModifyWalletPasswordActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's layout must
    // already be in place or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NasModifyWalletPasswordActivity_ViewBinding(final NasModifyWalletPasswordActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the named
    // class, and the quoted text names the field in that error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mOldWalletpasswordEdit = Utils.findRequiredViewAsType(source, R.id.old_walletpassword_edit, "field 'mOldWalletpasswordEdit'", AppCompatEditText.class);
    target.mNewWalletpasswordEdit = Utils.findRequiredViewAsType(source, R.id.new_walletpassword_edit, "field 'mNewWalletpasswordEdit'", AppCompatEditText.class);
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
    target.mNewWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.new_wallet_password_again_edit, "field 'mNewWalletPasswordAgainEdit'", AppCompatEditText.class);
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    // This view is both stored in a field and given a click listener, so it is looked up once
    // untyped and then cast.
    View view = Utils.findRequiredView(source, R.id.modify_done_btn, "field 'mModifyDoneBtn' and method 'onViewClicked'");
    target.mModifyDoneBtn = Utils.castView(view, R.id.modify_done_btn, "field 'mModifyDoneBtn'", AppCompatButton.class);
    modifyDoneView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
    // The forget-password text has no field of its own: only its listener is bound, and the
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.wallet_forget_password_tv, "method 'onViewClicked'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NasModifyWalletPasswordActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mOldWalletpasswordEdit = null;
    target.mNewWalletpasswordEdit = null;
    target.mPasswordSatusTv = null;
    target.mNewWalletPasswordAgainEdit = null;
    target.mPasswordSameIv = null;
    target.mModifyDoneBtn = null;
    target.mPasswordRequireIv1 = null;
    target.mPasswordRequireIv2 = null;
    target.mPasswordRequireIv3 = null;
    target.mPasswordRequireIv4 = null;

    // Listeners are removed too, because each anonymous listener holds the activity through the
    // captured target.
    modifyDoneView.setOnClickListener(null);
    modifyDoneView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
