/*
 * Looks up each view field of the confirm-transfer activity by id under one root view and assigns
 * it with its expected type, then sets the same fields back to null on unbind. The target
 * reference is the only state; it is set by the constructor, and unbind clears it so that a second
 * unbind throws.
 */
package com.melnetix.module.torrenix.ui.activity.transfer;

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

import lib.app.core.zilliqa.R;

public class TorrenixConfirmTransferActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null means the bindings were already cleared.
   */
  private TorrenixConfirmTransferActivity target;

  @UiThread
  public TorrenixConfirmTransferActivity_ViewBinding(TorrenixConfirmTransferActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TorrenixConfirmTransferActivity_ViewBinding(TorrenixConfirmTransferActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the field
    // description is used in that error message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mConfirmTransferFromheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromheaderimg_iv, "field 'mConfirmTransferFromheaderimgIv'", AppCompatImageView.class);
    target.mConfirmTransferFromnameTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromname_tv, "field 'mConfirmTransferFromnameTv'", AppCompatTextView.class);
    target.mConfirmTransferFromaddressTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromaddress_tv, "field 'mConfirmTransferFromaddressTv'", AppCompatTextView.class);
    target.mConfirmTransferBalanceTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_balance_tv, "field 'mConfirmTransferBalanceTv'", AppCompatTextView.class);
    target.mConfirmTransferMoneyTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_money_tv, "field 'mConfirmTransferMoneyTv'", AppCompatTextView.class);
    // The gas text view id is assigned to the field named mConfirmTransferOngTv.
    target.mConfirmTransferOngTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_gas_tv, "field 'mConfirmTransferOngTv'", AppCompatTextView.class);
    // The recipient avatar must be a CircleImageView in the layout, or the type check fails.
    target.mConfirmTransferToheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toheaderimg_iv, "field 'mConfirmTransferToheaderimgIv'", CircleImageView.class);
    target.mConfirmTransferTonameIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toname_iv, "field 'mConfirmTransferTonameIv'", AppCompatTextView.class);
    // The name badge id is bound as an image view, matching the field's declared type.
    target.mConfirmTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_namebadge_tv, "field 'mConfirmTransferNamebadgeTv'", AppCompatImageView.class);
    target.mConfirmTransferToaddressIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toaddress_iv, "field 'mConfirmTransferToaddressIv'", AppCompatTextView.class);
    target.mConfirmTransferNextBtn = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_next_btn, "field 'mConfirmTransferNextBtn'", AppCompatButton.class);
    target.mConfirmTransferTokenLogoIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_tokenLogo_iv, "field 'mConfirmTransferTokenLogoIv'", AppCompatImageView.class);
    target.mConfirmTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_alias_tv, "field 'mConfirmTransferAliasTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TorrenixConfirmTransferActivity target = this.target;
    // A second call fails fast with IllegalStateException instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once unbinding is
    // done.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mConfirmTransferFromheaderimgIv = null;
    target.mConfirmTransferFromnameTv = null;
    target.mConfirmTransferFromaddressTv = null;
    target.mConfirmTransferBalanceTv = null;
    target.mConfirmTransferMoneyTv = null;
    target.mConfirmTransferOngTv = null;
    target.mConfirmTransferToheaderimgIv = null;
    target.mConfirmTransferTonameIv = null;
    target.mConfirmTransferNamebadgeTv = null;
    target.mConfirmTransferToaddressIv = null;
    target.mConfirmTransferNextBtn = null;
    target.mConfirmTransferTokenLogoIv = null;
    target.mConfirmTransferAliasTv = null;
  }
}
