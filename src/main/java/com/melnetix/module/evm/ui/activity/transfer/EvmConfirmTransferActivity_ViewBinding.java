/*
 * Binds the confirmation screen's views into the activity's package-visible fields and clears them
 * again. The one-argument constructor searches from the window's decor view. The two-argument one
 * looks up each view by id under the given root and casts it to the field's type. unbind may run
 * only once, and after it every bound field is null.
 */
package com.melnetix.module.evm.ui.activity.transfer;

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

import app.wallet.core.evm.R;

public class EvmConfirmTransferActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks this binding as already cleared.
   */
  private EvmConfirmTransferActivity target;

  @UiThread
  public EvmConfirmTransferActivity_ViewBinding(EvmConfirmTransferActivity target) {
    // The decor view is the window's root, so the layout must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvmConfirmTransferActivity_ViewBinding(EvmConfirmTransferActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type raises an IllegalStateException that names the quoted
    // field. Ids here come from R while the activity's annotations use R2, so both must name the
    // same views.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mConfirmTransferFromheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromheaderimg_iv, "field 'mConfirmTransferFromheaderimgIv'", AppCompatImageView.class);
    target.mConfirmTransferFromnameTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromname_tv, "field 'mConfirmTransferFromnameTv'", AppCompatTextView.class);
    target.mConfirmTransferFromaddressTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromaddress_tv, "field 'mConfirmTransferFromaddressTv'", AppCompatTextView.class);
    target.mConfirmTransferBalanceTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_balance_tv, "field 'mConfirmTransferBalanceTv'", AppCompatTextView.class);
    target.mConfirmTransferMoneyTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_money_tv, "field 'mConfirmTransferMoneyTv'", AppCompatTextView.class);
    target.mConfirmTransferGasTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_gas_tv, "field 'mConfirmTransferGasTv'", AppCompatTextView.class);
    // The recipient avatar is looked up as CircleImageView, unlike the other image views, which
    // are AppCompatImageView.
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
    EvmConfirmTransferActivity target = this.target;
    // A second call throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped first, so even a failure later in this method
    // leaves the binding marked as cleared.
    this.target = null;

    // Nulling the fields lets the views be collected with the window, but any later activity code
    // that touches them gets a NullPointerException.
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
