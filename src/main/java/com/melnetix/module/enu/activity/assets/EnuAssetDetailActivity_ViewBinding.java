/*
 * ButterKnife binding that looks up the asset detail screen's views in a root view and stores them
 * in the activity's fields. The receive button, the transfer button and the market row also get
 * debounced click listeners that all forward to the activity's onViewClicked. unbind reverses
 * this: it clears every bound field, detaches the three listeners and marks the binding as spent,
 * so a second unbind throws. The binding keeps its own references to the clickable views so that
 * it can still reach them after the activity's fields have been nulled.
 */
package com.melnetix.module.enu.activity.assets;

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

public class EnuAssetDetailActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind. Being null is how a repeated unbind is detected.
   */
  private EnuAssetDetailActivity target;

  /**
   * The clickable views are held here because unbind must remove their listeners after the
   * target's fields are already cleared.
   */
  private View receivablesBtnView;

  private View tranferBtnView;

  private View marketLlView;

  @UiThread
  public EnuAssetDetailActivity_ViewBinding(EnuAssetDetailActivity target) {
    // When no root is given, the window's decor view is used, so every id below must exist
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnuAssetDetailActivity_ViewBinding(final EnuAssetDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with IllegalStateException if the id is missing or the view is
    // not of the requested class. The quoted text only names the field in that error message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAssetdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
    target.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
    // The lookup and the cast are split here because the click listener is attached to the raw
    // view, which is also kept for unbind.
    View receivablesBtn = Utils.findRequiredView(source, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
    target.mReceivablesBtn = Utils.castView(receivablesBtn, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
    this.receivablesBtnView = receivablesBtn;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself, so a
    // quick double tap reaches onViewClicked once.
    receivablesBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pattern as the receive button: the transfer button routes to the same onViewClicked,
    // which must tell the buttons apart by the clicked view.
    View tranferBtn = Utils.findRequiredView(source, R.id.tranfer_btn, "field 'mTranferBtn' and method 'onViewClicked'");
    target.mTranferBtn = Utils.castView(tranferBtn, R.id.tranfer_btn, "field 'mTranferBtn'", AppCompatButton.class);
    this.tranferBtnView = tranferBtn;
    tranferBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mItemWalletPriceTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_price_tv, "field 'mItemWalletPriceTv'", AppCompatTextView.class);
    target.mItemWalletRoseTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_rose_tv, "field 'mItemWalletRoseTv'", AppCompatTextView.class);
    target.mItemWalletRoseIv = Utils.findRequiredViewAsType(source, R.id.item_wallet_rose_iv, "field 'mItemWalletRoseIv'", AppCompatImageView.class);
    target.mItemWalletExchangeTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_exchange_tv, "field 'mItemWalletExchangeTv'", AppCompatTextView.class);
    target.mAssetdetailRlv = Utils.findRequiredViewAsType(source, R.id.assetdetail_rlv, "field 'mAssetdetailRlv'", RecyclerView.class);
    target.mAssetdetailSrl = Utils.findRequiredViewAsType(source, R.id.assetdetail_srl, "field 'mAssetdetailSrl'", SmartRefreshLayout.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mAssetdetailHeaderLl = Utils.findRequiredViewAsType(source, R.id.assetdetail_header_ll, "field 'mAssetdetailHeaderLl'", LinearLayout.class);
    // The local named resources actually holds the market row, not a resources view. It is the
    // third view whose clicks go to onViewClicked.
    View resources = Utils.findRequiredView(source, R.id.assetdetail_market_ll, "field 'mMarketLl' and method 'onViewClicked'");
    target.mMarketLl = Utils.castView(resources, R.id.assetdetail_market_ll, "field 'mMarketLl'", LinearLayout.class);
    this.marketLlView = resources;
    resources.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEosLiquidTv = Utils.findRequiredViewAsType(source, R.id.eos_liquid_tv, "field 'mEosLiquidTv'", AppCompatTextView.class);
    target.mEosStakedTv = Utils.findRequiredViewAsType(source, R.id.eos_staked_tv, "field 'mEosStakedTv'", AppCompatTextView.class);
    target.mEosRefundTv = Utils.findRequiredViewAsType(source, R.id.eos_refund_tv, "field 'mEosRefundTv'", AppCompatTextView.class);
    target.mEosResourcesLl = Utils.findRequiredViewAsType(source, R.id.eos_resources_ll, "field 'mEosResourcesLl'", LinearLayout.class);
    // The refund button is bound as a field only, with no listener attached here, so any click
    // handling for it must be set up elsewhere.
    target.mRefundBtn = Utils.findRequiredViewAsType(source, R.id.refund_btn, "field 'mRefundBtn'", AppCompatButton.class);
    target.mEosRefundTimeTv = Utils.findRequiredViewAsType(source, R.id.eos_refundtime_tv, "field 'mEosRefundTimeTv'", AppCompatTextView.class);
    // The field mAssetsTokenIdIv is bound to the toolbar_add_iv id, not to an id matching the
    // field's name.
    target.mAssetsTokenIdIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnuAssetDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // The target reference is dropped first, so the binding no longer holds the activity.
      this.target = null;

      target.mToolbarTitleTv = null;
      target.mToolbar = null;
      target.mAssetdetailNumberTv = null;
      target.mAssetdetailMoneyTv = null;
      target.mReceivablesBtn = null;
      target.mTranferBtn = null;
      target.mItemWalletPriceTv = null;
      target.mItemWalletRoseTv = null;
      target.mItemWalletRoseIv = null;
      target.mItemWalletExchangeTv = null;
      target.mAssetdetailRlv = null;
      target.mAssetdetailSrl = null;
      target.mToolbarActionTv = null;
      target.mAssetdetailHeaderLl = null;
      target.mMarketLl = null;
      target.mEosLiquidTv = null;
      target.mEosStakedTv = null;
      target.mEosRefundTv = null;
      target.mEosResourcesLl = null;
      target.mRefundBtn = null;
      target.mEosRefundTimeTv = null;
      target.mAssetsTokenIdIv = null;

      // The listeners are removed from the kept views so that the anonymous listeners, which
      // capture the target, cannot call into the activity after unbind.
      this.receivablesBtnView.setOnClickListener(null);
      this.receivablesBtnView = null;
      this.tranferBtnView.setOnClickListener(null);
      this.tranferBtnView = null;
      this.marketLlView.setOnClickListener(null);
      this.marketLlView = null;
    }
  }
}
