/*
 * Wires the asset detail screen's views into the activity's fields and sends clicks on three of
 * them to its onViewClicked handler, following the Butter Knife Unbinder contract. The
 * one-argument constructor binds against the window's decor view, so it must run after the content
 * view is set. The two-argument constructor looks up each view by id and fails at once if any is
 * absent or of the wrong type. The three clickable views are also kept here so unbind can remove
 * their listeners. unbind clears every bound field and may run only once.
 */
package com.melnetix.module.pelvofen.activity.assets;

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

import com.wallet.core.resources.R;

public class PelvofenAssetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private PelvofenAssetDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the receivables button.
   */
  private View receivablesBtnView;

  private View tranferBtnView;

  private View marketLlView;

  @UiThread
  public PelvofenAssetDetailActivity_ViewBinding(PelvofenAssetDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the activity's content
    // hierarchy is reachable. Calling this before the layout is inflated makes the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PelvofenAssetDetailActivity_ViewBinding(final PelvofenAssetDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // text names the field in that error message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAssetdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
    target.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
    // For clickable views, the view is found once, cast into the field, cached for unbind and
    // given a listener. This way the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
    target.mReceivablesBtn = Utils.castView(view, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
    receivablesBtnView = view;
    // The debouncing listener ignores further clicks until the previous one has been released, so
    // a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All three listeners call the same onViewClicked, so the activity has to branch on the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.tranfer_btn, "field 'mTranferBtn' and method 'onViewClicked'");
    target.mTranferBtn = Utils.castView(view, R.id.tranfer_btn, "field 'mTranferBtn'", AppCompatButton.class);
    tranferBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mItemWalletPriceTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_price_tv, "field 'mItemWalletPriceTv'", AppCompatTextView.class);
    target.mItemWalletRoseTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_rose_tv, "field 'mItemWalletRoseTv'", AppCompatTextView.class);
    target.mItemWalletRoseIv = Utils.findRequiredViewAsType(source, R.id.item_wallet_rose_iv, "field 'mItemWalletRoseIv'", AppCompatImageView.class);
    target.mItemWalletExchangeTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_exchange_tv, "field 'mItemWalletExchangeTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.assetdetail_market_ll, "field 'mMarketLl' and method 'onViewClicked'");
    target.mMarketLl = Utils.castView(view, R.id.assetdetail_market_ll, "field 'mMarketLl'", LinearLayout.class);
    marketLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEosResourcesLl = Utils.findRequiredViewAsType(source, R.id.eos_resources_ll, "field 'mEosResourcesLl'", LinearLayout.class);
    target.mEosLiquidTv = Utils.findRequiredViewAsType(source, R.id.eos_liquid_tv, "field 'mEosLiquidTv'", AppCompatTextView.class);
    target.mEosStakedTv = Utils.findRequiredViewAsType(source, R.id.eos_staked_tv, "field 'mEosStakedTv'", AppCompatTextView.class);
    target.mEosRefundTv = Utils.findRequiredViewAsType(source, R.id.eos_refund_tv, "field 'mEosRefundTv'", AppCompatTextView.class);
    target.mEosLiquidTitleTv = Utils.findRequiredViewAsType(source, R.id.eos_liquid_title_tv, "field 'mEosLiquidTitleTv'", AppCompatTextView.class);
    target.mEosStakedTitle = Utils.findRequiredViewAsType(source, R.id.eos_staked_title, "field 'mEosStakedTitle'", AppCompatTextView.class);
    target.mEosRefundTitleTv = Utils.findRequiredViewAsType(source, R.id.eos_refund_title_tv, "field 'mEosRefundTitleTv'", AppCompatTextView.class);
    target.mAssetdetailRlv = Utils.findRequiredViewAsType(source, R.id.assetdetail_rlv, "field 'mAssetdetailRlv'", RecyclerView.class);
    target.mAssetdetailSrl = Utils.findRequiredViewAsType(source, R.id.assetdetail_srl, "field 'mAssetdetailSrl'", SmartRefreshLayout.class);
    target.mEosStakedLl = Utils.findRequiredViewAsType(source, R.id.eos_staked_ll, "field 'mEosStakedLl'", LinearLayout.class);
    target.mAssetsTokenIdIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PelvofenAssetDetailActivity target = this.target;
    // Guards against a double unbind: target is nulled right after, so a second call throws
    // instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from pointing at views after its layout is gone.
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
    target.mToolbarActionTv = null;
    target.mMarketLl = null;
    target.mEosResourcesLl = null;
    target.mEosLiquidTv = null;
    target.mEosStakedTv = null;
    target.mEosRefundTv = null;
    target.mEosLiquidTitleTv = null;
    target.mEosStakedTitle = null;
    target.mEosRefundTitleTv = null;
    target.mAssetdetailRlv = null;
    target.mAssetdetailSrl = null;
    target.mEosStakedLl = null;
    target.mAssetsTokenIdIv = null;

    // The listeners capture target, so they are removed before the cached views are dropped.
    // Otherwise a click after unbind would still reach the activity.
    receivablesBtnView.setOnClickListener(null);
    receivablesBtnView = null;
    tranferBtnView.setOnClickListener(null);
    tranferBtnView = null;
    marketLlView.setOnClickListener(null);
    marketLlView = null;
  }
}
