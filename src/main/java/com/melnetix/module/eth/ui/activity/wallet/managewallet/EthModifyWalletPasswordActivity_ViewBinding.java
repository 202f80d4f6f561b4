/*
 * Binds the password-change layout's views into the activity's fields and sends taps on the done
 * button and the forget-password link to its onViewClicked. Lookups start at the given root, and a
 * missing id or a wrong type makes ButterKnife throw at construction. unbind may run once; it
 * nulls every bound field and removes both listeners.
 */
package com.melnetix.module.eth.ui.activity.wallet.managewallet;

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

import app.wallet.module.eth.R;

public class EthModifyWalletPasswordActivity_ViewBinding implements Unbinder {
  private EthModifyWalletPasswordActivity target;

  /**
   * Holds the forget-password view, kept only so that unbind can remove its listener.
   */
  private View view2131428522;

  /**
   * Holds the done button's view for the same purpose; the typed button is also stored in
   * mModifyDoneBtn.
   */
  private View view2131428044;

  @UiThread
  public EthModifyWalletPasswordActivity_ViewBinding(EthModifyWalletPasswordActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EthModifyWalletPasswordActivity_ViewBinding(final EthModifyWalletPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mOldWalletpasswordEdit = Utils.findRequiredViewAsType(source, R.id.old_walletpassword_edit, "field 'mOldWalletpasswordEdit'", AppCompatEditText.class);
    target.mNewWalletpasswordEdit = Utils.findRequiredViewAsType(source, R.id.new_walletpassword_edit, "field 'mNewWalletpasswordEdit'", AppCompatEditText.class);
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
    target.mNewWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.new_wallet_password_again_edit, "field 'mNewWalletPasswordAgainEdit'", AppCompatEditText.class);
    // The done button needs both a typed field and a click listener, so the raw view is cast
    // afterwards instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.modify_done_btn, "field 'mModifyDoneBtn' and method 'onViewClicked'");
    target.mModifyDoneBtn = Utils.castView(view, R.id.modify_done_btn, "field 'mModifyDoneBtn'", AppCompatButton.class);
    view2131428044 = view;
    // The debouncing listener ignores a repeat click that comes before the main thread re-enables
    // clicks, so a fast double tap on done starts a single password change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
    // The forget-password view has no field on the activity; it is bound only to deliver clicks to
    // onViewClicked, which tells it apart by id.
    view = Utils.findRequiredView(source, R.id.wallet_forget_password_tv, "method 'onViewClicked'");
    view2131428522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EthModifyWalletPasswordActivity target = this.target;
    // A second call fails here because the first call set target to null.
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

    // Listeners are removed because each one captures the activity, and the views would otherwise
    // keep it reachable.
    view2131428044.setOnClickListener(null);
    view2131428044 = null;
    view2131428522.setOnClickListener(null);
    view2131428522 = null;
  }
}
