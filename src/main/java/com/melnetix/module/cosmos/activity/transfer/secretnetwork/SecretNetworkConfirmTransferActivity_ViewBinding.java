/*
 * Connects each view field of SecretNetworkConfirmTransferActivity to its view in the layout, and
 * later releases those views. A constructor looks up every view by id under a source view and
 * stores it in the matching field of the activity; unbind reverses this by nulling the same
 * fields. The stored activity reference records whether the bindings are live, so unbind can
 * succeed only once per binding.
 */
package com.melnetix.module.cosmos.activity.transfer.secretnetwork;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.imageview.CircleImageView;

import app.kit.core.res.R;

public class SecretNetworkConfirmTransferActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses it as the guard against
   * a second call.
   */
  private SecretNetworkConfirmTransferActivity activity;

  @UiThread
  public SecretNetworkConfirmTransferActivity_ViewBinding(SecretNetworkConfirmTransferActivity activity) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SecretNetworkConfirmTransferActivity_ViewBinding(SecretNetworkConfirmTransferActivity activity,
      View source) {
    this.activity = activity;
    // findRequiredViewAsType throws an exception naming the field when the id is missing under
    // source or the view is of another type, so the layout must contain every one of these ids
    // with a matching class.
    activity.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mConfirmTransferFromheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromheaderimg_iv, "field 'mConfirmTransferFromheaderimgIv'", AppCompatImageView.class);
    activity.mConfirmTransferFromnameTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromname_tv, "field 'mConfirmTransferFromnameTv'", AppCompatTextView.class);
    activity.mConfirmTransferFromaddressTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromaddress_tv, "field 'mConfirmTransferFromaddressTv'", AppCompatTextView.class);
    activity.mConfirmTransferBalanceTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_balance_tv, "field 'mConfirmTransferBalanceTv'", AppCompatTextView.class);
    activity.mConfirmTransferMoneyTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_money_tv, "field 'mConfirmTransferMoneyTv'", AppCompatTextView.class);
    activity.mConfirmTransferGasTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_gas_tv, "field 'mConfirmTransferGasTv'", AppCompatTextView.class);
    activity.mConfirmTransferToheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toheaderimg_iv, "field 'mConfirmTransferToheaderimgIv'", CircleImageView.class);
    activity.mConfirmTransferTonameIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toname_iv, "field 'mConfirmTransferTonameIv'", AppCompatTextView.class);
    activity.mConfirmTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_namebadge_tv, "field 'mConfirmTransferNamebadgeTv'", AppCompatImageView.class);
    activity.mConfirmTransferToaddressIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toaddress_iv, "field 'mConfirmTransferToaddressIv'", AppCompatTextView.class);
    activity.mConfirmTransferNextBtn = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_next_btn, "field 'mConfirmTransferNextBtn'", AppCompatButton.class);
    activity.mConfirmTransferTokenLogoIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_tokenLogo_iv, "field 'mConfirmTransferTokenLogoIv'", AppCompatImageView.class);
    activity.mConfirmTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_alias_tv, "field 'mConfirmTransferAliasTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecretNetworkConfirmTransferActivity activity = this.activity;
    // A second unbind reaches this check and throws, because the first call already cleared the
    // reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so the binding no longer points at the activity.
    this.activity = null;
    // Every field set during binding is nulled here, so the activity stops holding its views after
    // unbind.
    activity.mToolbarTitleTv = null;
    activity.mToolbar = null;
    activity.mConfirmTransferFromheaderimgIv = null;
    activity.mConfirmTransferFromnameTv = null;
    activity.mConfirmTransferFromaddressTv = null;
    activity.mConfirmTransferBalanceTv = null;
    activity.mConfirmTransferMoneyTv = null;
    activity.mConfirmTransferGasTv = null;
    activity.mConfirmTransferToheaderimgIv = null;
    activity.mConfirmTransferTonameIv = null;
    activity.mConfirmTransferNamebadgeTv = null;
    activity.mConfirmTransferToaddressIv = null;
    activity.mConfirmTransferNextBtn = null;
    activity.mConfirmTransferTokenLogoIv = null;
    activity.mConfirmTransferAliasTv = null;
  }
}
