/*
 * Connects each view field of TerraConfirmTransferActivity to its view in the layout and releases
 * them again. The constructors look up every id under a root view and assign it to the matching
 * field, so the fields are ready once construction returns. unbind nulls the same fields so the
 * activity stops holding the views. Binding and unbinding are marked for the UI thread, and unbind
 * can run only once per binding.
 */
package com.melnetix.module.cosmos.activity.transfer.terra;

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

import v.app.module.resources.R;

public class TerraConfirmTransferActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which activity to clear; set to null on the first unbind.
   */
  private TerraConfirmTransferActivity target;

  @UiThread
  public TerraConfirmTransferActivity_ViewBinding(TerraConfirmTransferActivity target) {
    // Uses the window's decor view as the search root, which covers the whole content layout set
    // by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TerraConfirmTransferActivity_ViewBinding(TerraConfirmTransferActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view has another type, so a layout change surfaces here rather than later as a null field.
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
    TerraConfirmTransferActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding itself no longer
    // keeps the activity reachable.
    this.target = null;

    // Each field bound in the constructor is reset to null here; a field added there needs a
    // matching line here, or its view stays referenced.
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
