/*
 * ButterKnife-style binding for BtcAddressActivity. The constructor looks up each view field by id
 * under a root view and attaches the click handler for the address-type row; unbind() reverses all
 * of it. The one-argument constructor uses the window's decor view as the root, so the content
 * view must already be set.
 */
package com.melnetix.module.btc.ui.activity.btcaddress;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.module.btc.R;

public class BtcAddressActivity_ViewBinding implements Unbinder {
  private BtcAddressActivity activity;

  private View clickableView;

  @UiThread
  public BtcAddressActivity_ViewBinding(BtcAddressActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BtcAddressActivity_ViewBinding(final BtcAddressActivity activity, View source) {
    this.activity = activity;

    // Each lookup is required, so a missing id or a wrong view type makes binding fail rather than
    // leaving the field null.
    activity.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.btc_address_rl, "field 'mRecyclerView'", RecyclerView.class);
    activity.mTypeTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaddress_tv, "field 'mTypeTv'", AppCompatTextView.class);
    activity.mTipsTv = Utils.findRequiredViewAsType(source, R.id.btc_address_tips_tv, "field 'mTipsTv'", TextView.class);
    clickableView = Utils.findRequiredView(source, R.id.btc_walletaddress_item_ll, "method 'onViewClicked'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, then forwards
    // to onViewClicked.
    clickableView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BtcAddressActivity activity = this.activity;
    // A second unbind() throws, because the activity reference is cleared on the first call.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mToolbarTitleTv = null;
    activity.mToolbar = null;
    activity.mRecyclerView = null;
    activity.mTypeTv = null;
    activity.mTipsTv = null;

    // Removing the listener drops the view's hold on the anonymous class, and with it the
    // reference to the activity.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
