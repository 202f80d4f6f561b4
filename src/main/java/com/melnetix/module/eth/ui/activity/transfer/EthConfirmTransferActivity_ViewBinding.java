/*
 * Connects the confirm-transfer activity's view fields to views in its layout, and clears them
 * again. The one-argument constructor uses the window's decor view as the root and delegates to
 * the two-argument one, which looks up each view by id and casts it to the field's type. unbind
 * sets every field and the stored target to null, so the binding can be used only once.
 */
package com.melnetix.module.eth.ui.activity.transfer;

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

import lib.wallet.core.resources.R;

public class EthConfirmTransferActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null marks that the bindings have been cleared.
   */
  private EthConfirmTransferActivity target;

  @UiThread
  public EthConfirmTransferActivity_ViewBinding(EthConfirmTransferActivity target) {
    // Searching from the decor view covers the whole window, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EthConfirmTransferActivity_ViewBinding(EthConfirmTransferActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, naming
    // the quoted field, so a layout lacking any of these ids fails at bind time instead of leaving
    // a null field.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mConfirmTransferFromheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromheaderimg_iv, "field 'mConfirmTransferFromheaderimgIv'", AppCompatImageView.class);
    target.mConfirmTransferFromnameTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromname_tv, "field 'mConfirmTransferFromnameTv'", AppCompatTextView.class);
    target.mConfirmTransferFromaddressTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromaddress_tv, "field 'mConfirmTransferFromaddressTv'", AppCompatTextView.class);
    target.mConfirmTransferBalanceTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_balance_tv, "field 'mConfirmTransferBalanceTv'", AppCompatTextView.class);
    target.mConfirmTransferMoneyTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_money_tv, "field 'mConfirmTransferMoneyTv'", AppCompatTextView.class);
    target.mConfirmTransferGasTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_gas_tv, "field 'mConfirmTransferGasTv'", AppCompatTextView.class);
    // The recipient image must be a CircleImageView in the layout, while the sender image only
    // needs to be an AppCompatImageView.
    target.mConfirmTransferToheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toheaderimg_iv, "field 'mConfirmTransferToheaderimgIv'", CircleImageView.class);
    target.mConfirmTransferTonameIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toname_iv, "field 'mConfirmTransferTonameIv'", AppCompatTextView.class);
    target.mConfirmTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_namebadge_tv, "field 'mConfirmTransferNamebadgeTv'", AppCompatImageView.class);
    target.mConfirmTransferToaddressIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toaddress_iv, "field 'mConfirmTransferToaddressIv'", AppCompatTextView.class);
    target.mConfirmTransferNextBtn = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_next_btn, "field 'mConfirmTransferNextBtn'", AppCompatButton.class);
    target.mConfirmTransferTokenLogoIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_tokenLogo_iv, "field 'mConfirmTransferTokenLogoIv'", AppCompatImageView.class);
    target.mConfirmTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_alias_tv, "field 'mConfirmTransferAliasTv'", AppCompatTextView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    EthConfirmTransferActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, so the owner must call it exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above already trips if anything calls unbind again.
    this.target = null;

    // Nulling each field leaves the activity without references to its views after unbinding;
    // every field set in the constructor is cleared here.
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
