/*
 * ButterKnife binding for ImportNearWalletByMnActivity. The constructor looks up each view field
 * by id in the given root and casts it to its declared type. It also attaches a debounced click
 * listener on service_tv that forwards to onViewClicked. unbind nulls every field and removes that
 * listener, and may run only once.
 */
package com.melnetix.module.near.activity.wallet.importwallet;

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

import app.wallet.common.res.R;

public class ImportNearWalletByMnActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private ImportNearWalletByMnActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View serviceView;

  @UiThread
  public ImportNearWalletByMnActivity_ViewBinding(ImportNearWalletByMnActivity target) {
    // Without an explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportNearWalletByMnActivity_ViewBinding(ImportNearWalletByMnActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; the quoted description names the field in that error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImportMnEdit = Utils.findRequiredViewAsType(source, R.id.import_mn_edit, "field 'mImportMnEdit'", AppCompatEditText.class);
    target.mMnPathLl = Utils.findRequiredViewAsType(source, R.id.mn_path_ll, "field 'mMnPathLl'", LinearLayout.class);
    target.mMnPathEdit = Utils.findRequiredViewAsType(source, R.id.mn_path_edit, "field 'mMnPathEdit'", AppCompatEditText.class);
    target.mMnPathTitleTv = Utils.findRequiredViewAsType(source, R.id.mn_path_title_tv, "field 'mMnPathTitleTv'", AppCompatTextView.class);
    target.mSetWalletPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_edit, "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
    target.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // service_tv is found as a plain View first, because the same instance both fills mServiceTv
    // and receives the click listener.
    View view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after a previous one before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImportWalletBtn = Utils.findRequiredViewAsType(source, R.id.import_wallet_btn, "field 'mImportWalletBtn'", AppCompatButton.class);
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    target.mSetWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.set_walletName_edit, "field 'mSetWalletNameEdit'", AppCompatEditText.class);
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
    target.mSwitchMnemonicTv = Utils.findRequiredViewAsType(source, R.id.switch_mnemonic_tv, "field 'mSwitchMnemonicTv'", AppCompatTextView.class);
    target.mInputMnErrorTv = Utils.findRequiredViewAsType(source, R.id.input_mn_error_tv, "field 'mInputMnErrorTv'", AppCompatTextView.class);
    // The read-only name text is bound here; initViews fills it from the intent and feeds its text
    // changes into the button check.
    target.mSetWalletNameTv = Utils.findRequiredViewAsType(source, R.id.set_walletName_text, "field 'mSetWalletNameTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportNearWalletByMnActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mImportMnEdit = null;
    target.mMnPathLl = null;
    target.mMnPathEdit = null;
    target.mMnPathTitleTv = null;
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
    target.mSwitchMnemonicTv = null;
    target.mInputMnErrorTv = null;
    target.mSetWalletNameTv = null;

    // Removes the listener so the view no longer calls back into the activity after unbinding.
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
