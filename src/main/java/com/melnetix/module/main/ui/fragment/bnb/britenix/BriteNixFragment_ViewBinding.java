/*
 * Connects a fragment's layout to its fields. The constructor looks up each view by id inside the
 * given root and stores it on the fragment. For six of those views it also installs a debounced
 * click listener that forwards to the fragment's single onViewClicked handler. Those six views are
 * also kept in this object's own fields, because unbind needs them to remove the listeners after
 * the fragment's fields have been nulled. The object has one cycle: it is built once over a live
 * view tree, and unbind is called once; a second call throws.
 */
package com.melnetix.module.main.ui.fragment.bnb.britenix;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.dropdown.DropDownViewBnb;
import com.melnetix.module.common.widgets.seekbar.BubbleSeekBar;

import app.wallet.core.main.R;

/**
 * ButterKnife binding for BriteNixFragment. It finds each view in source, assigns it to the
 * fragment's fields and sends six clickable views to onViewClicked. unbind reverses all of it.
 */
public class BriteNixFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BriteNixFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach the view to clear its listener
   * after that field is set to null. The other five View fields below serve the same purpose for
   * their clickable views.
   */
  private View marketIvView;

  private View buyTokenLeftView;

  private View sellTokenRightView;

  private View recordView;

  private View figureView;

  private View depthView;

  /**
   * Runs on the main thread. Each required lookup fails with an error naming the quoted field and
   * method if the id is missing from source. A layout change that drops or renames one of these
   * ids therefore breaks binding at once, not on first use.
   */
  @UiThread
  public BriteNixFragment_ViewBinding(final BriteNixFragment target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target, so the listener goes on the
    // same instance that was cast into the field.
    View view;
    target.mBriteNixDropDownMenu = Utils.findRequiredViewAsType(source, R.id.bnb_exchange_dropDownMenu, "field 'mBriteNixDropDownMenu'", DropDownViewBnb.class);
    // Found as a plain View first and cast in a second step, because the same instance also gets
    // the click listener; its description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.bnb_exchange_market_iv, "field 'mBriteNixMarketIv' and method 'onViewClicked'");
    target.mBriteNixMarketIv = Utils.castView(view, R.id.bnb_exchange_market_iv, "field 'mBriteNixMarketIv'", AppCompatImageView.class);
    marketIvView = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // with the previous one, so a fast double tap reaches onViewClicked once. All six listeners
    // call the same handler, which has to tell the views apart by the clicked view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any widget type is accepted for this id.
    target.mBriteNixDividerlineV = Utils.findRequiredView(source, R.id.bnb_exchange_dividerline_v, "field 'mBriteNixDividerlineV'");
    view = Utils.findRequiredView(source, R.id.buy_token_left_tv, "field 'mBuyTokenLeftTv' and method 'onViewClicked'");
    target.mBuyTokenLeftTv = Utils.castView(view, R.id.buy_token_left_tv, "field 'mBuyTokenLeftTv'", AppCompatTextView.class);
    buyTokenLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_token_right_tv, "field 'mSellTokenRightTv' and method 'onViewClicked'");
    target.mSellTokenRightTv = Utils.castView(view, R.id.sell_token_right_tv, "field 'mSellTokenRightTv'", AppCompatTextView.class);
    sellTokenRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here each lookup finds and casts in one call. These views get no listener, so this
    // object keeps no extra reference to them.
    target.mBnbCurrentPriceEdit = Utils.findRequiredViewAsType(source, R.id.bnb_current_price_edit, "field 'mBnbCurrentPriceEdit'", AppCompatEditText.class);
    target.mBnbCurrentMoneyTv = Utils.findRequiredViewAsType(source, R.id.bnb_current_money_tv, "field 'mBnbCurrentMoneyTv'", AppCompatTextView.class);
    target.mBnbTokenBalanceEdit = Utils.findRequiredViewAsType(source, R.id.bnb_token_balance_edit, "field 'mBnbTokenBalanceEdit'", AppCompatEditText.class);
    target.mBnbNumberAliasTv = Utils.findRequiredViewAsType(source, R.id.bnb_number_alias_tv, "field 'mBnbNumberAliasTv'", AppCompatTextView.class);
    target.mBnbQuoteTv = Utils.findRequiredViewAsType(source, R.id.bnb_quote_tv, "field 'mBnbQuoteTv'", AppCompatTextView.class);
    target.mBnbAvailableTv = Utils.findRequiredViewAsType(source, R.id.bnb_available_tv, "field 'mBnbAvailableTv'", AppCompatTextView.class);
    target.mBnbProgressBsb = Utils.findRequiredViewAsType(source, R.id.bnb_progress_bsb, "field 'mBnbProgressBsb'", BubbleSeekBar.class);
    target.mSectionRightTv = Utils.findRequiredViewAsType(source, R.id.section_right_tv, "field 'mSectionRightTv'", AppCompatTextView.class);
    target.mBnbSumTv = Utils.findRequiredViewAsType(source, R.id.bnb_sum_tv, "field 'mBnbSumTv'", AppCompatTextView.class);
    target.mBriteNixBtn = Utils.findRequiredViewAsType(source, R.id.bnb_exchange_btn, "field 'mBriteNixBtn'", AppCompatButton.class);
    target.mBnbAsksRlv = Utils.findRequiredViewAsType(source, R.id.bnb_asks_rlv, "field 'mBnbAsksRlv'", RecyclerView.class);
    target.mBnbBidsRlv = Utils.findRequiredViewAsType(source, R.id.bnb_bids_rlv, "field 'mBnbBidsRlv'", RecyclerView.class);
    target.mRecentHeaderTitleTv = Utils.findRequiredViewAsType(source, R.id.recent_header_title_tv, "field 'mRecentHeaderTitleTv'", AppCompatTextView.class);
    target.mBnbRecordRlv = Utils.findRequiredViewAsType(source, R.id.bnb_record_rlv, "field 'mBnbRecordRlv'", RecyclerView.class);
    target.mBriteNixCurrentPriceTv = Utils.findRequiredViewAsType(source, R.id.bnb_exchange_current_price, "field 'mBriteNixCurrentPriceTv'", AppCompatTextView.class);
    target.mBriteNixCurrentMoneyTv = Utils.findRequiredViewAsType(source, R.id.bnb_exchange_currnet_money, "field 'mBriteNixCurrentMoneyTv'", AppCompatTextView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    // The remaining three clickable views follow the same find, cast, store and listen steps as
    // the market icon.
    view = Utils.findRequiredView(source, R.id.recent_header_record_tv, "field 'mRecordTv' and method 'onViewClicked'");
    target.mRecordTv = Utils.castView(view, R.id.recent_header_record_tv, "field 'mRecordTv'", AppCompatTextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_figure, "field 'tvFigure' and method 'onViewClicked'");
    target.tvFigure = Utils.castView(view, R.id.tv_figure, "field 'tvFigure'", AppCompatTextView.class);
    figureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_depth, "field 'tvDepth' and method 'onViewClicked'");
    target.tvDepth = Utils.castView(view, R.id.tv_depth, "field 'tvDepth'", AppCompatTextView.class);
    depthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Overrides must call this implementation. A second call throws IllegalStateException because
   * target is cleared before any other step.
   */
  @Override
  @CallSuper
  public void unbind() {
    BriteNixFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the fragment, so the fragment holds no views from
    // the old layout.
    target.mBriteNixDropDownMenu = null;
    target.mBriteNixMarketIv = null;
    target.mBriteNixDividerlineV = null;
    target.mBuyTokenLeftTv = null;
    target.mSellTokenRightTv = null;
    target.mBnbCurrentPriceEdit = null;
    target.mBnbCurrentMoneyTv = null;
    target.mBnbTokenBalanceEdit = null;
    target.mBnbNumberAliasTv = null;
    target.mBnbQuoteTv = null;
    target.mBnbAvailableTv = null;
    target.mBnbProgressBsb = null;
    target.mSectionRightTv = null;
    target.mBnbSumTv = null;
    target.mBriteNixBtn = null;
    target.mBnbAsksRlv = null;
    target.mBnbBidsRlv = null;
    target.mRecentHeaderTitleTv = null;
    target.mBnbRecordRlv = null;
    target.mBriteNixCurrentPriceTv = null;
    target.mBriteNixCurrentMoneyTv = null;
    target.mCoordinatorLayout = null;
    target.mRecordTv = null;
    target.tvFigure = null;
    target.tvDepth = null;

    // Listeners are removed through the stored views because the fragment fields are already null
    // at this point. Each view reference is dropped after its listener is cleared.
    marketIvView.setOnClickListener(null);
    marketIvView = null;
    buyTokenLeftView.setOnClickListener(null);
    buyTokenLeftView = null;
    sellTokenRightView.setOnClickListener(null);
    sellTokenRightView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    figureView.setOnClickListener(null);
    figureView = null;
    depthView.setOnClickListener(null);
    depthView = null;
  }
}
