package com.melnetix.module.near.activity.wallet.createwallet;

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

import app.wallet.common.res.R;

/**
 * Binds the views of CreateNearWalletActivity and wires the click on service_tv. Call unbind
 * once the views are gone.
 */
public class CreateNearWalletActivity_ViewBinding implements Unbinder {
  private CreateNearWalletActivity target;

  private View serviceView;

  @UiThread
  public CreateNearWalletActivity_ViewBinding(CreateNearWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNearWalletActivity_ViewBinding(final CreateNearWalletActivity target, View source) {
    this.target = target;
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
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
    target.mIncludeConditionsLl = Utils.findRequiredViewAsType(source, R.id.include_conditions_ll, "field 'mIncludeConditionsLl'", LinearLayout.class);
    target.mTitlePasswordRepeatTv = Utils.findRequiredViewAsType(source, R.id.title_password_repeat_tv, "field 'mTitlePasswordRepeatTv'", AppCompatTextView.class);
    target.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    View view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mCreateWalletBtn = Utils.findRequiredViewAsType(source, R.id.create_wallet_btn, "field 'mCreateWalletBtn'", AppCompatButton.class);
    target.mCreatewalletLl = Utils.findRequiredViewAsType(source, R.id.createwallet_ll, "field 'mCreatewalletLl'", LinearLayout.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    target.mSetWalletNameTv = Utils.findRequiredViewAsType(source, R.id.set_walletName_text, "field 'mSetWalletNameTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNearWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mPasswordRequireIv1 = null;
    target.mPasswordRequireIv2 = null;
    target.mPasswordRequireIv3 = null;
    target.mPasswordRequireIv4 = null;
    target.mIncludeConditionsLl = null;
    target.mTitlePasswordRepeatTv = null;
    target.mSetWalletPasswordAgainEdit = null;
    target.mPasswordSameIv = null;
    target.mServiceCheckbox = null;
    target.mServiceTv = null;
    target.mCreateWalletBtn = null;
    target.mCreatewalletLl = null;
    target.mLlName = null;
    target.mSetWalletNameTv = null;

    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
