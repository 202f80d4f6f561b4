/*
 * Binds the four view fields of EthImportByOtherChainActivity from a root view and nulls them
 * again in unbind. No click listeners are set here, so unbind only clears fields; the activity
 * wires its list clicks in its own code.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lib.wallet.core.res.R;

public class EthImportByOtherChainActivity_ViewBinding implements Unbinder {
  private EthImportByOtherChainActivity target;

  @UiThread
  public EthImportByOtherChainActivity_ViewBinding(
      EthImportByOtherChainActivity target) {
    // Using the decor view as root lets the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EthImportByOtherChainActivity_ViewBinding(
      EthImportByOtherChainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field in the message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.other_chain_rlv, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.other_chain_ll, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EthImportByOtherChainActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;
  }
}
