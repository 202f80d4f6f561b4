/*
 * ButterKnife binding for the create-wallet activity. The constructor looks up each required view
 * by resource id under the source view, stores it in the matching activity field, and wires a
 * debounced click on the service text to onViewClicked. unbind reverses this by nulling every
 * bound field and removing that click listener. Binding must happen after the activity's content
 * view is set, because every lookup is required and throws when its id is missing. unbind may run
 * only once, since a second call finds target already null and throws.
 */
package com.melnetix.module.cosmos.activity.wallet.createwallet;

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

import lib.wallet.core.res.R;

public class CreateCosmosWalletActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CreateCosmosWalletActivity target;

  /**
   * Kept apart from mServiceTv so unbind can still detach the click listener after that activity
   * field has been nulled.
   */
  private View serviceTvView;

  @UiThread
  public CreateCosmosWalletActivity_ViewBinding(CreateCosmosWalletActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCosmosWalletActivity_ViewBinding(final CreateCosmosWalletActivity target,
      View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSetWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.set_walletName_edit, "field 'mSetWalletNameEdit'", AppCompatEditText.class);
    target.mSetWalletPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_edit, "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);
    target.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // Fetched as a plain View first because it serves both the field and the click listener. The
    // description names both uses, so an error for a missing id reports each of them.
    View view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceTvView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so rapid
    // taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mCreateWalletBtn = Utils.findRequiredViewAsType(source, R.id.create_wallet_btn, "field 'mCreateWalletBtn'", AppCompatButton.class);
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    target.mInviteCodeLl = Utils.findRequiredViewAsType(source, R.id.invite_code_ll, "field 'mInviteCodeLl'", LinearLayout.class);
    target.mInviteCodeEt = Utils.findRequiredViewAsType(source, R.id.invite_code_edit, "field 'mInviteCodeEt'", AppCompatEditText.class);
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the bound fields below are still
    // reached through the local.
    CreateCosmosWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mSetWalletNameEdit = null;
    target.mSetWalletPasswordEdit = null;
    target.mSetWalletPasswordAgainEdit = null;
    target.mServiceCheckbox = null;
    target.mServiceTv = null;
    target.mCreateWalletBtn = null;
    target.mPasswordSatusTv = null;
    target.mPasswordSameIv = null;
    target.mInviteCodeLl = null;
    target.mInviteCodeEt = null;
    target.mPasswordRequireIv1 = null;
    target.mPasswordRequireIv2 = null;
    target.mPasswordRequireIv3 = null;
    target.mPasswordRequireIv4 = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity reachable.
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
  }
}
