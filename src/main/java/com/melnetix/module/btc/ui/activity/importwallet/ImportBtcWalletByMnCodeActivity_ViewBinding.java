/*
 * Wires ImportBtcWalletByMnCodeActivity to its layout. The constructor looks up every bound view
 * under a root, assigns each to the matching activity field, and gives the terms text, the import
 * button and the address-type arrow debounced click listeners that call onViewClicked. Those three
 * views are also kept in fields here so that unbind can detach their listeners. unbind clears
 * every field the constructor set and may run only once.
 */
package com.melnetix.module.btc.ui.activity.importwallet;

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

import app.wallet.core.res.R;

public class ImportBtcWalletByMnCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to detect a second call.
   */
  private ImportBtcWalletByMnCodeActivity target;

  private View serviceTvView;

  private View importWalletBtnView;

  private View chooseAddressTypeView;

  @UiThread
  public ImportBtcWalletByMnCodeActivity_ViewBinding(ImportBtcWalletByMnCodeActivity target) {
    // Searches the window's decor view, so the content view must be set first or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportBtcWalletByMnCodeActivity_ViewBinding(final ImportBtcWalletByMnCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the quoted description names the field in the message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImportMnEdit = Utils.findRequiredViewAsType(source, R.id.import_mn_edit, "field 'mImportMnEdit'", AppCompatEditText.class);
    target.mSetWalletPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_edit, "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
    target.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // For a clickable view the lookup and the cast are separate steps, so the same View object can
    // be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceTvView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debounced view is still pending on the main thread. Otherwise it forwards the click to
    // onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.import_wallet_btn, "field 'mImportWalletBtn' and method 'onViewClicked'");
    // A view keeps a single OnClickListener, so any listener set on this button later, such as
    // through RxView.clicks, replaces this one.
    target.mImportWalletBtn = Utils.castView(view, R.id.import_wallet_btn, "field 'mImportWalletBtn'", AppCompatButton.class);
    importWalletBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    target.mSetWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.set_walletName_edit, "field 'mSetWalletNameEdit'", AppCompatEditText.class);
    target.mSetAddressType = Utils.findRequiredViewAsType(source, R.id.set_wallet_addressType, "field 'mSetAddressType'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.choose_addressType_iv, "field 'mChooseAddressType' and method 'onViewClicked'");
    target.mChooseAddressType = Utils.castView(view, R.id.choose_addressType_iv, "field 'mChooseAddressType'", AppCompatImageView.class);
    chooseAddressTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The activity copies these four requirement icons into its passwordRequireIcons list in
    // initViews.
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
    target.mSwitchMnemonicTv = Utils.findRequiredViewAsType(source, R.id.switch_mnemonic_tv, "field 'mSwitchMnemonicTv'", AppCompatTextView.class);
    target.mInputMnErrorTv = Utils.findRequiredViewAsType(source, R.id.input_mn_error_tv, "field 'mInputMnErrorTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportBtcWalletByMnCodeActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every listed activity field reads null, and code that touches them will fail.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mImportMnEdit = null;
    target.mSetWalletPasswordEdit = null;
    target.mPasswordSatusTv = null;
    target.mSetWalletPasswordAgainEdit = null;
    target.mServiceCheckbox = null;
    target.mServiceTv = null;
    target.mImportWalletBtn = null;
    target.mPasswordSameIv = null;
    target.mSetWalletNameEdit = null;
    target.mSetAddressType = null;
    target.mChooseAddressType = null;
    target.mPasswordRequireIv1 = null;
    target.mPasswordRequireIv2 = null;
    target.mPasswordRequireIv3 = null;
    target.mPasswordRequireIv4 = null;
    target.mSwitchMnemonicTv = null;
    target.mInputMnErrorTv = null;

    // Listeners are removed through the references kept here, because the activity's own fields
    // were nulled just above.
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
    importWalletBtnView.setOnClickListener(null);
    importWalletBtnView = null;
    chooseAddressTypeView.setOnClickListener(null);
    chooseAddressTypeView = null;
  }
}
