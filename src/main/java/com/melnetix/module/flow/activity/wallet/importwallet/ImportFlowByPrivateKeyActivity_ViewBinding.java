/*
 * Binds twenty-one view fields of ImportFlowByPrivateKeyActivity from its layout. Among them are
 * the private key, password, repeated password and wallet name inputs and four password
 * requirement icons. Two views, service_tv and import_wallet_btn, route taps to the same
 * onViewClicked, which must tell them apart by the id of the view it receives. Both views are kept
 * in fields so unbind can detach their listeners after the activity's fields are nulled. A missing
 * id or a widget of another class makes the constructor throw.
 */
package com.melnetix.module.flow.activity.wallet.importwallet;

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

import app.res.common.flow.R;

public class ImportFlowByPrivateKeyActivity_ViewBinding implements Unbinder {
  private ImportFlowByPrivateKeyActivity target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the same holds for
   * importWalletBtnView.
   */
  private View serviceTvView;

  private View importWalletBtnView;

  @UiThread
  public ImportFlowByPrivateKeyActivity_ViewBinding(ImportFlowByPrivateKeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it, and each listener keeps the
   * activity reachable until unbind clears it.
   */
  @UiThread
  public ImportFlowByPrivateKeyActivity_ViewBinding(final ImportFlowByPrivateKeyActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImportPrivatekeyEdit = Utils.findRequiredViewAsType(source, R.id.import_privatekey_edit, "field 'mImportPrivatekeyEdit'", AppCompatEditText.class);
    target.mSetWalletPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_edit, "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
    target.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // Fetched as a plain View so one reference serves the cast field, the stored copy and the
    // listener.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shared view variable is reassigned here, which loses nothing because serviceTvView
    // already holds the service text view.
    view = Utils.findRequiredView(source, R.id.import_wallet_btn, "field 'mImportWalletBtn' and method 'onViewClicked'");
    target.mImportWalletBtn = Utils.castView(view, R.id.import_wallet_btn, "field 'mImportWalletBtn'", AppCompatButton.class);
    importWalletBtnView = view;
    // Debounced like the service listener: a tap arriving before the previous one is processed is
    // dropped, so a double tap on the import button calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    target.mSetWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.set_walletName_edit, "field 'mSetWalletNameEdit'", AppCompatEditText.class);
    // The four requirement icons are bound one by one, so the layout must provide each of
    // password_require_iv1 through password_require_iv4.
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
    target.mQrImportLl = Utils.findRequiredViewAsType(source, R.id.qr_import_ll, "field 'mQrImportLl'", LinearLayout.class);
    target.mMnPathLl = Utils.findRequiredViewAsType(source, R.id.mn_path_ll, "field 'mMnPathLl'", LinearLayout.class);
    target.mMnPathChildLl = Utils.findRequiredViewAsType(source, R.id.mn_path_child_ll, "field 'mMnPathChildLl'", LinearLayout.class);
    target.mMnPathTitleTv = Utils.findRequiredViewAsType(source, R.id.mn_path_title_tv, "field 'mMnPathTitleTv'", AppCompatTextView.class);
    target.mMnPathEdit = Utils.findRequiredViewAsType(source, R.id.mn_path_edit, "field 'mMnPathEdit'", AppCompatEditText.class);
    // address_tv is cast to AppCompatEditText, so an edit text must sit at that id or the
    // constructor throws.
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportFlowByPrivateKeyActivity target = this.target;
    // Calling unbind twice throws here, before any listener is touched, since target was nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mMnPathLl = null;
    target.mMnPathChildLl = null;
    target.mMnPathTitleTv = null;
    target.mMnPathEdit = null;
    target.mAddressTv = null;

    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
    // Both stored views lose their listeners, which otherwise keep the activity reachable through
    // the captured target.
    importWalletBtnView.setOnClickListener(null);
    importWalletBtnView = null;
  }
}
