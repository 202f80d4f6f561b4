/*
 * Connects the asset detail activity to its layout. It looks up each view by id, stores it in the
 * activity's fields, and routes clicks on five views to onViewClicked. The constructor needs the
 * layout already in place, because every lookup is required and throws if the id is missing or the
 * view has the wrong type. unbind reverses this, clearing the fields and listeners so the views no
 * longer hold the activity.
 */
package com.melnetix.module.evm.ui.activity.assets;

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

import app.wallet.modules.evm.R;

public class EvmAssetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private EvmAssetDetailActivity target;

  /**
   * Each clickable view is kept so unbind can remove the listener set on it.
   */
  private View receivablesView;

  private View tranferView;

  private View marketView;

  private View swapView;

  private View bridgeView;

  @UiThread
  public EvmAssetDetailActivity_ViewBinding(EvmAssetDetailActivity target) {
    // With no source given, lookups start from the window's decor view, which contains the
    // activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvmAssetDetailActivity_ViewBinding(final EvmAssetDetailActivity target, View source) {
    this.target = target;

    View view;
    // The message text names the field, so a failed lookup reports which binding broke.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAssetdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
    target.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
    // The receive button is both a field and a click source, so it is looked up once, cast, and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
    target.mReceivablesBtn = Utils.castView(view, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
    receivablesView = view;
    // The debouncing listener drops a repeated click that arrives before the first one is handled,
    // so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_btn, "field 'mTranferBtn' and method 'onViewClicked'");
    target.mTranferBtn = Utils.castView(view, R.id.tranfer_btn, "field 'mTranferBtn'", AppCompatButton.class);
    tranferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    view = Utils.findRequiredView(source, R.id.assetdetail_market_ll, "field 'mMarketLl' and method 'onViewClicked'");
    target.mMarketLl = Utils.castView(view, R.id.assetdetail_market_ll, "field 'mMarketLl'", LinearLayout.class);
    marketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mAssetsTokenIdIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
    target.mEvmHeaderLl = Utils.findRequiredViewAsType(source, R.id.evm_header_ll, "field 'mEvmHeaderLl'", LinearLayout.class);
    // The swap and bridge rows have no field in the activity; they are looked up only to attach
    // the click handler.
    view = Utils.findRequiredView(source, R.id.evm_swap_ll, "method 'onViewClicked'");
    swapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.evm_bridge_ll, "method 'onViewClicked'");
    bridgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvmAssetDetailActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the view tree be collected even if the activity object
    // lives on.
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
    target.mMarketLl = null;
    target.mAssetsTokenIdIv = null;
    target.mEvmHeaderLl = null;

    // Removing each listener drops the reference the anonymous listener holds to the activity,
    // from views that may outlive it.
    receivablesView.setOnClickListener(null);
    receivablesView = null;
    tranferView.setOnClickListener(null);
    tranferView = null;
    marketView.setOnClickListener(null);
    marketView = null;
    swapView.setOnClickListener(null);
    swapView = null;
    bridgeView.setOnClickListener(null);
    bridgeView = null;
  }
}
