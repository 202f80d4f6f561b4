/*
 * Binds the three views of BscCollectionFragment by id when constructed and clears them in unbind.
 * findRequiredViewAsType checks that each id exists in source and has the expected class, and
 * throws if not. unbind can be called only once.
 */
package com.melnetix.module.main.ui.fragment.bsc;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.lib.core.resources.R;

public class BscCollectionFragment_ViewBinding implements Unbinder {
  private BscCollectionFragment target;

  @UiThread
  public BscCollectionFragment_ViewBinding(BscCollectionFragment target, View source) {
    this.target = target;

    target.mWalletFl = Utils.findRequiredViewAsType(source, R.id.wallet_fl, "field 'mWalletFl'", FrameLayout.class);
    target.mWalletLsitRlv = Utils.findRequiredViewAsType(source, R.id.wallet_lsit_rlv, "field 'mWalletLsitRlv'", RecyclerView.class);
    target.mWalletSrl = Utils.findRequiredViewAsType(source, R.id.wallet_srl, "field 'mWalletSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BscCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the null check above with
    // IllegalStateException.
    this.target = null;

    target.mWalletFl = null;
    target.mWalletLsitRlv = null;
    target.mWalletSrl = null;
  }
}
