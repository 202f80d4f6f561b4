/*
 * Binds the mnemonic-import screen's widget fields to views in its layout and routes taps on the
 * service text and the import button to the screen's onViewClicked. The constructor finds each
 * required view by id, checks its widget type and stores it on the activity. It keeps the two
 * clickable views so unbind can later clear every field and remove their listeners. Binding must
 * run after the layout is set, and unbind may run only once.
 */
package com.melnetix.module.ont.ui.wallet.importwallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.resources.ont.generated.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OntImportWalletByMnCodeActivity_ViewBinding implements Unbinder {

  /**
   * Screen being bound; unbind sets it to null, and that null is how a repeated unbind call is
   * detected.
   */
  private OntImportWalletByMnCodeActivity activity;

  /**
   * Held only so unbind can remove the click listener from the service text view.
   */
  private View serviceTvView;

  /**
   * Held only so unbind can remove the click listener from the import button.
   */
  private View importWalletBtnView;

  @UiThread
  public OntImportWalletByMnCodeActivity_ViewBinding(OntImportWalletByMnCodeActivity activity) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's current content view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OntImportWalletByMnCodeActivity_ViewBinding(final OntImportWalletByMnCodeActivity activity,
      View source) {
    this.activity = activity;

    // Each findRequiredViewAsType call throws IllegalStateException quoting the field description
    // if the id is missing or the view has another type, so a layout change that drops or retypes
    // a view fails at bind time.
    activity.mToolbarTitleTv = Utils
        .findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'",
            AppCompatTextView.class);

    activity.mToolbar = Utils
        .findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);

    activity.mImportMnEdit = Utils
        .findRequiredViewAsType(source, R.id.import_mn_edit, "field 'mImportMnEdit'",
            AppCompatEditText.class);

    activity.mMnPathEdit = Utils
        .findRequiredViewAsType(source, R.id.mn_path_edit, "field 'mMnPathEdit'",
            AppCompatEditText.class);

    activity.mSetWalletPasswordEdit = Utils
        .findRequiredViewAsType(source, R.id.set_wallet_password_edit,
            "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);

    activity.mPasswordSatusTv = Utils
        .findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'",
            AppCompatTextView.class);

    activity.mSetWalletPasswordAgainEdit = Utils
        .findRequiredViewAsType(source, R.id.set_wallet_password_again_edit,
            "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);

    activity.mServiceCheckbox = Utils
        .findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'",
            AppCompatCheckBox.class);

    View view;
    // The view is looked up untyped first so the same View can be cast for the field and also
    // receive the listener; the description names both the field and the method, so a missing
    // view's error points at both.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    activity.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceTvView = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread has
    // handled the current one, so a fast double tap reaches onViewClicked once. The anonymous
    // class captures the activity, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.import_wallet_btn, "field 'mImportWalletBtn' and method 'onViewClicked'");
    activity.mImportWalletBtn = Utils.castView(view, R.id.import_wallet_btn, "field 'mImportWalletBtn'", AppCompatButton.class);
    importWalletBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });

    activity.mPasswordSameIv = Utils
        .findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'",
            AppCompatImageView.class);

    activity.mMnpathIv = Utils
        .findRequiredViewAsType(source, R.id.mnpath_iv, "field 'mMnpathIv'",
            AppCompatImageView.class);

    activity.mSetWalletNameEdit = Utils
        .findRequiredViewAsType(source, R.id.set_walletName_edit, "field 'mSetWalletNameEdit'",
            AppCompatEditText.class);

    activity.mPasswordRequireIv1 = Utils
        .findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'",
            AppCompatImageView.class);

    activity.mPasswordRequireIv2 = Utils
        .findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'",
            AppCompatImageView.class);

    activity.mPasswordRequireIv3 = Utils
        .findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'",
            AppCompatImageView.class);

    activity.mPasswordRequireIv4 = Utils
        .findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'",
            AppCompatImageView.class);

    activity.mSwitchMnemonicTv = Utils
        .findRequiredViewAsType(source, R.id.switch_mnemonic_tv, "field 'mSwitchMnemonicTv'",
            AppCompatTextView.class);

    activity.mInputMnErrorTv = Utils
        .findRequiredViewAsType(source, R.id.input_mn_error_tv, "field 'mInputMnErrorTv'",
            AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OntImportWalletByMnCodeActivity target = activity;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind throws "Bindings already cleared." rather than
    // running again.
    activity = null;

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
    target.mSwitchMnemonicTv = null;
    target.mInputMnErrorTv = null;

    // Detaching the listeners releases the anonymous classes that hold the activity, so the views
    // no longer keep it reachable.
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
    importWalletBtnView.setOnClickListener(null);
    importWalletBtnView = null;
  }
}
