/*
 * Connects CloudAssetDetailActivity's view fields to the views in its layout and sends four clicks
 * to the activity. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor looks up each id, checks the view's type and writes it into the
 * activity field. For the three bill tabs and the market row it also installs a debouncing
 * listener that calls onViewClick. unbind reverses all of this by clearing every field and
 * listener, and it may run only once per binding.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.assetdetail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.kit.core.res.R;

public class CloudAssetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private CloudAssetDetailActivity target;

  /**
   * The four clickable views are also kept here, so unbind can still remove their listeners after
   * it has nulled the activity's fields.
   */
  private View allBillView;

  private View transferBillView;

  private View receiveBillView;

  private View marketView;

  @UiThread
  public CloudAssetDetailActivity_ViewBinding(CloudAssetDetailActivity target) {
    // The lookups search under the decor view, so they fail unless the layout has already been
    // placed in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudAssetDetailActivity_ViewBinding(final CloudAssetDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTool = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTool'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mTitleTv'", AppCompatTextView.class);
    target.mMarketNameTv = Utils.findRequiredViewAsType(source, R.id.cloud_asset_market_tv, "field 'mMarketNameTv'", AppCompatTextView.class);
    target.mPirceTv = Utils.findRequiredViewAsType(source, R.id.cloud_asset_price_tv, "field 'mPirceTv'", AppCompatTextView.class);
    target.mRiseRateTv = Utils.findRequiredViewAsType(source, R.id.cloud_asset_rise_rate_tv, "field 'mRiseRateTv'", AppCompatTextView.class);
    target.mRiseOrDownIv = Utils.findRequiredViewAsType(source, R.id.cloud_asset_rise_iv, "field 'mRiseOrDownIv'", AppCompatImageView.class);
    target.mTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.cloud_asset_amount_tv, "field 'mTotalAmountTv'", AppCompatTextView.class);
    target.mTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.cloud_asset_money_tv, "field 'mTotalMoneyTv'", AppCompatTextView.class);
    target.mReceiveLl = Utils.findRequiredViewAsType(source, R.id.cloud_asset_withdraw_ll, "field 'mReceiveLl'", LinearLayout.class);
    target.mTransferLl = Utils.findRequiredViewAsType(source, R.id.cloud_asset_charge_ll, "field 'mTransferLl'", LinearLayout.class);
    target.mExchangeLl = Utils.findRequiredViewAsType(source, R.id.cloud_asset_exchange_ll, "field 'mExchangeLl'", LinearLayout.class);
    target.mVposLl = Utils.findRequiredViewAsType(source, R.id.cloud_asset_vpos_ll, "field 'mVposLl'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cloud_asset_srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Clickable views are found untyped first, so the same View can be cast into the field, kept
    // for unbind and given a listener. The message names both the field and onViewClick.
    view = Utils.findRequiredView(source, R.id.cloud_bill_all_tv, "field 'mAllTv' and method 'onViewClick'");
    target.mAllTv = Utils.castView(view, R.id.cloud_bill_all_tv, "field 'mAllTv'", AppCompatTextView.class);
    allBillView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so onViewClick can tell the four sources apart by their
        // ids.
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_bill_transfer_tv, "field 'mTransferTv' and method 'onViewClick'");
    target.mTransferTv = Utils.castView(view, R.id.cloud_bill_transfer_tv, "field 'mTransferTv'", AppCompatTextView.class);
    transferBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_bill_receive_tv, "field 'mReceiveTv' and method 'onViewClick'");
    target.mReceiveTv = Utils.castView(view, R.id.cloud_bill_receive_tv, "field 'mReceiveTv'", AppCompatTextView.class);
    receiveBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The market row shares the same onViewClick handler as the three bill tabs.
    view = Utils.findRequiredView(source, R.id.cloud_asset_market_ll, "field 'mMarketLl' and method 'onViewClick'");
    target.mMarketLl = Utils.castView(view, R.id.cloud_asset_market_ll, "field 'mMarketLl'", LinearLayout.class);
    marketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mAllRecyclerView = Utils.findRequiredViewAsType(source, R.id.cloud_wallet_recyclerview, "field 'mAllRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudAssetDetailActivity target = this.target;
    // A second unbind throws here, because target is already null, and this also keeps the
    // listener removal below from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as unbound even if a later step throws.
    this.target = null;

    // Every bound field is nulled, so the activity does not keep views from a layout that has been
    // torn down.
    target.mTool = null;
    target.mTitleTv = null;
    target.mMarketNameTv = null;
    target.mPirceTv = null;
    target.mRiseRateTv = null;
    target.mRiseOrDownIv = null;
    target.mTotalAmountTv = null;
    target.mTotalMoneyTv = null;
    target.mReceiveLl = null;
    target.mTransferLl = null;
    target.mExchangeLl = null;
    target.mVposLl = null;
    target.mSmartRefreshLayout = null;
    target.mAllTv = null;
    target.mTransferTv = null;
    target.mReceiveTv = null;
    target.mMarketLl = null;
    target.mAllRecyclerView = null;

    // The listeners are removed too, because each anonymous listener holds a reference to the
    // activity.
    allBillView.setOnClickListener(null);
    allBillView = null;
    transferBillView.setOnClickListener(null);
    transferBillView = null;
    receiveBillView.setOnClickListener(null);
    receiveBillView = null;
    marketView.setOnClickListener(null);
    marketView = null;
  }
}
