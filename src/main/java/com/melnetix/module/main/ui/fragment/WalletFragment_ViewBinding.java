/*
 * Finds WalletFragment's container, list and refresh layout by id in a view tree and stores them
 * on the fragment. unbind nulls them and may run only once.
 */
package com.melnetix.module.main.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.wallet.core.resources.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  @UiThread
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of a different type.
    target.mWalletFl = Utils.findRequiredViewAsType(source, R.id.wallet_fl, "field 'mWalletFl'", FrameLayout.class);
    target.mWalletLsitRlv = Utils.findRequiredViewAsType(source, R.id.wallet_lsit_rlv, "field 'mWalletLsitRlv'", RecyclerView.class);
    target.mWalletSrl = Utils.findRequiredViewAsType(source, R.id.wallet_srl, "field 'mWalletSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWalletFl = null;
    target.mWalletLsitRlv = null;
    target.mWalletSrl = null;
  }
}
