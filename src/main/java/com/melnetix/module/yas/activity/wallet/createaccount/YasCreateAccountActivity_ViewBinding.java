/*
 * Connects YasCreateAccountActivity's view fields and click handler to its layout for ButterKnife.
 * The constructor looks up each field's view in the source tree, casts it to the declared type and
 * stores it on the activity. The service, invite code and create keys text views also get a
 * debouncing listener that forwards to onViewClicked. Those three views are kept here so unbind
 * can remove their listeners. unbind clears every field it set, after which the binding cannot be
 * used again.
 */
package com.melnetix.module.yas.activity.wallet.createaccount;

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

import com.app.core.yas.R;

public class YasCreateAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker that the bindings are already cleared.
   */
  private YasCreateAccountActivity target;

  private View serviceTvView;

  private View getInviteCodeView;

  private View createKeysView;

  @UiThread
  public YasCreateAccountActivity_ViewBinding(YasCreateAccountActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YasCreateAccountActivity_ViewBinding(final YasCreateAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout change surfaces here at bind time.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // Clickable views are looked up once, cast, and also saved in a field, because unbind needs
    // the same view object to detach its listener.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceTvView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and routes the rest to onViewClicked,
    // which branches on the view id.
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
    // Follows the same pattern as the service link: lookup, cast, save, then attach the forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.get_invite_code_tv, "field 'mGetInviteCodeTv' and method 'onViewClicked'");
    target.mGetInviteCodeTv = Utils.castView(view, R.id.get_invite_code_tv, "field 'mGetInviteCodeTv'", AppCompatTextView.class);
    getInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSetAccountCodeEdit = Utils.findRequiredViewAsType(source, R.id.set_account_code_edit, "field 'mSetAccountCodeEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.create_keys_tv, "field 'mCreateKeysTv' and method 'onViewClicked'");
    target.mCreateKeysTv = Utils.castView(view, R.id.create_keys_tv, "field 'mCreateKeysTv'", AppCompatTextView.class);
    createKeysView = view;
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
    YasCreateAccountActivity target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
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

    // Listeners are removed before the saved references are dropped. Each listener holds the
    // target, so leaving them in place would keep the activity reachable from the view.
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
    getInviteCodeView.setOnClickListener(null);
    getInviteCodeView = null;
    createKeysView.setOnClickListener(null);
    createKeysView = null;
  }
}
