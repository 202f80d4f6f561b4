/*
 * ButterKnife binding that finds the account creation screen's views under a root view, assigns
 * them to the activity's fields and wires three labels to its click handler. The one-argument
 * constructor uses the window's decor view as the root. Each required lookup throws if its view is
 * missing or of the wrong type, and the message names the field. unbind clears every field and
 * listener and may run only once.
 */
package com.melnetix.module.eosforce.activity.wallet.createaccount;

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

import app.core.module.eosforce.R;

public class SoltaRixCreateAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SoltaRixCreateAccountActivity target;

  /**
   * The three clickable views are kept here so unbind can still remove their listeners after the
   * target's fields have been cleared.
   */
  private View viewServiceTv;

  private View viewGetInviteCodeTv;

  private View viewCreateKeysTv;

  @UiThread
  public SoltaRixCreateAccountActivity_ViewBinding(SoltaRixCreateAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoltaRixCreateAccountActivity_ViewBinding(final SoltaRixCreateAccountActivity target,
      View source) {
    // Binding runs on the UI thread and assumes the activity's layout has already been inflated
    // into source; any missing id fails here instead of later in use.
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // The view is first found as a plain View, so the same reference can receive the listener and
    // be stored for unbind, and is then cast for the field.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    viewServiceTv = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs its
    // pending reset, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    target.mSetAccountNameEdit = Utils.findRequiredViewAsType(source, R.id.set_account_name_edit, "field 'mSetAccountNameEdit'", AppCompatEditText.class);
    target.mSetAccountPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_account_password_edit, "field 'mSetAccountPasswordEdit'", AppCompatEditText.class);
    target.mSetAccountPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_account_password_again_edit, "field 'mSetAccountPasswordAgainEdit'", AppCompatEditText.class);
    target.mCreateAccountBtn = Utils.findRequiredViewAsType(source, R.id.create_account_btn, "field 'mCreateAccountBtn'", AppCompatButton.class);
    // Follows the same find, cast, store and listen order as the service label, so this label's
    // listener can also be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.get_invite_code_tv, "field 'mGetInviteCodeTv' and method 'onViewClicked'");
    target.mGetInviteCodeTv = Utils.castView(view, R.id.get_invite_code_tv, "field 'mGetInviteCodeTv'", AppCompatTextView.class);
    viewGetInviteCodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSetAccountCodeEdit = Utils.findRequiredViewAsType(source, R.id.set_account_code_edit, "field 'mSetAccountCodeEdit'", AppCompatEditText.class);
    // The last clickable label uses the same pattern and the same target handler, which tells the
    // three apart by id.
    view = Utils.findRequiredView(source, R.id.create_keys_tv, "field 'mCreateKeysTv' and method 'onViewClicked'");
    target.mCreateKeysTv = Utils.castView(view, R.id.create_keys_tv, "field 'mCreateKeysTv'", AppCompatTextView.class);
    viewCreateKeysTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four requirement icons are bound last; the activity later collects them into its ordered
    // list for the strength helper.
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoltaRixCreateAccountActivity target = this.target;
    // A second call fails loudly here instead of silently repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no references to its views after unbinding.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mServiceCheckbox = null;
    target.mServiceTv = null;
    target.mPasswordSatusTv = null;
    target.mPasswordSameIv = null;
    target.mSetAccountNameEdit = null;
    target.mSetAccountPasswordEdit = null;
    target.mSetAccountPasswordAgainEdit = null;
    target.mCreateAccountBtn = null;
    target.mGetInviteCodeTv = null;
    target.mSetAccountCodeEdit = null;
    target.mCreateKeysTv = null;
    target.mPasswordRequireIv1 = null;
    target.mPasswordRequireIv2 = null;
    target.mPasswordRequireIv3 = null;
    target.mPasswordRequireIv4 = null;

    // The listeners capture the target, so they are removed to stop the views from keeping the
    // activity reachable; the stored references are then dropped as well.
    viewServiceTv.setOnClickListener(null);
    viewServiceTv = null;
    viewGetInviteCodeTv.setOnClickListener(null);
    viewGetInviteCodeTv = null;
    viewCreateKeysTv.setOnClickListener(null);
    viewCreateKeysTv = null;
  }
}
