/*
 * Binds the fragment's three view fields to views found by id under the given root, and clears
 * them on unbind. findRequiredViewAsType makes construction fail when a view is missing or has the
 * wrong type, and a binding can be unbound only once.
 */
package com.melnetix.module.main.ui.fragment.eth;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.kit.core.res.R;

public class EthDEFIFragment_ViewBinding implements Unbinder {
  private EthDEFIFragment target;

  @UiThread
  public EthDEFIFragment_ViewBinding(EthDEFIFragment target, View source) {
    this.target = target;

    target.mWalletFl = Utils.findRequiredViewAsType(source, R.id.wallet_fl, "field 'mWalletFl'", FrameLayout.class);
    target.mWalletLsitRlv = Utils.findRequiredViewAsType(source, R.id.wallet_lsit_rlv, "field 'mWalletLsitRlv'", RecyclerView.class);
    target.mWalletSrl = Utils.findRequiredViewAsType(source, R.id.wallet_srl, "field 'mWalletSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EthDEFIFragment target = this.target;
    // A repeated unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWalletFl = null;
    target.mWalletLsitRlv = null;
    target.mWalletSrl = null;
  }
}
