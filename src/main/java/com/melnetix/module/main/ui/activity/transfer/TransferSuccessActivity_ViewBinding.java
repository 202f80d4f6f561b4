/*
 * Connects TransferSuccessActivity's @BindView fields and its onViewClicked handler to the views
 * of its layout, and undoes that link in unbind. The constructor looks up each view by id under a
 * root view and casts it to the field's type. It also wires a debounced click listener on the
 * toolbar action view. unbind clears the same fields and the listener, and it can run only once.
 */
package com.melnetix.module.main.ui.activity.transfer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.imageview.CircleImageView;

import app.wallet.core.res.R;

public class TransferSuccessActivity_ViewBinding implements Unbinder {
  private TransferSuccessActivity target;

  private View toolbarActionView;

  @UiThread
  public TransferSuccessActivity_ViewBinding(TransferSuccessActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferSuccessActivity_ViewBinding(final TransferSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing under source or the view is not of the
    // expected type, and the message names the field.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    // The toolbar action view is kept in toolbarActionView so that unbind can remove its click
    // listener later.
    view = Utils.findRequiredView(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv' and method 'onViewClicked'");
    target.mToolbarActionTv = Utils.castView(view, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    toolbarActionView = view;
    // DebouncingOnClickListener filters out clicks that arrive back to back before the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransferSuccessBalanceTv = Utils.findRequiredViewAsType(source, R.id.transfer_success_balance_tv, "field 'mTransferSuccessBalanceTv'", AppCompatTextView.class);
    target.mTransferSuccessMoneyTv = Utils.findRequiredViewAsType(source, R.id.transfer_success_money_tv, "field 'mTransferSuccessMoneyTv'", AppCompatTextView.class);
    target.mTransferSuccessStatusTv = Utils.findRequiredViewAsType(source, R.id.transfer_success_status_tv, "field 'mTransferSuccessStatusTv'", AppCompatTextView.class);
    target.mTransferSuccessToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_success_toaddress_tv, "field 'mTransferSuccessToaddressTv'", AppCompatTextView.class);
    target.mTransferSuccessToheaderimgIv = Utils.findRequiredViewAsType(source, R.id.transfer_success_toheaderimg_iv, "field 'mTransferSuccessToheaderimgIv'", CircleImageView.class);
    target.mTransferSuccessTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_success_toname_tv, "field 'mTransferSuccessTonameTv'", AppCompatTextView.class);
    target.mTransferSuccessTimestepTv = Utils.findRequiredViewAsType(source, R.id.transfer_success_timestep_tv, "field 'mTransferSuccessTimestepTv'", AppCompatTextView.class);
    target.mTransferSuccessAliasTv = Utils.findRequiredViewAsType(source, R.id.transfer_success_alias_tv, "field 'mTransferSuccessAliasTv'", AppCompatTextView.class);
    target.mLogoTv = Utils.findRequiredViewAsType(source, R.id.transaction_success_logo_tv, "field 'mLogoTv'", AppCompatTextView.class);
    target.mTransferSuccessBanner = Utils.findRequiredViewAsType(source, R.id.transfer_success_banner, "field 'mTransferSuccessBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferSuccessActivity target = this.target;
    // Because target is cleared first, a second unbind call hits this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbar = null;
    target.mTransferSuccessBalanceTv = null;
    target.mTransferSuccessMoneyTv = null;
    target.mTransferSuccessStatusTv = null;
    target.mTransferSuccessToaddressTv = null;
    target.mTransferSuccessToheaderimgIv = null;
    target.mTransferSuccessTonameTv = null;
    target.mTransferSuccessTimestepTv = null;
    target.mTransferSuccessAliasTv = null;
    target.mLogoTv = null;
    target.mTransferSuccessBanner = null;

    // Removing the listener drops the reference to the activity that the view holds through the
    // anonymous listener class.
    toolbarActionView.setOnClickListener(null);
    toolbarActionView = null;
  }
}
