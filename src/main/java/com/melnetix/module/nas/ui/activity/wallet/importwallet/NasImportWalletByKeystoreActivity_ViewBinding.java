/*
 * Fills NasImportWalletByKeystoreActivity's bound fields from a root view, routes clicks on the
 * service text to its onViewClicked, and clears everything in unbind. With one argument, the root
 * is the activity window's decor view. Every lookup is required, so an absent id or a view of
 * another type throws during construction, naming the field in the message. Only the service text
 * gets a listener here; clicks on the import button are read by an Rx stream in the activity
 * itself.
 */
package com.melnetix.module.nas.ui.activity.wallet.importwallet;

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

import app.core.common.res.R;

public class NasImportWalletByKeystoreActivity_ViewBinding implements Unbinder {
  private NasImportWalletByKeystoreActivity target;

  private View view;

  @UiThread
  public NasImportWalletByKeystoreActivity_ViewBinding(
      NasImportWalletByKeystoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NasImportWalletByKeystoreActivity_ViewBinding(
      final NasImportWalletByKeystoreActivity target, View source) {
    this.target = target;

    // This local shadows the field view and holds the service text until it is stored in
    // this.view, where unbind can reach it later.
    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImportKeystoreEdit = Utils.findRequiredViewAsType(source, R.id.import_keystore_edit, "field 'mImportKeystoreEdit'", AppCompatEditText.class);
    target.mImportKeystorePasswordEdit = Utils.findRequiredViewAsType(source, R.id.import_keystore_password_edit, "field 'mImportKeystorePasswordEdit'", AppCompatEditText.class);
    target.mImportWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.import_walletName_edit, "field 'mImportWalletNameEdit'", AppCompatEditText.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    this.view = view;
    // The debouncing listener drops a click that follows another before it re-enables itself, so a
    // double tap opens the policy page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The button is only bound here, without a listener; its enabled state and its clicks are
    // driven by the streams set up in initViews.
    target.mImportWalletBtn = Utils.findRequiredViewAsType(source, R.id.import_wallet_btn, "field 'mImportWalletBtn'", AppCompatButton.class);
  }

  /**
   * Setting target to null first makes any second call throw IllegalStateException, so each
   * binding can be released once.
   */
  @Override
  @CallSuper
  public void unbind() {
    NasImportWalletByKeystoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mImportKeystoreEdit = null;
    target.mImportKeystorePasswordEdit = null;
    target.mImportWalletNameEdit = null;
    target.mServiceCheckbox = null;
    target.mServiceTv = null;
    target.mImportWalletBtn = null;

    // Removing the listener drops the service text's reference to the activity held by the
    // anonymous listener class.
    view.setOnClickListener(null);
    view = null;
  }
}
