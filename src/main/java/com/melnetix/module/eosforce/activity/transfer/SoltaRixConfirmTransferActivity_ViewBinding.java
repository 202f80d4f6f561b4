/*
 * Connects each view field of the confirm-transfer screen to its view in the layout, and clears
 * them again. The two-argument constructor looks up every field under one root view, and the
 * one-argument form uses the activity window's decor view as that root. unbind nulls the same
 * fields so the screen no longer holds its views.
 */
package com.melnetix.module.eosforce.activity.transfer;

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

import lib.wallet.module.eosforce.R;

public class SoltaRixConfirmTransferActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null value is what marks the bindings
   * as already cleared.
   */
  private SoltaRixConfirmTransferActivity target;

  @UiThread
  public SoltaRixConfirmTransferActivity_ViewBinding(SoltaRixConfirmTransferActivity target) {
    // The decor view is the top of the window's view hierarchy, so every id in the content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoltaRixConfirmTransferActivity_ViewBinding(SoltaRixConfirmTransferActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view has another type, so a layout change fails at bind time and never leaves a silent null
    // field.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mConfirmTransferFromheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromheaderimg_iv, "field 'mConfirmTransferFromheaderimgIv'", AppCompatImageView.class);
    target.mConfirmTransferFromnameTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromname_tv, "field 'mConfirmTransferFromnameTv'", AppCompatTextView.class);
    target.mConfirmTransferFromaddressTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromaddress_tv, "field 'mConfirmTransferFromaddressTv'", AppCompatTextView.class);
    target.mConfirmTransferBalanceTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_balance_tv, "field 'mConfirmTransferBalanceTv'", AppCompatTextView.class);
    target.mConfirmTransferMoneyTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_money_tv, "field 'mConfirmTransferMoneyTv'", AppCompatTextView.class);
    target.mConfirmTransferGasTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_gas_tv, "field 'mConfirmTransferGasTv'", AppCompatTextView.class);
    target.mConfirmTransferToheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toheaderimg_iv, "field 'mConfirmTransferToheaderimgIv'", CircleImageView.class);
    target.mConfirmTransferTonameIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toname_iv, "field 'mConfirmTransferTonameIv'", AppCompatTextView.class);
    target.mConfirmTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_namebadge_tv, "field 'mConfirmTransferNamebadgeTv'", AppCompatImageView.class);
    target.mConfirmTransferToaddressIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toaddress_iv, "field 'mConfirmTransferToaddressIv'", AppCompatTextView.class);
    target.mConfirmTransferNextBtn = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_next_btn, "field 'mConfirmTransferNextBtn'", AppCompatButton.class);
    target.mConfirmTransferTokenLogoIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_tokenLogo_iv, "field 'mConfirmTransferTokenLogoIv'", AppCompatImageView.class);
    target.mConfirmTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_alias_tv, "field 'mConfirmTransferAliasTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoltaRixConfirmTransferActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so this same call cannot be repeated
    // either.
    this.target = null;

    // Every field set in the constructor is reset here; a new bound field has to be added to both
    // lists.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mConfirmTransferFromheaderimgIv = null;
    target.mConfirmTransferFromnameTv = null;
    target.mConfirmTransferFromaddressTv = null;
    target.mConfirmTransferBalanceTv = null;
    target.mConfirmTransferMoneyTv = null;
    target.mConfirmTransferGasTv = null;
    target.mConfirmTransferToheaderimgIv = null;
    target.mConfirmTransferTonameIv = null;
    target.mConfirmTransferNamebadgeTv = null;
    target.mConfirmTransferToaddressIv = null;
    target.mConfirmTransferNextBtn = null;
    target.mConfirmTransferTokenLogoIv = null;
    target.mConfirmTransferAliasTv = null;
  }
}
