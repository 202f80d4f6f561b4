/*
 * Binds the activity's six view fields to views found by id in a source view, and clears them
 * again on unbind. Every lookup is required, so a missing id or a view of the wrong type fails at
 * bind time with a message that names the field. The fields are package-private in the activity so
 * that this class can write to them directly.
 */
package com.melnetix.module.main.ui.activity.solanarecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.kit.core.main.R;

public class SolanaExchangeRecentRecordListActivity_ViewBinding implements Unbinder {
  private SolanaExchangeRecentRecordListActivity target;

  /**
   * Uses the window's decor view as the source, so the whole activity layout is searched; the
   * content view must already be set.
   */
  @UiThread
  public SolanaExchangeRecentRecordListActivity_ViewBinding(
      SolanaExchangeRecentRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolanaExchangeRecentRecordListActivity_ViewBinding(
      SolanaExchangeRecentRecordListActivity target, View source) {
    this.target = target;

    // Each call finds the view by id and casts it to the given class; the quoted text is used only
    // in the failure message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSolanaExchangeMarketRlv = Utils.findRequiredViewAsType(source, R.id.solana_exchange_market_rlv, "field 'mSolanaExchangeMarketRlv'", RecyclerView.class);
    target.mSolanaExchangeMarketSrl = Utils.findRequiredViewAsType(source, R.id.solana_exchange_market_srl, "field 'mSolanaExchangeMarketSrl'", SmartRefreshLayout.class);
    target.mPriceUnitTv = Utils.findRequiredViewAsType(source, R.id.solana_trade_price_tv, "field 'mPriceUnitTv'", AppCompatTextView.class);
    target.mAmountUnitTv = Utils.findRequiredViewAsType(source, R.id.solana_trade_amount_tv, "field 'mAmountUnitTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolanaExchangeRecentRecordListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mSolanaExchangeMarketRlv = null;
    target.mSolanaExchangeMarketSrl = null;
    target.mPriceUnitTv = null;
    target.mAmountUnitTv = null;
  }
}
