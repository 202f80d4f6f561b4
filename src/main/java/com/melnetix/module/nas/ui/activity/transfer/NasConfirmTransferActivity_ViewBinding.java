/*
 * Connects the views of NasConfirmTransferActivity to its fields and later releases them, in the
 * ButterKnife view-binding style. The constructor looks up each id in the given root view and
 * casts it to the field's type. unbind clears every field and the stored activity, so a binding
 * can be released only once.
 */
package com.melnetix.module.nas.ui.activity.transfer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.core.resources.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.imageview.CircleImageView;

public class NasConfirmTransferActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; a null value marks the bindings as already
   * cleared.
   */
  private NasConfirmTransferActivity activity;

  @UiThread
  public NasConfirmTransferActivity_ViewBinding(NasConfirmTransferActivity activity) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NasConfirmTransferActivity_ViewBinding(NasConfirmTransferActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType fails when an id is missing or the view has a different type. The
    // quoted field name is there only to identify the field in that error.
    activity.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mConfirmTransferFromheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromheaderimg_iv, "field 'mConfirmTransferFromheaderimgIv'", AppCompatImageView.class);
    activity.mConfirmTransferFromnameTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromname_tv, "field 'mConfirmTransferFromnameTv'", AppCompatTextView.class);
    activity.mConfirmTransferFromaddressTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_fromaddress_tv, "field 'mConfirmTransferFromaddressTv'", AppCompatTextView.class);
    activity.mConfirmTransferBalanceTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_balance_tv, "field 'mConfirmTransferBalanceTv'", AppCompatTextView.class);
    activity.mConfirmTransferMoneyTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_money_tv, "field 'mConfirmTransferMoneyTv'", AppCompatTextView.class);
    activity.mConfirmTransferGasTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_gas_tv, "field 'mConfirmTransferGasTv'", AppCompatTextView.class);
    // The recipient avatar is the one field bound to the custom CircleImageView type.
    activity.mConfirmTransferToheaderimgIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toheaderimg_iv, "field 'mConfirmTransferToheaderimgIv'", CircleImageView.class);
    activity.mConfirmTransferTonameIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toname_iv, "field 'mConfirmTransferTonameIv'", AppCompatTextView.class);
    activity.mConfirmTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_namebadge_tv, "field 'mConfirmTransferNamebadgeTv'", AppCompatImageView.class);
    activity.mConfirmTransferToaddressIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_toaddress_iv, "field 'mConfirmTransferToaddressIv'", AppCompatTextView.class);
    activity.mConfirmTransferNextBtn = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_next_btn, "field 'mConfirmTransferNextBtn'", AppCompatButton.class);
    activity.mConfirmTransferTokenLogoIv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_tokenLogo_iv, "field 'mConfirmTransferTokenLogoIv'", AppCompatImageView.class);
    activity.mConfirmTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.confirm_transfer_alias_tv, "field 'mConfirmTransferAliasTv'", AppCompatTextView.class);
  }

  /**
   * unbind may run only once: a second call finds the activity reference already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    NasConfirmTransferActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what marks this binding as released for the
    // check above.
    this.activity = null;

    // Nulling the fields drops the activity's references to its views; any activity code that
    // touches them afterwards will find null.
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
