/*
 * Connects the create-account screen's layout to its seventeen view fields. It also sends taps on
 * the terms text and on the invite-code link to the activity's shared onViewClicked handler. Each
 * lookup by id in the root fails at once if the view is missing or has the wrong type. The two
 * clickable views are also kept in fields of their own, so unbind can remove their listeners after
 * clearing every field of the activity. A second unbind throws.
 */
package com.melnetix.module.eos.activity.wallet.createaccount;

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

import v.wallet.module.eos.R;

public class EosCreateAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind checks it to reject a second call.
   */
  private EosCreateAccountActivity target;

  /**
   * Kept only so unbind can detach the terms text's listener.
   */
  private View serviceTvView;

  /**
   * Kept only so unbind can detach the invite-code link's listener.
   */
  private View getInviteCodeTvView;

  @UiThread
  public EosCreateAccountActivity_ViewBinding(EosCreateAccountActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EosCreateAccountActivity_ViewBinding(final EosCreateAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // Fetched untyped first, so the same View can be cast into the field and also given the
    // listener.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceTvView = view;
    // The listener passes the tapped view along, so the activity tells the two links apart by id.
    // Debouncing drops a quick repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    target.mSetAccountNameEdit = Utils.findRequiredViewAsType(source, R.id.set_account_name_edit, "field 'mSetAccountNameEdit'", AppCompatEditText.class);
    target.mSetAccountPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_account_password_edit, "field 'mSetAccountPasswordEdit'", AppCompatEditText.class);
    target.mSetAccountPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_account_password_again_edit, "field 'mSetAccountPasswordAgainEdit'", AppCompatEditText.class);
    // No listener is set on the create button here; the activity handles its taps through its own
    // click stream.
    target.mCreateAccountBtn = Utils.findRequiredViewAsType(source, R.id.create_account_btn, "field 'mCreateAccountBtn'", AppCompatButton.class);
    view = Utils.findRequiredView(source, R.id.get_invite_code_tv, "field 'mGetInviteCodeTv' and method 'onViewClicked'");
    target.mGetInviteCodeTv = Utils.castView(view, R.id.get_invite_code_tv, "field 'mGetInviteCodeTv'", AppCompatTextView.class);
    getInviteCodeTvView = view;
    // Same handler as the terms text; onViewClicked branches on the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSetAccountCodeEdit = Utils.findRequiredViewAsType(source, R.id.set_account_code_edit, "field 'mSetAccountCodeEdit'", AppCompatEditText.class);
    target.mCreateKeysTv = Utils.findRequiredViewAsType(source, R.id.create_keys_tv, "field 'mCreateKeysTv'", AppCompatTextView.class);
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EosCreateAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails the check above.
    this.target = null;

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

    // Listeners are removed through the kept views because the activity's own fields were set to
    // null above.
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
    getInviteCodeTvView.setOnClickListener(null);
    getInviteCodeTvView = null;
  }
}
