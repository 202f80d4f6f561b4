/*
 * Butter Knife view binding for EnuCreateAccountActivity. The constructor finds each bound view
 * under the given root, assigns it to the matching activity field, and connects the three
 * clickable text views to onViewClicked through debouncing listeners. unbind reverses this by
 * nulling the activity fields and clearing those listeners. Between the two calls the object holds
 * the target and the three clickable views, and unbind may run only once.
 */
package com.melnetix.module.enu.activity.wallet.createaccount;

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

import v.app.modules.enu.R;

public class EnuCreateAccountActivity_ViewBinding implements Unbinder {
  private EnuCreateAccountActivity target;

  /**
   * This field and the next two keep the clickable views so that unbind can remove the listener
   * set on each.
   */
  private View serviceTvView;

  private View inviteCodeView;

  private View createKeysView;

  @UiThread
  public EnuCreateAccountActivity_ViewBinding(EnuCreateAccountActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    EnuCreateAccountActivity activity = this.target;
    if(activity == null) {
      // A second unbind throws instead of doing nothing, because target was cleared by the first.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Target is cleared first, so the check above catches any later call.
      this.target = null;
      activity.mToolbarTitleTv = null;
      activity.mToolbar = null;
      activity.mServiceCheckbox = null;
      activity.mServiceTv = null;
      activity.mPasswordSatusTv = null;
      activity.mPasswordSameIv = null;
      activity.mSetAccountNameEdit = null;
      activity.mSetAccountPasswordEdit = null;
      activity.mSetAccountPasswordAgainEdit = null;
      activity.mCreateAccountBtn = null;
      activity.mGetInviteCodeTv = null;
      activity.mSetAccountCodeEdit = null;
      activity.mCreateKeysTv = null;
      activity.mPasswordRequireIv1 = null;
      activity.mPasswordRequireIv2 = null;
      activity.mPasswordRequireIv3 = null;
      activity.mPasswordRequireIv4 = null;
      // The listeners capture target, so clearing them stops the views from keeping the activity
      // reachable.
      this.serviceTvView.setOnClickListener(null);
      this.serviceTvView = null;
      this.inviteCodeView.setOnClickListener(null);
      this.inviteCodeView = null;
      this.createKeysView.setOnClickListener(null);
      this.createKeysView = null;
    }
  }

  @UiThread
  public EnuCreateAccountActivity_ViewBinding(final EnuCreateAccountActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field \'mToolbarTitleTv\'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'mToolbar\'", Toolbar.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field \'mServiceCheckbox\'", AppCompatCheckBox.class);
    // Clickable views are fetched as plain View, so that one reference can be cast for the field,
    // stored for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.service_tv, "field \'mServiceTv\' and method \'onViewClicked\'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field \'mServiceTv\'", AppCompatTextView.class);
    this.serviceTvView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click while an earlier click from any
    // debouncing listener is still pending on the main thread, so rapid taps across these three
    // views fire once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field \'mPasswordSatusTv\'", AppCompatTextView.class);
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field \'mPasswordSameIv\'", AppCompatImageView.class);
    target.mSetAccountNameEdit = Utils.findRequiredViewAsType(source, R.id.set_account_name_edit, "field \'mSetAccountNameEdit\'", AppCompatEditText.class);
    target.mSetAccountPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_account_password_edit, "field \'mSetAccountPasswordEdit\'", AppCompatEditText.class);
    target.mSetAccountPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_account_password_again_edit, "field \'mSetAccountPasswordAgainEdit\'", AppCompatEditText.class);
    target.mCreateAccountBtn = Utils.findRequiredViewAsType(source, R.id.create_account_btn, "field \'mCreateAccountBtn\'", AppCompatButton.class);
    // The local view is reused for each clickable lookup; the member fields keep the references.
    view = Utils.findRequiredView(source, R.id.get_invite_code_tv, "field \'mGetInviteCodeTv\' and method \'onViewClicked\'");
    target.mGetInviteCodeTv = Utils.castView(view, R.id.get_invite_code_tv, "field \'mGetInviteCodeTv\'", AppCompatTextView.class);
    this.inviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSetAccountCodeEdit = Utils.findRequiredViewAsType(source, R.id.set_account_code_edit, "field \'mSetAccountCodeEdit\'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.create_keys_tv, "field \'mCreateKeysTv\' and method \'onViewClicked\'");
    target.mCreateKeysTv = Utils.castView(view, R.id.create_keys_tv, "field \'mCreateKeysTv\'", AppCompatTextView.class);
    this.createKeysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four icons are the ones EnuCreateAccountActivity puts into passwordRequireIvs in
    // initViews.
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field \'mPasswordRequireIv1\'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field \'mPasswordRequireIv2\'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field \'mPasswordRequireIv3\'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field \'mPasswordRequireIv4\'", AppCompatImageView.class);
  }
}
