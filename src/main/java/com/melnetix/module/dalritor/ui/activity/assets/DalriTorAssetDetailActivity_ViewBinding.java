/*
 * Looks up the asset detail layout's views under a source view and assigns them to the activity's
 * fields, failing at once on any view that is missing or has the wrong type. Three of them, the
 * receivables button, the transfer button and the market row, also get debouncing click listeners
 * that pass the clicked view to the activity's onViewClicked. Those three views are kept in fields
 * here so unbind can remove their listeners after it clears every field it set, and unbind may run
 * only once per binding.
 */
package com.melnetix.module.dalritor.ui.activity.assets;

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

import app.wallet.core.res.R;

/**
 * Binds the asset detail screen's views into DalriTorAssetDetailActivity and sends three clicks to
 * its onViewClicked. unbind undoes every assignment made here.
 */
public class DalriTorAssetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private DalriTorAssetDetailActivity target;
  /**
   * Kept only so unbind can detach this view's click listener; the same holds for the two fields
   * below.
   */
  private View receivablesView;
  private View tranferView;
  private View marketView;

  @UiThread
  public DalriTorAssetDetailActivity_ViewBinding(DalriTorAssetDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DalriTorAssetDetailActivity_ViewBinding(DalriTorAssetDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field in the quoted text if the
    // id is absent or the view has another type, so a layout change breaks binding here rather
    // than at first use.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAssetdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
    target.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
    // Clickable views are found and cast in two steps so the same View can be stored for listener
    // removal and also wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
    target.mReceivablesBtn = Utils.castView(view, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
    receivablesView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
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
    // This field takes the view with id toolbar_add_iv; the field name and the id differ, so trace
    // it in the layout by the id.
    target.mAssetsTokenIdIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DalriTorAssetDetailActivity target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared so any later unbind call hits the check above.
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
    target.mMarketLl = null;
    target.mAssetsTokenIdIv = null;

    // The anonymous listeners capture the activity through the constructor's target parameter, so
    // removing them stops these views from holding the activity.
    receivablesView.setOnClickListener(null);
    receivablesView = null;
    tranferView.setOnClickListener(null);
    tranferView = null;
    marketView.setOnClickListener(null);
    marketView = null;
  }
}
