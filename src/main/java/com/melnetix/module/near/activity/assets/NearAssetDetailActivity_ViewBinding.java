/*
 * Connects the asset detail activity's fields and click handlers to views in its layout, using
 * ButterKnife's runtime helpers. The constructor looks up every view by id and writes it into the
 * matching activity field. Three of the views are buttons or rows that send clicks to the
 * activity's single onViewClicked method. The binding keeps references to those three views so
 * that unbind can later detach their listeners. unbind clears every field it set, and it may run
 * only once per binding.
 */
package com.melnetix.module.near.activity.assets;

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

import mobile.wallet.modules.near.R;

public class NearAssetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. It is set to null in unbind, which is how a second unbind call
   * is detected.
   */
  private NearAssetDetailActivity target;

  /**
   * This view and the next two are kept only so that unbind can remove the click listeners that
   * were attached to them.
   */
  private View receivablesBtnView;

  private View tranferBtnView;

  private View marketLlView;

  @UiThread
  public NearAssetDetailActivity_ViewBinding(NearAssetDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearAssetDetailActivity_ViewBinding(final NearAssetDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is the wrong type. The description
    // string names the field in that error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAssetdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
    target.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
    // Clickable views are found as plain Views first and cast afterwards, because the uncast view
    // is what gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
    target.mReceivablesBtn = Utils.castView(view, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
    receivablesBtnView = view;
    // The debouncing listener drops a repeat click that arrives before its reset runs. This stops
    // a quick double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three clickable views call the same activity method. The activity must tell them
        // apart by the clicked view, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_btn, "field 'mTranferBtn' and method 'onViewClicked'");
    target.mTranferBtn = Utils.castView(view, R.id.tranfer_btn, "field 'mTranferBtn'", AppCompatButton.class);
    tranferBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    target.mEosRefundLl = Utils.findRequiredViewAsType(source, R.id.eos_refund_ll, "field 'mEosRefundLl'", LinearLayout.class);
    // This view is bound as a plain View with no cast, so any view type with that id is accepted.
    target.mView_2 = Utils.findRequiredView(source, R.id.view_line2, "field 'mView_2'");
    // The view with id toolbar_add_iv is stored in the field mAssetsTokenIdIv.
    target.mAssetsTokenIdIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before the checks go further. A
    // second call then finds null and throws instead of clearing things twice.
    NearAssetDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.mEosRefundLl = null;
    target.mView_2 = null;
    target.mAssetsTokenIdIv = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener objects, which hold the activity.
    receivablesBtnView.setOnClickListener(null);
    receivablesBtnView = null;
    tranferBtnView.setOnClickListener(null);
    tranferBtnView = null;
    marketLlView.setOnClickListener(null);
    marketLlView = null;
  }
}
