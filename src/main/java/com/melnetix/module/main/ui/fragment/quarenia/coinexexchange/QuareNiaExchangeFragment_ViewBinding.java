/*
 * Wires the views of QuareNiaExchangeFragment's layout into the fragment's fields. The constructor
 * looks up each id under the given root and assigns the view, and it throws if a required view is
 * missing or is not of the expected class. Six views get a debounced click listener that forwards
 * to the fragment's single onViewClicked method. unbind nulls every field and removes those
 * listeners, and the target field makes it usable only once.
 */
package com.melnetix.module.main.ui.fragment.quarenia.coinexexchange;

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

import app.kit.core.main.R;

/**
 * Binds QuareNiaExchangeFragment's views to its fields. The six clickable views are also kept here
 * so that unbind can remove their listeners.
 */
public class QuareNiaExchangeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. Its null value is what makes a
   * second unbind fail.
   */
  private QuareNiaExchangeFragment target;

  /**
   * The plain View behind each click target is held so unbind can clear its listener after the
   * fragment's field is nulled.
   */
  private View marketIvView;

  private View buyTokenLeftTvView;

  private View sellTokenRightTvView;

  private View recordTvView;

  private View tvFigureView;

  private View tvDepthView;

  @UiThread
  public QuareNiaExchangeFragment_ViewBinding(final QuareNiaExchangeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so each one is found, cast, stored and
    // given a listener in turn.
    View view;
    // Throws if the id is absent or the view is not of the given class. The quoted text names the
    // field in that error.
    target.mBriteNixDropDownMenu = Utils.findRequiredViewAsType(source, R.id.bnb_exchange_dropDownMenu, "field 'mBriteNixDropDownMenu'", DropDownViewBnb.class);
    // Finding and casting in two steps keeps the uncast View available for the listener field and
    // setOnClickListener.
    view = Utils.findRequiredView(source, R.id.bnb_exchange_market_iv, "field 'mBriteNixMarketIv' and method 'onViewClicked'");
    target.mBriteNixMarketIv = Utils.castView(view, R.id.bnb_exchange_market_iv, "field 'mBriteNixMarketIv'", AppCompatImageView.class);
    marketIvView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method, so onViewClicked has to tell them apart by the
        // id of v.
        target.onViewClicked(v);
      }
    });
    // The divider is bound as a plain View, without a cast or a listener.
    target.mBriteNixDividerlineV = Utils.findRequiredView(source, R.id.bnb_exchange_dividerline_v, "field 'mBriteNixDividerlineV'");

    view = Utils.findRequiredView(source, R.id.buy_token_left_tv, "field 'mBuyTokenLeftTv' and method 'onViewClicked'");
    target.mBuyTokenLeftTv = Utils.castView(view, R.id.buy_token_left_tv, "field 'mBuyTokenLeftTv'", AppCompatTextView.class);
    buyTokenLeftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.sell_token_right_tv, "field 'mSellTokenRightTv' and method 'onViewClicked'");
    target.mSellTokenRightTv = Utils.castView(view, R.id.sell_token_right_tv, "field 'mSellTokenRightTv'", AppCompatTextView.class);
    sellTokenRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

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

    // The record text is a click target like the buy and sell labels, so it goes through the same
    // find, cast, store and listen steps.
    view = Utils.findRequiredView(source, R.id.recent_header_record_tv, "field 'mRecordTv' and method 'onViewClicked'");
    target.mRecordTv = Utils.castView(view, R.id.recent_header_record_tv, "field 'mRecordTv'", AppCompatTextView.class);
    recordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The figure and depth texts are the last two of the six click targets.
    view = Utils.findRequiredView(source, R.id.tv_figure, "field 'tvFigure' and method 'onViewClicked'");
    target.tvFigure = Utils.castView(view, R.id.tv_figure, "field 'tvFigure'", AppCompatTextView.class);
    tvFigureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_depth, "field 'tvDepth' and method 'onViewClicked'");
    target.tvDepth = Utils.castView(view, R.id.tv_depth, "field 'tvDepth'", AppCompatTextView.class);
    tvDepthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Bound last. If this id is missing, the throw comes after all earlier fields and listeners
    // are already set.
    target.mBnbApplyTv = Utils.findRequiredViewAsType(source,R.id.bnb_apply_tv,"field 'mBnbApplyTv'",AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuareNiaExchangeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard trips on any later call.
    this.target = null;

    // Drops the fragment's references to each bound view.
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
    target.mBnbApplyTv = null;

    // The listener is removed before the view reference is dropped, because the kept field is the
    // only route to that view here.
    marketIvView.setOnClickListener(null);
    marketIvView = null;

    buyTokenLeftTvView.setOnClickListener(null);
    buyTokenLeftTvView = null;

    sellTokenRightTvView.setOnClickListener(null);
    sellTokenRightTvView = null;

    recordTvView.setOnClickListener(null);
    recordTvView = null;

    tvFigureView.setOnClickListener(null);
    tvFigureView = null;

    tvDepthView.setOnClickListener(null);
    tvDepthView = null;
  }
}
