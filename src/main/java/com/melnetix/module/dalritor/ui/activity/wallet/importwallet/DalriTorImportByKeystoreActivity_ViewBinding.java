/*
 * ButterKnife binding that looks up each annotated view of the keystore import screen under a root
 * view, assigns it to the activity's fields and wires the terms text to onViewClicked. unbind
 * clears those fields and removes the listener again.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.importwallet;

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

import com.wallet.module.filecoin.R;

public class DalriTorImportByKeystoreActivity_ViewBinding implements Unbinder {
  private DalriTorImportByKeystoreActivity target;

  private View serviceTvView;

  @UiThread
  public DalriTorImportByKeystoreActivity_ViewBinding(DalriTorImportByKeystoreActivity target) {
    // With only an activity given, the window's decor view serves as the root in which the ids are
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DalriTorImportByKeystoreActivity_ViewBinding(final DalriTorImportByKeystoreActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImportKeystoreEdit = Utils.findRequiredViewAsType(source, R.id.import_keystore_edit, "field 'mImportKeystoreEdit'", AppCompatEditText.class);
    target.mImportKeystorePasswordEdit = Utils.findRequiredViewAsType(source, R.id.import_keystore_password_edit, "field 'mImportKeystorePasswordEdit'", AppCompatEditText.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // The terms text is both a field and a click target, so the raw view is kept in serviceTvView
    // for unbind to detach.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
    // onViewClicked.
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
    DalriTorImportByKeystoreActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mImportKeystoreEdit = null;
    target.mImportKeystorePasswordEdit = null;
    target.mServiceCheckbox = null;
    target.mServiceTv = null;
    target.mImportWalletBtn = null;
    target.mImportWalletNameEdit = null;

    // The listener captures the activity, so removing it leaves the view holding no reference back
    // to the activity.
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
  }
}
