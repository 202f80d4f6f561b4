/*
 * Looks up the asset detail screen's views by resource id, stores them in the activity's fields,
 * and wires three clickable views to the activity's single onViewClicked handler. Binding happens
 * in the constructor, so it must run after the activity's layout has been set. The three clickable
 * views are also kept in fields here, so unbind can still detach their listeners after the
 * activity's own references are cleared.
 */
package com.melnetix.module.rsk.ui.activity.assets;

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
import app.wallet.core.rsk.R;

public class RskAssetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private RskAssetDetailActivity target;

  /**
   * Kept apart from the activity's field so the click listener can still be removed in unbind
   * after target's fields are nulled.
   */
  private View receivablesBtnView;

  private View tranferBtnView;

  private View marketLlView;

  @UiThread
  public RskAssetDetailActivity_ViewBinding(RskAssetDetailActivity target) {
    // With no explicit root, views are searched in the window's decor view, which holds the whole
    // window hierarchy including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RskAssetDetailActivity_ViewBinding(final RskAssetDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has another
    // type. A layout change that drops one of these ids therefore fails at bind time rather than
    // later with a null field.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAssetdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
    target.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
    target.mReceivablesBtn = Utils.castView(view, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
    receivablesBtnView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three handlers call the same method with the clicked view, so onViewClicked must
        // tell receivables, tranfer and market apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_btn, "field 'mTranferBtn' and method 'onViewClicked'");
    target.mTranferBtn = Utils.castView(view, R.id.tranfer_btn, "field 'mTranferBtn'", AppCompatButton.class);
    tranferBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    marketLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAssetsTokenIdIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RskAssetDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Clearing the listeners drops the anonymous handlers, which capture the activity, so views
    // that outlive this binding do not keep it reachable.
    receivablesBtnView.setOnClickListener(null);
    receivablesBtnView = null;
    tranferBtnView.setOnClickListener(null);
    tranferBtnView = null;
    marketLlView.setOnClickListener(null);
    marketLlView = null;
  }
}
