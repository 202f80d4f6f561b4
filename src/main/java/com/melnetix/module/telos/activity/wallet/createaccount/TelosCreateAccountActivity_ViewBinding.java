/*
 * Butter Knife binding that looks up the create-account screen's views, assigns them to the
 * activity's fields and routes clicks on the terms, invite-code and create-keys text views to
 * onViewClicked. The constructor does every lookup at once. unbind reverses this by clearing every
 * field and the three click listeners, and it may run only once per binding.
 */
package com.melnetix.module.telos.activity.wallet.createaccount;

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

import com.app.module.telos.R;

public class TelosCreateAccountActivity_ViewBinding implements Unbinder {
  private TelosCreateAccountActivity target;

  private View serviceTvView;

  private View getInviteCodeView;

  private View createKeysView;

  @UiThread
  public TelosCreateAccountActivity_ViewBinding(TelosCreateAccountActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout; the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelosCreateAccountActivity_ViewBinding(final TelosCreateAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field through the given
    // text, when the id is missing or the view has another type.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // Clickable views are found and cast in two steps so that the untyped view can be kept in a
    // field and its listener removed in unbind.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    // Saved for unbind, which needs this exact view to detach its listener.
    serviceTvView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // processed on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    target.mSetAccountNameEdit = Utils.findRequiredViewAsType(source, R.id.set_account_name_edit, "field 'mSetAccountNameEdit'", AppCompatEditText.class);
    target.mSetAccountPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_account_password_edit, "field 'mSetAccountPasswordEdit'", AppCompatEditText.class);
    target.mSetAccountPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_account_password_again_edit, "field 'mSetAccountPasswordAgainEdit'", AppCompatEditText.class);
    target.mCreateAccountBtn = Utils.findRequiredViewAsType(source, R.id.create_account_btn, "field 'mCreateAccountBtn'", AppCompatButton.class);
    view = Utils.findRequiredView(source, R.id.get_invite_code_tv, "field 'mGetInviteCodeTv' and method 'onViewClicked'");
    target.mGetInviteCodeTv = Utils.castView(view, R.id.get_invite_code_tv, "field 'mGetInviteCodeTv'", AppCompatTextView.class);
    getInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSetAccountCodeEdit = Utils.findRequiredViewAsType(source, R.id.set_account_code_edit, "field 'mSetAccountCodeEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.create_keys_tv, "field 'mCreateKeysTv' and method 'onViewClicked'");
    target.mCreateKeysTv = Utils.castView(view, R.id.create_keys_tv, "field 'mCreateKeysTv'", AppCompatTextView.class);
    createKeysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The requirement icons are bound last; lookup order does not matter because nothing uses the
    // fields until the constructor returns.
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so a second unbind call finds null and throws instead
    // of clearing twice.
    TelosCreateAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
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

    // Listeners are removed before the stored views are dropped, because each anonymous listener
    // holds the activity.
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
    getInviteCodeView.setOnClickListener(null);
    getInviteCodeView = null;
    createKeysView.setOnClickListener(null);
    createKeysView = null;
  }
}
