/*
 * Binds the detail activity's toolbar title, toolbar and list fields to views looked up by id, and
 * clears them again on unbind; the one-argument constructor searches the window's decor view.
 */
package com.melnetix.module.bsc.ui.activity.collection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.bsc.R;

public class BscCollectionDetailActivity_ViewBinding implements Unbinder {
  private BscCollectionDetailActivity target;

  @UiThread
  public BscCollectionDetailActivity_ViewBinding(BscCollectionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BscCollectionDetailActivity_ViewBinding(BscCollectionDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three ids.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollectionsRlv = Utils.findRequiredViewAsType(source, R.id.collections_transactions_rlv, "field 'mCollectionsRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BscCollectionDetailActivity target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind throws here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mCollectionsRlv = null;
  }
}
