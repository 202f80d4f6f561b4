/*
 * Binds eleven view fields of ImportFlowByKeystoreActivity from its layout and routes taps on the
 * service text to the activity's onViewClicked. Only service_tv gets a listener. Its view is kept
 * in serviceTvView so unbind can remove the listener after nulling the fields. Each lookup throws
 * if the id is missing or has another widget class, so layout changes must keep these ids and
 * types.
 */
package com.melnetix.module.flow.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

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

import app.res.common.flow.R;

public class ImportFlowByKeystoreActivity_ViewBinding implements Unbinder {
  private ImportFlowByKeystoreActivity target;

  private View serviceTvView;

  @UiThread
  public ImportFlowByKeystoreActivity_ViewBinding(ImportFlowByKeystoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportFlowByKeystoreActivity_ViewBinding(final ImportFlowByKeystoreActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImportKeystoreEdit = Utils.findRequiredViewAsType(source, R.id.import_keystore_edit, "field 'mImportKeystoreEdit'", AppCompatEditText.class);
    target.mImportKeystorePasswordEdit = Utils.findRequiredViewAsType(source, R.id.import_keystore_password_edit, "field 'mImportKeystorePasswordEdit'", AppCompatEditText.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // The view is fetched untyped first so one reference can be cast for the field and kept for
    // the listener; the message names both the field and the method in case the id is absent.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceTvView = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread has processed the
    // previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImportWalletBtn = Utils.findRequiredViewAsType(source, R.id.import_wallet_btn, "field 'mImportWalletBtn'", AppCompatButton.class);
    target.mImportWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.import_walletName_edit, "field 'mImportWalletNameEdit'", AppCompatEditText.class);
    target.mMnPathChildLl = Utils.findRequiredViewAsType(source, R.id.mn_path_child_ll, "field 'mMnPathChildLl'", LinearLayout.class);
    target.mMnPathEdit = Utils.findRequiredViewAsType(source, R.id.mn_path_edit, "field 'mMnPathEdit'", AppCompatEditText.class);
    // address_tv is cast to AppCompatEditText, so the layout must declare an edit text at that id
    // or the cast throws.
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportFlowByKeystoreActivity target = this.target;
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
    target.mMnPathChildLl = null;
    target.mMnPathEdit = null;
    target.mAddressTv = null;

    // Detaching the listener drops the anonymous class's hold on the activity, which it captured
    // through the final target parameter.
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
  }
}
