/*
 * Connects EosImportAccountActivity's annotated fields to views found under the given root, and
 * later clears them. The constructor looks up each required view by id and casts it, and it fails
 * on a missing id or a wrong type. The terms text and the account-name row also get debounced
 * click listeners that forward to onViewClicked. unbind nulls every field and removes both
 * listeners, and it may run only once.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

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

import com.wallet.app.eos.R;

public class EosImportAccountActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value means the bindings are already released.
   */
  private EosImportAccountActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View serviceTvView;

  private View accountNameLlView;

  @UiThread
  public EosImportAccountActivity_ViewBinding(EosImportAccountActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EosImportAccountActivity_ViewBinding(final EosImportAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSetAccountPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_account_password_edit, "field 'mSetAccountPasswordEdit'", AppCompatEditText.class);
    target.mSetAccountPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_account_password_again_edit, "field 'mSetAccountPasswordAgainEdit'", AppCompatEditText.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // The view is fetched untyped so the same View can be cast into the field and also kept for
    // its listener. The description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceTvView = view;
    // DebouncingOnClickListener suppresses repeat clicks that come in quick succession, then
    // passes the clicked view to onViewClicked, whose id picks the branch.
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
    // The account-name row is bound the same way as the terms text: field, a kept reference, and a
    // debounced forward to onViewClicked.
    view = Utils.findRequiredView(source, R.id.account_name_ll, "field 'mAccountNameLl' and method 'onViewClicked'");
    target.mAccountNameLl = Utils.castView(view, R.id.account_name_ll, "field 'mAccountNameLl'", LinearLayout.class);
    accountNameLlView = view;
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
    EosImportAccountActivity target = this.target;
    // A second call throws rather than passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer point back to the activity.
    accountNameLlView.setOnClickListener(null);
    accountNameLlView = null;
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
  }
}
