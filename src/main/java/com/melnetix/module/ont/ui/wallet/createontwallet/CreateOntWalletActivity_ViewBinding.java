/*
 * Butterknife binding that looks up each annotated view of the create wallet screen in a root
 * view, assigns it to the activity's field and connects the service text click to onViewClicked.
 * unbind reverses this: it clears every field and removes the click listener, and it can run only
 * once.
 */
package com.melnetix.module.ont.ui.wallet.createontwallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import v.wallet.module.ont.R;

public class CreateOntWalletActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the bound flag: it is non-null while bound and null after unbind.
   */
  private CreateOntWalletActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View serviceView;

  @UiThread
  public CreateOntWalletActivity_ViewBinding(CreateOntWalletActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOntWalletActivity_ViewBinding(final CreateOntWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has a different type, and
    // the message names the field, so a layout mismatch fails during binding and not later.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSetWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.set_walletName_edit, "field 'mSetWalletNameEdit'", AppCompatEditText.class);
    target.mSetWalletPasswordEdit = Utils.findRequiredViewAsType(source, R.id.ont_set_wallet_password_edit, "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);
    target.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // This one view serves both the field and the click method, so it is found once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a rapid double tap opens the policy page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mCreateWalletBtn = Utils.findRequiredViewAsType(source, R.id.create_wallet_btn, "field 'mCreateWalletBtn'", AppCompatButton.class);
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOntWalletActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mSetWalletNameEdit = null;
    target.mSetWalletPasswordEdit = null;
    target.mSetWalletPasswordAgainEdit = null;
    target.mServiceCheckbox = null;
    target.mServiceTv = null;
    target.mCreateWalletBtn = null;
    target.mPasswordSatusTv = null;
    target.mPasswordSameIv = null;
    target.mPasswordRequireIv1 = null;
    target.mPasswordRequireIv2 = null;
    target.mPasswordRequireIv3 = null;
    target.mPasswordRequireIv4 = null;

    // serviceView needs no null check, because the constructor either sets it or throws.
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
