/*
 * Connects DalriTorCreateWalletActivity to its layout. The constructor looks up each view by id
 * under a root view, casts it to the field's type and stores it on the activity. It also gives the
 * service text a debounced click listener that calls onViewClicked(). The one-argument constructor
 * uses the window's decor view as the root. The binding writes the activity's fields directly, so
 * those fields cannot be private.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.createwallet;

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

import com.melnetix.module.dalritor.R;

/**
 * Binds the views of DalriTorCreateWalletActivity into its fields and wires its one click handler.
 * unbind() undoes both and may run only once.
 */
public class DalriTorCreateWalletActivity_ViewBinding implements Unbinder {
  /**
   * Held only while the binding is live. unbind() reads it to tell whether bindings are still in
   * place.
   */
  private DalriTorCreateWalletActivity target;

  /**
   * Kept apart from mServiceTv so unbind() can still remove the listener after that activity field
   * has been nulled.
   */
  private View serviceTvView;

  @UiThread
  public DalriTorCreateWalletActivity_ViewBinding(DalriTorCreateWalletActivity target) {
    // The decor view is the window's top view, so each id is searched in the whole activity
    // layout. This constructor must run after the content view is set, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DalriTorCreateWalletActivity_ViewBinding(final DalriTorCreateWalletActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mInviteCodeTv = Utils.findRequiredViewAsType(source, R.id.invite_code_tv, "field 'mInviteCodeTv'", AppCompatTextView.class);
    target.mInviteCodeEdit = Utils.findRequiredViewAsType(source, R.id.invite_code_edit, "field 'mInviteCodeEdit'", AppCompatEditText.class);
    target.mInviteCodeLl = Utils.findRequiredViewAsType(source, R.id.invite_code_ll, "field 'mInviteCodeLl'", LinearLayout.class);
    target.mTitleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'mTitleNameTv'", AppCompatTextView.class);
    target.mSetWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.set_walletName_edit, "field 'mSetWalletNameEdit'", AppCompatEditText.class);
    target.mTitlePasswordTv = Utils.findRequiredViewAsType(source, R.id.title_password_tv, "field 'mTitlePasswordTv'", AppCompatTextView.class);
    target.mSetWalletPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_edit, "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
    target.mTitlePasswordRepeatTv = Utils.findRequiredViewAsType(source, R.id.title_password_repeat_tv, "field 'mTitlePasswordRepeatTv'", AppCompatTextView.class);
    target.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // Fetched as a plain View first so the same object can be kept for unbind() and given the
    // listener, while the cast copy goes to the field.
    View view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceTvView = view;
    // The debouncing listener ignores a click that arrives right after one it just handled, so a
    // fast double tap runs onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mCreateWalletBtn = Utils.findRequiredViewAsType(source, R.id.create_wallet_btn, "field 'mCreateWalletBtn'", AppCompatButton.class);
    target.mCreatewalletLl = Utils.findRequiredViewAsType(source, R.id.createwallet_ll, "field 'mCreatewalletLl'", LinearLayout.class);
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
    // The mMnPath views are required like every other field here, so the layout must contain them.
    target.mMnPathLl = Utils.findRequiredViewAsType(source, R.id.mn_path_ll, "field 'mMnPathLl'", LinearLayout.class);
    target.mMnPathChildLl = Utils.findRequiredViewAsType(source, R.id.mn_path_child_ll, "field 'mMnPathChildLl'", LinearLayout.class);
    target.mMnPathTitleTv = Utils.findRequiredViewAsType(source, R.id.mn_path_title_tv, "field 'mMnPathTitleTv'", AppCompatTextView.class);
    target.mMnPathEdit = Utils.findRequiredViewAsType(source, R.id.mn_path_edit, "field 'mMnPathEdit'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DalriTorCreateWalletActivity target = this.target;
    // Clearing target before anything else makes any second call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them by the activity
    // throws NullPointerException.
    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mInviteCodeTv = null;
    target.mInviteCodeEdit = null;
    target.mInviteCodeLl = null;
    target.mTitleNameTv = null;
    target.mSetWalletNameEdit = null;
    target.mTitlePasswordTv = null;
    target.mSetWalletPasswordEdit = null;
    target.mPasswordSatusTv = null;
    target.mTitlePasswordRepeatTv = null;
    target.mSetWalletPasswordAgainEdit = null;
    target.mPasswordSameIv = null;
    target.mServiceCheckbox = null;
    target.mServiceTv = null;
    target.mCreateWalletBtn = null;
    target.mCreatewalletLl = null;
    target.mPasswordRequireIv1 = null;
    target.mPasswordRequireIv2 = null;
    target.mPasswordRequireIv3 = null;
    target.mPasswordRequireIv4 = null;
    target.mMnPathLl = null;
    target.mMnPathChildLl = null;
    target.mMnPathTitleTv = null;
    target.mMnPathEdit = null;

    // Comes last because serviceTvView is the only reference left to the clickable view once the
    // fields are cleared.
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
  }
}
