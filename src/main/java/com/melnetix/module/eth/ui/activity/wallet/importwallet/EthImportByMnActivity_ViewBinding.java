/*
 * Looks up the views of an EthImportByMnActivity inside a root view, stores them in the activity's
 * fields, and sends clicks on three of them to the activity's single onViewClicked handler. The
 * one-argument constructor uses the window's decor view as that root. unbind reverses the work: it
 * nulls every field and removes the three click listeners. Binding happens once, in the
 * constructor, and a second unbind throws.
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

import lib.wallet.core.res.R;

public class EthImportByMnActivity_ViewBinding implements Unbinder {
  private EthImportByMnActivity target;

  /**
   * The three clickable views are also kept here, apart from the target's fields. This lets unbind
   * detach their listeners after it has already nulled the target and its fields.
   */
  private View viewServiceTv;

  private View viewImportWalletBtn;

  private View viewMnpathIv;

  @UiThread
  public EthImportByMnActivity_ViewBinding(EthImportByMnActivity target) {
    // Views are searched from the decor view, so ids anywhere in the window are found. The layout
    // must already be in place, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EthImportByMnActivity_ViewBinding(final EthImportByMnActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw View is cast into the typed field and also given a
    // listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class. The quoted text names the field in that error message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImportMnEdit = Utils.findRequiredViewAsType(source, R.id.import_mn_edit, "field 'mImportMnEdit'", AppCompatEditText.class);
    target.mMnPathEdit = Utils.findRequiredViewAsType(source, R.id.mn_path_edit, "field 'mMnPathEdit'", AppCompatEditText.class);
    target.mSetWalletPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_edit, "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
    target.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // The description names both the field and the click method, so an error for a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    viewServiceTv = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same handler, and the passed view is what tells the clicks
        // apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.import_wallet_btn, "field 'mImportWalletBtn' and method 'onViewClicked'");
    target.mImportWalletBtn = Utils.castView(view, R.id.import_wallet_btn, "field 'mImportWalletBtn'", AppCompatButton.class);
    viewImportWalletBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.mnpath_iv, "field 'mMnpathIv' and method 'onViewClicked'");
    target.mMnpathIv = Utils.castView(view, R.id.mnpath_iv, "field 'mMnpathIv'", AppCompatImageView.class);
    viewMnpathIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSetWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.set_walletName_edit, "field 'mSetWalletNameEdit'", AppCompatEditText.class);
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
    target.mMnPathLl = Utils.findRequiredViewAsType(source, R.id.mn_path_ll, "field 'mMnPathLl'", LinearLayout.class);
    target.mSwitchMnemonicTv = Utils.findRequiredViewAsType(source, R.id.switch_mnemonic_tv, "field 'mSwitchMnemonicTv'", AppCompatTextView.class);
    target.mInputMnErrorTv = Utils.findRequiredViewAsType(source, R.id.input_mn_error_tv, "field 'mInputMnErrorTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EthImportByMnActivity target = this.target;
    // After the first unbind target is null, so a repeated call fails here instead of running the
    // clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mImportMnEdit = null;
    target.mMnPathEdit = null;
    target.mSetWalletPasswordEdit = null;
    target.mPasswordSatusTv = null;
    target.mSetWalletPasswordAgainEdit = null;
    target.mServiceCheckbox = null;
    target.mServiceTv = null;
    target.mImportWalletBtn = null;
    target.mPasswordSameIv = null;
    target.mMnpathIv = null;
    target.mSetWalletNameEdit = null;
    target.mPasswordRequireIv1 = null;
    target.mPasswordRequireIv2 = null;
    target.mPasswordRequireIv3 = null;
    target.mPasswordRequireIv4 = null;
    target.mMnPathLl = null;
    target.mSwitchMnemonicTv = null;
    target.mInputMnErrorTv = null;

    // Removing each listener drops the anonymous class that captured the final target, so the
    // views no longer keep the activity reachable.
    viewServiceTv.setOnClickListener(null);
    viewServiceTv = null;
    viewImportWalletBtn.setOnClickListener(null);
    viewImportWalletBtn = null;
    viewMnpathIv.setOnClickListener(null);
    viewMnpathIv = null;
  }
}
