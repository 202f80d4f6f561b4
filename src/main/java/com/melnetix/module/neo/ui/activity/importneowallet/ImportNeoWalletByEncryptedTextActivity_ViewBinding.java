/*
 * View binding for the import-by-encrypted-text screen. The constructor looks up each required
 * view in the source view and assigns it to the activity's fields. It also attaches a debounced
 * click listener on the terms text that forwards to onViewClicked. unbind reverses this.
 * serviceTvView is kept so unbind can detach that listener, and target becomes null after the
 * first unbind, so a second call throws.
 */
package com.melnetix.module.neo.ui.activity.importneowallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wallet.core.resources.R;

public class ImportNeoWalletByEncryptedTextActivity_ViewBinding implements Unbinder {
  private ImportNeoWalletByEncryptedTextActivity target;

  private View serviceTvView;

  @UiThread
  public ImportNeoWalletByEncryptedTextActivity_ViewBinding(
      ImportNeoWalletByEncryptedTextActivity target) {
    // The one-argument form binds against the activity's window decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportNeoWalletByEncryptedTextActivity_ViewBinding(
      final ImportNeoWalletByEncryptedTextActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImportKeystoreEdit = Utils.findRequiredViewAsType(source, R.id.import_keystore_edit, "field 'mImportKeystoreEdit'", AppCompatEditText.class);
    target.mImportKeystorePasswordEdit = Utils.findRequiredViewAsType(source, R.id.import_keystore_password_edit, "field 'mImportKeystorePasswordEdit'", AppCompatEditText.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // Looked up untyped first because the same view serves both the field and the click handler;
    // castView then checks its type.
    View view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceTvView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImportWalletBtn = Utils.findRequiredViewAsType(source, R.id.import_wallet_btn, "field 'mImportWalletBtn'", AppCompatButton.class);
    target.mImportWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.import_walletName_edit, "field 'mImportWalletNameEdit'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportNeoWalletByEncryptedTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mImportKeystoreEdit = null;
    target.mImportKeystorePasswordEdit = null;
    target.mServiceCheckbox = null;
    target.mServiceTv = null;
    target.mImportWalletBtn = null;
    target.mImportWalletNameEdit = null;

    // Removing the listener drops its reference to the activity.
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
  }
}
