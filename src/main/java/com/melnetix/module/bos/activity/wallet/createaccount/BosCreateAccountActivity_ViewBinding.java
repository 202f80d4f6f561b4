/*
 * Butter Knife binding for BosCreateAccountActivity. The constructor looks up each annotated view
 * by id, casts it, and assigns it to the activity's field. For the three clickable text views it
 * also keeps a reference and installs a debouncing listener that forwards to onViewClicked.
 * unbind() reverses this: it nulls every field, removes the three listeners, and can be called
 * only once.
 */
package com.melnetix.module.bos.activity.wallet.createaccount;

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

import com.chain.core.bos.R;

/**
 * Holds the activity until unbind, so the binding itself must be released to avoid keeping the
 * activity alive.
 */
public class BosCreateAccountActivity_ViewBinding implements Unbinder {
  private BosCreateAccountActivity target;

  /**
   * The clickable views are stored separately so unbind can remove their listeners even after the
   * activity's fields are nulled.
   */
  private View serviceTvView;

  private View getInviteCodeTvView;

  private View createKeysTvView;

  @UiThread
  public BosCreateAccountActivity_ViewBinding(BosCreateAccountActivity target) {
    // The window's decor view is used as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BosCreateAccountActivity_ViewBinding(final BosCreateAccountActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    View view;
    // Clickable views are found first as plain View, then cast, so one lookup serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceTvView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled on the main thread, so quick double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    getInviteCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSetAccountCodeEdit = Utils.findRequiredViewAsType(source, R.id.set_account_code_edit, "field 'mSetAccountCodeEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.create_keys_tv, "field 'mCreateKeysTv' and method 'onViewClicked'");
    target.mCreateKeysTv = Utils.castView(view, R.id.create_keys_tv, "field 'mCreateKeysTv'", AppCompatTextView.class);
    createKeysTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    BosCreateAccountActivity target = this.target;
    // A second unbind fails fast instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding stops referencing the activity even
    // if a later step throws.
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

    // The listeners hold the activity through their forwarding calls, so they are removed before
    // the view references are dropped.
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
    getInviteCodeTvView.setOnClickListener(null);
    getInviteCodeTvView = null;
    createKeysTvView.setOnClickListener(null);
    createKeysTvView = null;
  }
}
