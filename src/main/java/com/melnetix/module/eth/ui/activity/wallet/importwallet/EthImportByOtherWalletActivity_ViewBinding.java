/*
 * Fills the four view fields of EthImportByOtherWalletActivity from a root view and nulls them in
 * unbind. The activity sets the import button's click listener itself, so nothing is detached
 * here.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lib.wallet.core.res.R;

public class EthImportByOtherWalletActivity_ViewBinding implements Unbinder {
  private EthImportByOtherWalletActivity target;

  @UiThread
  public EthImportByOtherWalletActivity_ViewBinding(
      EthImportByOtherWalletActivity target) {
    // The window's decor view as root makes every view of the activity reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EthImportByOtherWalletActivity_ViewBinding(
      EthImportByOtherWalletActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or its view has another type, naming the quoted field in the
    // error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.other_wallet_rlv, "field 'mRecyclerView'", RecyclerView.class);
    target.mAppCompatButton = Utils.findRequiredViewAsType(source, R.id.other_wallet_btn, "field 'mAppCompatButton'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EthImportByOtherWalletActivity target = this.target;
    // The first unbind nulled target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mAppCompatButton = null;
  }
}
