/*
 * Connects FTAssetDetailActivity's view fields to views found under a root by resource id, casting
 * each to its field type, and attaches click listeners to the receivables, transfer and market
 * views that forward to the activity's onViewClicked. unbind reverses all of it: it clears every
 * bound field, removes the three listeners and drops the activity reference, so it can run only
 * once per binding.
 */
package com.melnetix.module.ft.ui.assets;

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

import app.wallet.module.ft.R;

public class FTAssetDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and uses that to detect a repeated call.
   */
  private FTAssetDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners later.
   */
  private View view2131428128;

  private View view2131428365;

  private View view2131427482;

  @UiThread
  public FTAssetDetailActivity_ViewBinding(FTAssetDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FTAssetDetailActivity_ViewBinding(final FTAssetDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the layout or the view has another
    // type, naming the field in the message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAssetdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
    target.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
    // Clickable views are found first as plain views and then cast, so one reference serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
    target.mReceivablesBtn = Utils.castView(view, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
    view2131428128 = view;
    // DebouncingOnClickListener filters rapid repeat clicks; the anonymous listener holds the
    // activity, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_btn, "field 'mTranferBtn' and method 'onViewClicked'");
    target.mTranferBtn = Utils.castView(view, R.id.tranfer_btn, "field 'mTranferBtn'", AppCompatButton.class);
    view2131428365 = view;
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
    view2131427482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field named for a token id image is bound to the toolbar_add_iv view.
    target.mAssetsTokenIdIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
    target.llBottomAnalysisChart = Utils.findRequiredViewAsType(source, R.id.ll_bottom_analysis_chart, "field 'llBottomAnalysisChart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FTAssetDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing fields that are already
    // null.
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
    target.llBottomAnalysisChart = null;

    // Removing the listeners breaks the reference from these views back to the activity through
    // the anonymous listeners.
    view2131428128.setOnClickListener(null);
    view2131428128 = null;
    view2131428365.setOnClickListener(null);
    view2131428365 = null;
    view2131427482.setOnClickListener(null);
    view2131427482 = null;
  }
}
