/*
 * Looks up the widgets of NeoAssetDetailActivity under a root view and stores them in the
 * activity's fields. Clicks on four of those views go to the activity's single onViewClicked
 * handler. The constructor does every lookup and sets every listener at once. unbind reverses
 * this: it nulls the activity's fields and detaches the four listeners, and it may run only once
 * per binding. The four clickable views are also kept in this binding's own fields, so unbind can
 * still reach them after the activity's fields are nulled.
 */
package com.melnetix.module.neo.ui.activity.neoassets;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.wallet.core.neo.R;

public class NeoAssetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterward marks the binding as cleared.
   */
  private NeoAssetDetailActivity target;

  /**
   * Kept apart from the activity's button field so unbind can remove the listener from this exact
   * view.
   */
  private View viewReceivablesBtn;

  private View viewTranferBtn;

  private View viewMarketLl;

  private View viewMapBtn;

  /**
   * Uses the window's decor view as root, so the activity's layout must already be inflated when
   * this runs.
   */
  @UiThread
  public NeoAssetDetailActivity_ViewBinding(NeoAssetDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeoAssetDetailActivity_ViewBinding(final NeoAssetDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description names the field in that error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAssetdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
    target.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
    // Clickable views are found first as plain Views and then cast, so the same View both fills
    // the field and carries the listener.
    view = Utils.findRequiredView(source, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
    target.mReceivablesBtn = Utils.castView(view, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
    viewReceivablesBtn = view;
    // DebouncingOnClickListener suppresses clicks that come in quick succession. All four views
    // share onViewClicked, so that method must tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_btn, "field 'mTranferBtn' and method 'onViewClicked'");
    target.mTranferBtn = Utils.castView(view, R.id.tranfer_btn, "field 'mTranferBtn'", AppCompatButton.class);
    viewTranferBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAssetdetailRlv = Utils.findRequiredViewAsType(source, R.id.assetdetail_rlv, "field 'mAssetdetailRlv'", RecyclerView.class);
    target.mAssetdetailSrl = Utils.findRequiredViewAsType(source, R.id.assetdetail_srl, "field 'mAssetdetailSrl'", SmartRefreshLayout.class);
    target.mItemWalletPriceTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_price_tv, "field 'mItemWalletPriceTv'", AppCompatTextView.class);
    target.mItemWalletRoseTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_rose_tv, "field 'mItemWalletRoseTv'", AppCompatTextView.class);
    target.mItemWalletRoseIv = Utils.findRequiredViewAsType(source, R.id.item_wallet_rose_iv, "field 'mItemWalletRoseIv'", AppCompatImageView.class);
    target.mItemWalletExchangeTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_exchange_tv, "field 'mItemWalletExchangeTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mAssetdetailHeaderLl = Utils.findRequiredViewAsType(source, R.id.assetdetail_header_ll, "field 'mAssetdetailHeaderLl'", LinearLayout.class);
    target.mRecentTransactionRecordsTv = Utils.findRequiredViewAsType(source, R.id.recent_transaction_records_tv, "field 'mRecentTransactionRecordsTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.neoassetdetail_market_ll, "field 'mMarketLl' and method 'onViewClicked'");
    target.mMarketLl = Utils.castView(view, R.id.neoassetdetail_market_ll, "field 'mMarketLl'", LinearLayout.class);
    viewMarketLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is named mMapBt while the id is map_btn; the description string follows the field
    // name.
    view = Utils.findRequiredView(source, R.id.map_btn, "field 'mMapBt' and method 'onViewClicked'");
    target.mMapBt = Utils.castView(view, R.id.map_btn, "field 'mMapBt'", AppCompatButton.class);
    viewMapBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mAssetsTokenIdIv is bound to the toolbar_add_iv id, so it refers to the toolbar's image
    // view.
    target.mAssetsTokenIdIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
  }

  /**
   * Call on the UI thread once the activity no longer needs its views; a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    NeoAssetDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the check above instead of
    // running twice.
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mAssetdetailNumberTv = null;
    target.mAssetdetailMoneyTv = null;
    target.mReceivablesBtn = null;
    target.mTranferBtn = null;
    target.mAssetdetailRlv = null;
    target.mAssetdetailSrl = null;
    target.mItemWalletPriceTv = null;
    target.mItemWalletRoseTv = null;
    target.mItemWalletRoseIv = null;
    target.mItemWalletExchangeTv = null;
    target.mToolbarActionTv = null;
    target.mAssetdetailHeaderLl = null;
    target.mRecentTransactionRecordsTv = null;
    target.mMarketLl = null;
    target.mMapBt = null;
    target.mAssetsTokenIdIv = null;

    // Each listener is an anonymous class holding the activity, so it is removed to stop the views
    // from keeping the activity reachable.
    viewReceivablesBtn.setOnClickListener(null);
    viewReceivablesBtn = null;
    viewTranferBtn.setOnClickListener(null);
    viewTranferBtn = null;
    viewMarketLl.setOnClickListener(null);
    viewMarketLl = null;
    viewMapBtn.setOnClickListener(null);
    viewMapBtn = null;
  }
}
