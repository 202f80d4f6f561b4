/*
 * Binds the exchange fragment's layout to its fields and click handlers in the ButterKnife style.
 * The constructor looks up each view by id, casts it to the field's type and stores it on the
 * fragment. Four of the views also get a debouncing click listener that forwards to the fragment's
 * onViewClicked. unbind reverses all of this, clearing the fields and removing the listeners, and
 * it can run only once per binding.
 */
package com.melnetix.module.main.ui.fragment.trx.trxexchange;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.dropdown.DropDownViewTrx;
import wallet.app.lib.main.R;

public class TrxExchangeFragment_ViewBinding implements Unbinder {

  /**
   * Held until unbind, which sets it to null; that null is how a second unbind call is detected.
   */
  private TrxExchangeFragment target;

  /**
   * Each clickable view is kept here as well as on the fragment, so unbind can still remove its
   * listener after the fragment's fields are nulled.
   */
  private View viewToolbarAddIv;

  private View viewBuyRamLeftTv;

  private View viewSellRamRightTv;

  private View viewMarketIv;

  /**
   * Must run on the UI thread, with source being the inflated layout root. Any id below that is
   * missing from the layout makes the required lookups throw, so a layout change must keep every
   * one of these ids.
   */
  @UiThread
  public TrxExchangeFragment_ViewBinding(final TrxExchangeFragment target, View source) {
    this.target = target;

    View view;
    target.mTopSnackbar = Utils.findRequiredViewAsType(source, R.id.top_snackbar, "field 'mTopSnackbar'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatImageView.class);
    // The plain lookup comes first because the view is needed both for the cast into the field and
    // for the listener. The description names both the field and the method, so a failed lookup
    // reports each of them.
    view = Utils.findRequiredView(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv' and method 'onViewClicked'");
    target.mToolbarAddIv = Utils.castView(view, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    viewToolbarAddIv = view;
    // Debouncing drops a click that arrives right after another, so a double tap does not run
    // onViewClicked twice. All four listeners pass the clicked view itself, and the fragment tells
    // them apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.trx_exchange_dropDownMenu, "field 'mDropDownMenu'", DropDownViewTrx.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_exchange, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.buy_ram_left_tv, "field 'mBuyRamLeftTv' and method 'onViewClicked'");
    target.mBuyRamLeftTv = Utils.castView(view, R.id.buy_ram_left_tv, "field 'mBuyRamLeftTv'", AppCompatTextView.class);
    viewBuyRamLeftTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_ram_right_tv, "field 'mSellRamRightTv' and method 'onViewClicked'");
    target.mSellRamRightTv = Utils.castView(view, R.id.sell_ram_right_tv, "field 'mSellRamRightTv'", AppCompatTextView.class);
    viewSellRamRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These fields get no listener, so they are only looked up and cast. A view whose type differs
    // from the declared class fails the cast check and throws.
    target.mFirstEdit = Utils.findRequiredViewAsType(source, R.id.trx_buy_et, "field 'mFirstEdit'", AppCompatEditText.class);
    target.mSecondEdit = Utils.findRequiredViewAsType(source, R.id.trx_cost_edit, "field 'mSecondEdit'", AppCompatEditText.class);
    target.mTrxAvailableTv = Utils.findRequiredViewAsType(source, R.id.eos_available_tv, "field 'mTrxAvailableTv'", AppCompatTextView.class);
    target.mExcgangeBtn = Utils.findRequiredViewAsType(source, R.id.eos_ram_btn, "field 'mExcgangeBtn'", AppCompatButton.class);
    target.mTrxRecentTransactiondRlv = Utils.findRequiredViewAsType(source, R.id.eos_account_record_rlv, "field 'mTrxRecentTransactiondRlv'", RecyclerView.class);
    target.mEosRamRecordRlv = Utils.findRequiredViewAsType(source, R.id.eos_ram_record_rlv, "field 'mEosRamRecordRlv'", RecyclerView.class);
    target.mSelectLl = Utils.findRequiredViewAsType(source, R.id.select_ll, "field 'mSelectLl'", LinearLayout.class);
    target.mHeaderRecordLl = Utils.findRequiredViewAsType(source, R.id.header_record_ll, "field 'mHeaderRecordLl'", LinearLayout.class);
    target.mBuyRamEmptyLl = Utils.findRequiredViewAsType(source, R.id.buy_ram_empty_ll, "field 'mBuyRamEmptyLl'", LinearLayout.class);
    target.mBuyRamLl = Utils.findRequiredViewAsType(source, R.id.buy_ram_ll, "field 'mBuyRamLl'", LinearLayout.class);
    target.mFirstAliasTv = Utils.findRequiredViewAsType(source, R.id.trx_first_alias_tv, "field 'mFirstAliasTv'", AppCompatTextView.class);
    target.mSecondAliasTv = Utils.findRequiredViewAsType(source, R.id.trx_second_alias_tv, "field 'mSecondAliasTv'", AppCompatTextView.class);
    target.mRateTv = Utils.findRequiredViewAsType(source, R.id.trx_rate_tv, "field 'mRateTv'", AppCompatTextView.class);
    target.mChangeTv = Utils.findRequiredViewAsType(source, R.id.trx_exchange_tv, "field 'mChangeTv'", AppCompatTextView.class);
    target.mPreGetTv = Utils.findRequiredViewAsType(source, R.id.trx_pre_get_tv, "field 'mPreGetTv'", AppCompatTextView.class);
    target.mShowTipsLl = Utils.findRequiredViewAsType(source, R.id.trx_show_tips_ll, "field 'mShowTipsLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.trx_exchange_market_iv, "field 'mMarketIv' and method 'onViewClicked'");
    target.mMarketIv = Utils.castView(view, R.id.trx_exchange_market_iv, "field 'mMarketIv'", AppCompatImageView.class);
    viewMarketIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View, so any widget type with this id is accepted.
    target.mDividerLine = Utils.findRequiredView(source, R.id.trx_exchange_dividerline_v, "field 'mDividerLine'");
  }

  /**
   * Subclasses that override this must call super, since the field clearing and the listener
   * removal happen only here.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrxExchangeFragment target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to these views, and any later use of them meets
    // null.
    target.mTopSnackbar = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mDropDownMenu = null;
    target.mToolbar = null;
    target.mBuyRamLeftTv = null;
    target.mSellRamRightTv = null;
    target.mFirstEdit = null;
    target.mSecondEdit = null;
    target.mTrxAvailableTv = null;
    target.mExcgangeBtn = null;
    target.mTrxRecentTransactiondRlv = null;
    target.mEosRamRecordRlv = null;
    target.mSelectLl = null;
    target.mHeaderRecordLl = null;
    target.mBuyRamEmptyLl = null;
    target.mBuyRamLl = null;
    target.mFirstAliasTv = null;
    target.mSecondAliasTv = null;
    target.mRateTv = null;
    target.mChangeTv = null;
    target.mPreGetTv = null;
    target.mShowTipsLl = null;
    target.mMarketIv = null;
    target.mDividerLine = null;

    // Listeners are removed through the saved references, because the fragment's fields were
    // already cleared above.
    viewToolbarAddIv.setOnClickListener(null);
    viewToolbarAddIv = null;
    viewBuyRamLeftTv.setOnClickListener(null);
    viewBuyRamLeftTv = null;
    viewSellRamRightTv.setOnClickListener(null);
    viewSellRamRightTv = null;
    viewMarketIv.setOnClickListener(null);
    viewMarketIv = null;
  }
}
