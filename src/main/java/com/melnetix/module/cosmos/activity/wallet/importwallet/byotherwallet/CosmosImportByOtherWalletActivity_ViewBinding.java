/*
 * Looks up and assigns the four @BindView fields of CosmosImportByOtherWalletActivity by resource
 * id, and clears them on unbind. findRequiredViewAsType throws when an id is missing from the
 * inflated layout or maps to another view class, so renaming or retyping one of these views in the
 * layout breaks binding.
 */
package com.melnetix.module.cosmos.activity.wallet.importwallet.byotherwallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import v.wallet.core.cosmos.R;

public class CosmosImportByOtherWalletActivity_ViewBinding implements Unbinder {
  private CosmosImportByOtherWalletActivity target;

  @UiThread
  public CosmosImportByOtherWalletActivity_ViewBinding(CosmosImportByOtherWalletActivity target) {
    // Searches the window's decor view, which requires the content layout to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CosmosImportByOtherWalletActivity_ViewBinding(CosmosImportByOtherWalletActivity target,
      View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.other_wallet_rlv, "field 'mRecyclerView'", RecyclerView.class);
    target.mAppCompatButton = Utils.findRequiredViewAsType(source, R.id.other_wallet_btn, "field 'mAppCompatButton'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CosmosImportByOtherWalletActivity target = this.target;
    // A second unbind throws because the target reference was already cleared; the field is nulled
    // before the views so the state is fixed first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mAppCompatButton = null;
  }
}
