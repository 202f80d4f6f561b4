/*
 * ButterKnife binding for the mnemonic import screen. The constructor looks up every bound view
 * under the root, assigns it to the activity's fields and attaches click listeners to the terms
 * text and the import button, each forwarding to onViewClicked. unbind reverses this: it clears
 * the fields, drops both listeners and nulls target, so the binding can be undone only once.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.importwallet;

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

import com.wallet.module.filecoin.R;

public class DalriTorImportByMnActivity_ViewBinding implements Unbinder {
  private DalriTorImportByMnActivity target;

  /**
   * The two click-bound views are kept in fields because unbind has to detach their listeners
   * after the activity's fields are cleared.
   */
  private View serviceTvView;

  private View importWalletBtnView;

  @UiThread
  public DalriTorImportByMnActivity_ViewBinding(DalriTorImportByMnActivity target) {
    // Without an explicit root, ids are searched under the window's decor view, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DalriTorImportByMnActivity_ViewBinding(final DalriTorImportByMnActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws when the id is missing or the view has a different type,
    // naming the quoted field in the error, so a single absent view fails the whole bind.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImportMnEdit = Utils.findRequiredViewAsType(source, R.id.import_mn_edit, "field 'mImportMnEdit'", AppCompatEditText.class);
    target.mMnPathLl = Utils.findRequiredViewAsType(source, R.id.mn_path_ll, "field 'mMnPathLl'", LinearLayout.class);
    target.mMnPathChildLl = Utils.findRequiredViewAsType(source, R.id.mn_path_child_ll, "field 'mMnPathChildLl'", LinearLayout.class);
    target.mMnPathTitleTv = Utils.findRequiredViewAsType(source, R.id.mn_path_title_tv, "field 'mMnPathTitleTv'", AppCompatTextView.class);
    // mn_path_edit is the field the activity later returns as its encryption text field.
    target.mMnPathEdit = Utils.findRequiredViewAsType(source, R.id.mn_path_edit, "field 'mMnPathEdit'", AppCompatEditText.class);
    target.mSetWalletPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_edit, "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
    target.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // Splitting the lookup into findRequiredView and castView keeps the untyped view available for
    // the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceTvView = view;
    // The debouncing listener drops quick repeat taps and hands the tapped view to onViewClicked,
    // which picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The import button gets its own debouncing listener, so a click routes to importWallet
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.import_wallet_btn, "field 'mImportWalletBtn' and method 'onViewClicked'");
    target.mImportWalletBtn = Utils.castView(view, R.id.import_wallet_btn, "field 'mImportWalletBtn'", AppCompatButton.class);
    // Kept so that unbind can remove the listener attached next.
    importWalletBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four requirement icons bound below are the ones the activity gathers into its
    // passwordRequireIcons list.
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    target.mSetWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.set_walletName_edit, "field 'mSetWalletNameEdit'", AppCompatEditText.class);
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
    DalriTorImportByMnActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views of the layout.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mImportMnEdit = null;
    target.mMnPathLl = null;
    target.mMnPathChildLl = null;
    target.mMnPathTitleTv = null;
    target.mMnPathEdit = null;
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

    // Both listeners capture the activity, so they are removed as well; after this the binding
    // holds no views and no activity.
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
    importWalletBtnView.setOnClickListener(null);
    importWalletBtnView = null;
  }
}
