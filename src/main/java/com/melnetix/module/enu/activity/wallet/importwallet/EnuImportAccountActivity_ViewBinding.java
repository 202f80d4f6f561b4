/*
 * Binds the import-account screen's views to the activity's fields, routes clicks on the service
 * text and the account row to onViewClicked, and undoes all of this in unbind. The two-argument
 * constructor does the lookups against a given root view; the one-argument form uses the activity
 * window's decor view. It keeps references to the two clickable views so unbind can remove their
 * listeners after the fields are cleared. unbind may run only once per binding.
 */
package com.melnetix.module.enu.activity.wallet.importwallet;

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

import com.melnetix.module.enu.R;

public class EnuImportAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private EnuImportAccountActivity target;

  /**
   * Kept only so unbind can detach the listeners from these views.
   */
  private View serviceView;
  private View accountNameView;

  @UiThread
  public EnuImportAccountActivity_ViewBinding(EnuImportAccountActivity target) {
    // Searches the whole window, so the content layout must already be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnuImportAccountActivity_ViewBinding(final EnuImportAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message. A layout mismatch therefore fails at bind time instead of showing up later as a
    // null field.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSetAccountPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_account_password_edit, "field 'mSetAccountPasswordEdit'", AppCompatEditText.class);
    target.mSetAccountPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_account_password_again_edit, "field 'mSetAccountPasswordAgainEdit'", AppCompatEditText.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // The service text is found first as a plain View, so one reference can become the field, be
    // remembered for unbind and receive the click listener.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceView = view;
    // The debouncing listener ignores repeat clicks that come in quick succession and forwards the
    // others, with the clicked view, to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImportAccountBtn = Utils.findRequiredViewAsType(source, R.id.create_account_btn, "field 'mImportAccountBtn'", AppCompatButton.class);
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    target.mImportWalletLl = Utils.findRequiredViewAsType(source, R.id.createwallet_ll, "field 'mImportWalletLl'", LinearLayout.class);
    target.mTitleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'mTitleNameTv'", AppCompatTextView.class);
    target.mTitlePasswordTv = Utils.findRequiredViewAsType(source, R.id.title_password_tv, "field 'mTitlePasswordTv'", AppCompatTextView.class);
    target.mTitlePasswordRepeatTv = Utils.findRequiredViewAsType(source, R.id.title_password_repeat_tv, "field 'mTitlePasswordRepeatTv'", AppCompatTextView.class);
    target.mSelectAccountNameTv = Utils.findRequiredViewAsType(source, R.id.select_account_name_tv, "field 'mSelectAccountNameTv'", AppCompatTextView.class);
    // Same pattern as the service text: the account row is both a field and a click source, and
    // onViewClicked opens the account chooser for its id.
    view = Utils.findRequiredView(source, R.id.account_name_ll, "field 'mAccountNameLl' and method 'onViewClicked'");
    target.mAccountNameLl = Utils.castView(view, R.id.account_name_ll, "field 'mAccountNameLl'", LinearLayout.class);
    accountNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnuImportAccountActivity target = this.target;
    // A second unbind fails at once instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after release.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mSetAccountPasswordEdit = null;
    target.mSetAccountPasswordAgainEdit = null;
    target.mServiceCheckbox = null;
    target.mServiceTv = null;
    target.mImportAccountBtn = null;
    target.mPasswordSatusTv = null;
    target.mPasswordSameIv = null;
    target.mImportWalletLl = null;
    target.mTitleNameTv = null;
    target.mTitlePasswordTv = null;
    target.mTitlePasswordRepeatTv = null;
    target.mSelectAccountNameTv = null;
    target.mAccountNameLl = null;
    target.mPasswordRequireIv1 = null;
    target.mPasswordRequireIv2 = null;
    target.mPasswordRequireIv3 = null;
    target.mPasswordRequireIv4 = null;

    // Listeners are removed last through the saved references, because the fields are already
    // null.
    serviceView.setOnClickListener(null);
    serviceView = null;
    accountNameView.setOnClickListener(null);
    accountNameView = null;
  }
}
