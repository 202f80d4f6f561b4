/*
 * Connects the confirm-transfer activity's annotated view fields to views found by id under a root
 * view, and clears them again on unbind. Lookups go through ButterKnife's
 * Utils.findRequiredViewAsType, which throws when a view is missing or has another type, and names
 * the field in its message. Binding must happen on the UI thread, and each binding instance is
 * released exactly once.
 */
package com.melnetix.module.yas.activity.transfer;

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

import app.wallet.core.res.R;

/**
 * One instance exists per bound activity and is single use: unbind clears its stored reference, so
 * a second unbind throws.
 */
public class YasConfirmTransferActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; nulling it is what marks the bindings as cleared.
   */
  private YasConfirmTransferActivity activity;

  @UiThread
  public YasConfirmTransferActivity_ViewBinding(YasConfirmTransferActivity activity) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public YasConfirmTransferActivity_ViewBinding(YasConfirmTransferActivity activity, View source) {
    this.activity = activity;

    // Each id must resolve to the declared class. For example, the recipient avatar must be a
    // CircleImageView and the token logo an AppCompatImageView, or the lookup throws and the
    // activity is left partly bound.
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
    YasConfirmTransferActivity activity = this.activity;
    // Guards against a double unbind: the first call nulls the reference, so any later call fails
    // here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding keeps no reference to the activity
    // afterwards.
    this.activity = null;

    // Each bound field is set back to null so the activity no longer holds its views. Code that
    // reads these fields after unbinding must expect null.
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
