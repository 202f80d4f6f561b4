/*
 * Binds the private-key import screen's widget fields to views in its layout and routes taps on
 * the service text and the import button to the screen's onViewClicked. The QR row is bound only
 * as a field, with no listener, and the activity attaches its click handling itself. unbind clears
 * every field and detaches both listeners, and it may run only once.
 */
package com.melnetix.module.ont.ui.wallet.importwallet;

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

import app.resources.ont.generated.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OntImportWalletByPriKeyActivity_ViewBinding implements Unbinder {

  /**
   * Bound screen; unbind nulls it, and a later unbind call that finds null throws.
   */
  private OntImportWalletByPriKeyActivity activity;

  /**
   * Stored only so unbind can clear the service text's click listener.
   */
  private View serviceTvView;

  /**
   * Stored only so unbind can clear the import button's click listener.
   */
  private View importWalletBtnView;

  @UiThread
  public OntImportWalletByPriKeyActivity_ViewBinding(OntImportWalletByPriKeyActivity activity) {
    // Uses the decor view as the lookup root, so every id must be inside the activity's content
    // view when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OntImportWalletByPriKeyActivity_ViewBinding(final OntImportWalletByPriKeyActivity activity,
      View source) {
    this.activity = activity;

    // If the id is absent or the view is not the declared widget type, findRequiredViewAsType
    // throws IllegalStateException with the quoted field name, so a layout mismatch fails at bind
    // time.
    activity.mToolbarTitleTv = Utils
        .findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'",
            AppCompatTextView.class);

    activity.mToolbar = Utils
        .findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);

    activity.mImportPrivatekeyEdit = Utils
        .findRequiredViewAsType(source, R.id.import_privatekey_edit, "field 'mImportPrivatekeyEdit'",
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
    // The untyped view is kept so it can both be cast for the field and take the listener; the
    // description names the field and the method so a missing view's error mentions both.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    activity.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceTvView = view;
    // The debouncing listener drops extra clicks until the main thread has handled the current
    // one. It captures the activity, which is why unbind removes it.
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

    // This field is the target of the activity's throttled QR click stream, so it must be bound
    // before that stream is subscribed.
    activity.mQrImportLl = Utils
        .findRequiredViewAsType(source, R.id.qr_import_ll, "field 'mQrImportLl'",
            LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OntImportWalletByPriKeyActivity target = activity;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared so a repeated unbind throws instead of running twice.
    activity = null;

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

    // Removing the listeners frees the anonymous classes that reference the activity, so the views
    // stop keeping it reachable.
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
    importWalletBtnView.setOnClickListener(null);
    importWalletBtnView = null;
  }
}
