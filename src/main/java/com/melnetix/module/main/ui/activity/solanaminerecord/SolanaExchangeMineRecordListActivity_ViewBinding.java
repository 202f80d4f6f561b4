/*
 * Binds the activity's four view fields to their layout views by resource ID and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, so the activity's
 * content view must already be set. Each lookup fails with an error naming the field when the view
 * is missing or has another type.
 */
package com.melnetix.module.main.ui.activity.solanaminerecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.wallet.core.module.main.R;

public class SolanaExchangeMineRecordListActivity_ViewBinding implements Unbinder {
  private SolanaExchangeMineRecordListActivity target;

  @UiThread
  public SolanaExchangeMineRecordListActivity_ViewBinding(
      SolanaExchangeMineRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolanaExchangeMineRecordListActivity_ViewBinding(
      SolanaExchangeMineRecordListActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bnb_exchange_record_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.solana_exchange_mine_record_srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolanaExchangeMineRecordListActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and any later use of them throws a
    // NullPointerException.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
