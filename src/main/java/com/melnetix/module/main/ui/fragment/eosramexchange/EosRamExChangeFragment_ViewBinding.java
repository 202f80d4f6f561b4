/*
 * Binds the RAM exchange screen's views into EosRamExChangeFragment and wires its click handlers
 * through ButterKnife. The constructor looks every view up in source, casts it to the field's type
 * and stores it on the fragment. Five clickable views also keep a reference here and get a
 * debouncing listener that forwards to the fragment's onViewClicked. unbind reverses this: it
 * nulls every bound field on the fragment, then removes the five listeners and drops the held
 * views.
 */
package com.melnetix.module.main.ui.fragment.eosramexchange;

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

import app.wallet.core.resources.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.dropdown.DropDownViewEos;
import com.melnetix.module.common.widgets.seekbar.BubbleSeekBar;

public class EosRamExChangeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private EosRamExChangeFragment target;

  /**
   * Kept so unbind can detach the listener set on this view; the other four view fields below
   * serve the same purpose.
   */
  private View viewToolbarAddIv;

  private View viewBuyRamLeftTv;

  private View viewSellRamRightTv;

  private View viewSelectLl;

  private View viewMarketIv;

  /**
   * Runs with the fragment's inflated layout as source. Any id missing from that layout makes the
   * lookup throw at once, so no bound field is ever left null.
   */
  @UiThread
  public EosRamExChangeFragment_ViewBinding(final EosRamExChangeFragment target, View source) {
    this.target = target;

    View view;
    target.mTopSnackbar = Utils.findRequiredViewAsType(source, R.id.top_snackbar, "field 'mTopSnackbar'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatImageView.class);
    // Looked up untyped first so the same view can be cast into the field, saved for unbind and
    // given a listener. The message names both the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv' and method 'onViewClicked'");
    target.mToolbarAddIv = Utils.castView(view, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    viewToolbarAddIv = view;
    // The debouncing listener ignores a repeat click that arrives before it has re-enabled itself
    // on the main thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed so the one handler learns which of the four forwarding views
        // fired.
        target.onViewClicked(clickedView);
      }
    });
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.eos_ram_dropDownMenu, "field 'mDropDownMenu'", DropDownViewEos.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_exchange, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.buy_ram_left_tv, "field 'mBuyRamLeftTv' and method 'onViewClicked'");
    // castView checks the type after the lookup; a view of another class throws here, and the
    // error names the field.
    target.mBuyRamLeftTv = Utils.castView(view, R.id.buy_ram_left_tv, "field 'mBuyRamLeftTv'", AppCompatTextView.class);
    viewBuyRamLeftTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_ram_right_tv, "field 'mSellRamRightTv' and method 'onViewClicked'");
    target.mSellRamRightTv = Utils.castView(view, R.id.sell_ram_right_tv, "field 'mSellRamRightTv'", AppCompatTextView.class);
    viewSellRamRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEosCurrentBlanceTv = Utils.findRequiredViewAsType(source, R.id.eos_current_blance_tv, "field 'mEosCurrentBlanceTv'", AppCompatTextView.class);
    target.mEosNumberEdit = Utils.findRequiredViewAsType(source, R.id.eos_number_edit, "field 'mEosNumberEdit'", AppCompatEditText.class);
    target.mEosAvailableTv = Utils.findRequiredViewAsType(source, R.id.eos_available_tv, "field 'mEosAvailableTv'", AppCompatTextView.class);
    target.mRamProgressBsb = Utils.findRequiredViewAsType(source, R.id.ram_progress_bsb, "field 'mRamProgressBsb'", BubbleSeekBar.class);
    target.mRamSumTv = Utils.findRequiredViewAsType(source, R.id.ram_sum_tv, "field 'mRamSumTv'", AppCompatTextView.class);
    target.mEosRamBtn = Utils.findRequiredViewAsType(source, R.id.eos_ram_btn, "field 'mEosRamBtn'", AppCompatButton.class);
    target.mEosAccountRecordRlv = Utils.findRequiredViewAsType(source, R.id.eos_account_record_rlv, "field 'mEosAccountRecordRlv'", RecyclerView.class);
    target.mEosRamRecordRlv = Utils.findRequiredViewAsType(source, R.id.eos_ram_record_rlv, "field 'mEosRamRecordRlv'", RecyclerView.class);
    target.mEosCurrentMoneyTv = Utils.findRequiredViewAsType(source, R.id.eos_current_money_tv, "field 'mEosCurrentMoneyTv'", AppCompatTextView.class);
    target.mEosNumberAliasTv = Utils.findRequiredViewAsType(source, R.id.eos_number_alias_tv, "field 'mEosNumberAliasTv'", AppCompatTextView.class);
    target.mSectionRightTv = Utils.findRequiredViewAsType(source, R.id.section_right_tv, "field 'mSectionRightTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.select_ll, "field 'mSelectLl' and method 'onViewClicked'");
    target.mSelectLl = Utils.castView(view, R.id.select_ll, "field 'mSelectLl'", LinearLayout.class);
    viewSelectLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the other four listeners, this one calls the no-argument onViewClicked overload,
        // so the select row is handled by a separate method.
        target.onViewClicked();
      }
    });
    target.mHeaderRecordLl = Utils.findRequiredViewAsType(source, R.id.header_record_ll, "field 'mHeaderRecordLl'", LinearLayout.class);
    target.mBuyRamEmptyLl = Utils.findRequiredViewAsType(source, R.id.buy_ram_empty_ll, "field 'mBuyRamEmptyLl'", LinearLayout.class);
    target.mBuyRamLl = Utils.findRequiredViewAsType(source, R.id.buy_ram_ll, "field 'mBuyRamLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.eos_ram_market_iv, "field 'mMarketIv' and method 'onViewClicked'");
    target.mMarketIv = Utils.castView(view, R.id.eos_ram_market_iv, "field 'mMarketIv'", AppCompatImageView.class);
    viewMarketIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a plain View, so no type cast is checked for the divider.
    target.mDividerLine = Utils.findRequiredView(source, R.id.eos_ram_dividline_v, "field 'mDividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EosRamExChangeFragment target = this.target;
    // target is nulled on the next line, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment keeps no reference to the views; code that reads them
    // after unbind gets null.
    target.mTopSnackbar = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mDropDownMenu = null;
    target.mToolbar = null;
    target.mBuyRamLeftTv = null;
    target.mSellRamRightTv = null;
    target.mEosCurrentBlanceTv = null;
    target.mEosNumberEdit = null;
    target.mEosAvailableTv = null;
    target.mRamProgressBsb = null;
    target.mRamSumTv = null;
    target.mEosRamBtn = null;
    target.mEosAccountRecordRlv = null;
    target.mEosRamRecordRlv = null;
    target.mEosCurrentMoneyTv = null;
    target.mEosNumberAliasTv = null;
    target.mSectionRightTv = null;
    target.mSelectLl = null;
    target.mHeaderRecordLl = null;
    target.mBuyRamEmptyLl = null;
    target.mBuyRamLl = null;
    target.mMarketIv = null;
    target.mDividerLine = null;

    // Listeners are removed before the views are dropped. The anonymous listeners capture target
    // and would otherwise keep the fragment reachable from the views.
    viewToolbarAddIv.setOnClickListener(null);
    viewToolbarAddIv = null;
    viewBuyRamLeftTv.setOnClickListener(null);
    viewBuyRamLeftTv = null;
    viewSellRamRightTv.setOnClickListener(null);
    viewSellRamRightTv = null;
    viewSelectLl.setOnClickListener(null);
    viewSelectLl = null;
    viewMarketIv.setOnClickListener(null);
    viewMarketIv = null;
  }
}
