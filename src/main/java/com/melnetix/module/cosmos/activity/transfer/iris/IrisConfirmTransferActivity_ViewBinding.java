/*
 * Connects the fifteen view fields of `IrisConfirmTransferActivity` to views in its layout by id,
 * and clears them again. The constructor looks up each view under the given root and assigns it
 * straight to the activity's package-visible fields. `unbind` undoes this once by nulling every
 * field; calling it a second time throws. It must be built after the layout is set and unbound
 * when the views are no longer needed.
 */
package com.melnetix.module.cosmos.activity.transfer.iris;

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

import lib.wallet.module.cosmos.R;

/**
 * Each activity instance gets its own binding object, which holds the activity reference until
 * `unbind`.
 */
public class IrisConfirmTransferActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the "still bound" flag: it is non-null from construction until `unbind` runs.
   */
  private IrisConfirmTransferActivity boundActivity;

  @UiThread
  public IrisConfirmTransferActivity_ViewBinding(IrisConfirmTransferActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IrisConfirmTransferActivity_ViewBinding(IrisConfirmTransferActivity activity, View view) {
    this.boundActivity = activity;
    // The order of the assignments does not matter; each one sets a different field and none reads
    // another.
    activity.mToolbarTitleTv = Utils.findRequiredViewAsType(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mConfirmTransferFromheaderimgIv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_fromheaderimg_iv, "field 'mConfirmTransferFromheaderimgIv'", AppCompatImageView.class);
    activity.mConfirmTransferFromnameTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_fromname_tv, "field 'mConfirmTransferFromnameTv'", AppCompatTextView.class);
    activity.mConfirmTransferFromaddressTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_fromaddress_tv, "field 'mConfirmTransferFromaddressTv'", AppCompatTextView.class);
    activity.mConfirmTransferBalanceTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_balance_tv, "field 'mConfirmTransferBalanceTv'", AppCompatTextView.class);
    activity.mConfirmTransferMoneyTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_money_tv, "field 'mConfirmTransferMoneyTv'", AppCompatTextView.class);
    activity.mConfirmTransferGasTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_gas_tv, "field 'mConfirmTransferGasTv'", AppCompatTextView.class);
    activity.mConfirmTransferToheaderimgIv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_toheaderimg_iv, "field 'mConfirmTransferToheaderimgIv'", CircleImageView.class);
    activity.mConfirmTransferTonameIv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_toname_iv, "field 'mConfirmTransferTonameIv'", AppCompatTextView.class);
    activity.mConfirmTransferNamebadgeTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_namebadge_tv, "field 'mConfirmTransferNamebadgeTv'", AppCompatImageView.class);
    activity.mConfirmTransferToaddressIv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_toaddress_iv, "field 'mConfirmTransferToaddressIv'", AppCompatTextView.class);
    activity.mConfirmTransferNextBtn = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_next_btn, "field 'mConfirmTransferNextBtn'", AppCompatButton.class);
    activity.mConfirmTransferTokenLogoIv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_tokenLogo_iv, "field 'mConfirmTransferTokenLogoIv'", AppCompatImageView.class);
    activity.mConfirmTransferAliasTv = Utils.findRequiredViewAsType(view, R.id.confirm_transfer_alias_tv, "field 'mConfirmTransferAliasTv'", AppCompatTextView.class);
  }

  /**
   * The base `unbind` logic must run in any override, because it is what clears the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    IrisConfirmTransferActivity activity = this.boundActivity;
    // A second call fails here, so each binding can be cleared only once.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a call that arrives later hits the
    // guard above.
    this.boundActivity = null;
    // After this block every bound field is null, so activity code that runs after unbinding and
    // touches these views would get a `NullPointerException`.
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
