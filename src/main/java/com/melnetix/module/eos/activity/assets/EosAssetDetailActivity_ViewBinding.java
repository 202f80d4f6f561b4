/*
 * Binds the views of the asset detail screen into EosAssetDetailActivity's fields and wires three
 * of them to the activity's onViewClicked handler. The constructor looks up every view by id under
 * a root view, failing if any view is absent or of the wrong type. It keeps the three clickable
 * views so their listeners can be detached later. unbind reverses the work: it clears the target,
 * nulls every bound field and removes the listeners, and it may run only once per binding.
 */
package com.melnetix.module.eos.activity.assets;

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

public class EosAssetDetailActivity_ViewBinding implements Unbinder {
  private EosAssetDetailActivity target;

  /**
   * Holds the receivables button so unbind can remove its click listener.
   */
  private View view2172;

  /**
   * Holds the transfer button so unbind can remove its click listener.
   */
  private View view2173;

  /**
   * Holds the market row so unbind can remove its click listener.
   */
  private View view2174;

  @UiThread
  public EosAssetDetailActivity_ViewBinding(EosAssetDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content layout must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EosAssetDetailActivity_ViewBinding(final EosAssetDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAssetdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
    target.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
    // The view is found and cast in two steps because the raw View is kept for the listener and
    // for later cleanup, as well as stored in the typed field.
    view = Utils.findRequiredView(source, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
    target.mReceivablesBtn = Utils.castView(view, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
    view2172 = view;
    // The debounced listener drops rapid repeat taps. All three clickable views call the same
    // onViewClicked, which receives the tapped view and can tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_btn, "field 'mTranferBtn' and method 'onViewClicked'");
    target.mTranferBtn = Utils.castView(view, R.id.tranfer_btn, "field 'mTranferBtn'", AppCompatButton.class);
    view2173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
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
    // The market row is a LinearLayout but is clickable in the same way as the two buttons above.
    view = Utils.findRequiredView(source, R.id.assetdetail_market_ll, "field 'mMarketLl' and method 'onViewClicked'");
    target.mMarketLl = Utils.castView(view, R.id.assetdetail_market_ll, "field 'mMarketLl'", LinearLayout.class);
    view2174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEosLiquidTv = Utils.findRequiredViewAsType(source, R.id.eos_liquid_tv, "field 'mEosLiquidTv'", AppCompatTextView.class);
    target.mEosStakedTv = Utils.findRequiredViewAsType(source, R.id.eos_staked_tv, "field 'mEosStakedTv'", AppCompatTextView.class);
    target.mEosRefundTv = Utils.findRequiredViewAsType(source, R.id.eos_refund_tv, "field 'mEosRefundTv'", AppCompatTextView.class);
    target.mEosResourcesLl = Utils.findRequiredViewAsType(source, R.id.eos_resources_ll, "field 'mEosResourcesLl'", LinearLayout.class);
    // The refund button is bound without a click listener here.
    target.mRefundBtn = Utils.findRequiredViewAsType(source, R.id.refund_btn, "field 'mRefundBtn'", AppCompatButton.class);
    target.mEosRefundTimeTv = Utils.findRequiredViewAsType(source, R.id.eos_refundtime_tv, "field 'mEosRefundTimeTv'", AppCompatTextView.class);
    // mAssetsTokenIdIv is looked up by the toolbar_add_iv id.
    target.mAssetsTokenIdIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EosAssetDetailActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so any later call hits the check above.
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

    // The anonymous listeners capture the activity. Removing them stops the views from keeping it
    // reachable after unbind.
    view2172.setOnClickListener(null);
    view2172 = null;
    view2173.setOnClickListener(null);
    view2173 = null;
    view2174.setOnClickListener(null);
    view2174 = null;
  }
}
