/*
 * Binds the private-key import screen's views to the activity's fields and wires its two clickable
 * views. The one-argument constructor uses the window's decor view as the lookup root. The
 * two-argument constructor finds each required view by ID and casts it to its field's type. It
 * also sets debounced listeners on the service text and the import button, and both listeners call
 * onViewClicked. unbind undoes all of this and may run only once per binding.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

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

import app.core.shared.res.R;

public class EthImportByPrivateKeyActivity_ViewBinding implements Unbinder {

  /**
   * Holds the bound activity until unbind. A null value here marks the binding as already cleared.
   */
  private EthImportByPrivateKeyActivity target;

  /**
   * Kept so unbind can detach the listener even after the activity's own field has been nulled.
   */
  private View viewServiceTv;

  private View viewImportWalletBtn;

  @UiThread
  public EthImportByPrivateKeyActivity_ViewBinding(EthImportByPrivateKeyActivity target) {
    // The decor view must already contain the content layout. Otherwise the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EthImportByPrivateKeyActivity_ViewBinding(final EthImportByPrivateKeyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException, naming the field, when the ID
    // is missing or the view has a different type.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImportPrivatekeyEdit = Utils.findRequiredViewAsType(source, R.id.import_privatekey_edit, "field 'mImportPrivatekeyEdit'", AppCompatEditText.class);
    target.mSetWalletPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_edit, "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
    target.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // A clickable view is first found as a plain View so the same object can take the listener. It
    // is then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    viewServiceTv = view;
    // DebouncingOnClickListener ignores further clicks until its reset has run on the main thread,
    // so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The import button is routed to the same onViewClicked as the service text, and the clicked
    // view is passed along.
    view = Utils.findRequiredView(source, R.id.import_wallet_btn, "field 'mImportWalletBtn' and method 'onViewClicked'");
    target.mImportWalletBtn = Utils.castView(view, R.id.import_wallet_btn, "field 'mImportWalletBtn'", AppCompatButton.class);
    viewImportWalletBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining fields are not clickable, so they are only looked up and cast.
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    target.mSetWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.set_walletName_edit, "field 'mSetWalletNameEdit'", AppCompatEditText.class);
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
    target.mQrImportLl = Utils.findRequiredViewAsType(source, R.id.qr_import_ll, "field 'mQrImportLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EthImportByPrivateKeyActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field writes, so the guard above holds for every later call.
    this.target = null;

    // The activity's fields are nulled so they no longer hold the views once binding ends.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mImportPrivatekeyEdit = null;
    target.mSetWalletPasswordEdit = null;
    target.mPasswordSatusTv = null;
    target.mSetWalletPasswordAgainEdit = null;
    target.mServiceCheckbox = null;
    target.mServiceTv = null;
    target.mImportWalletBtn = null;
    target.mPasswordSameIv = null;
    target.mSetWalletNameEdit = null;
    target.mPasswordRequireIv1 = null;
    target.mPasswordRequireIv2 = null;
    target.mPasswordRequireIv3 = null;
    target.mPasswordRequireIv4 = null;
    target.mQrImportLl = null;

    // Listeners are removed so the views stop referring back to the activity. The stored
    // references are then dropped.
    viewServiceTv.setOnClickListener(null);
    viewServiceTv = null;
    viewImportWalletBtn.setOnClickListener(null);
    viewImportWalletBtn = null;
  }
}
