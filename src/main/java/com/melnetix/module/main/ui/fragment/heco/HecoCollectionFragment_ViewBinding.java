/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.melnetix.module.main.ui.fragment.heco;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.wallet.core.main.R;

public class HecoCollectionFragment_ViewBinding implements Unbinder {
  private HecoCollectionFragment target;

  @UiThread
  public HecoCollectionFragment_ViewBinding(HecoCollectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if a view is missing or has
    // the wrong type.
    target.mWalletFl = Utils.findRequiredViewAsType(source, R.id.wallet_fl, "field 'mWalletFl'", FrameLayout.class);
    target.mWalletLsitRlv = Utils.findRequiredViewAsType(source, R.id.wallet_lsit_rlv, "field 'mWalletLsitRlv'", RecyclerView.class);
    target.mWalletSrl = Utils.findRequiredViewAsType(source, R.id.wallet_srl, "field 'mWalletSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HecoCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a second unbind call throws instead of clearing the fields
    // twice.
    this.target = null;

    target.mWalletFl = null;
    target.mWalletLsitRlv = null;
    target.mWalletSrl = null;
  }
}
