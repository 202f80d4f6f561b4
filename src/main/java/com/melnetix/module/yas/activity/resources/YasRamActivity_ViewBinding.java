/*
 * Binds YasRamActivity's views to its fields with ButterKnife utilities and wires four of those
 * views to its onViewClicked handler. The constructor looks up every view under the source root
 * and assigns it. It also keeps the clickable views in fields of its own. unbind later nulls every
 * target field and removes the click listeners through those kept references. Build the binding on
 * the UI thread once the layout exists, and call unbind only once.
 */
package com.melnetix.module.yas.activity.resources;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.core.yas.R;

import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;

public class YasRamActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null marks the binding as cleared.
   */
  private YasRamActivity target;

  /**
   * This field and the next three are kept only so unbind can remove the listeners after the
   * target's own fields have been nulled.
   */
  private View eosBuyramLlView;

  private View eosSellramLlView;

  private View eosNextBtnView;

  private View ramPriceTrendTvView;

  @UiThread
  public YasRamActivity_ViewBinding(YasRamActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YasRamActivity_ViewBinding(final YasRamActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent under source or the
    // view is not of the given class. The quoted text names the field in that message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEosBuyramTv = Utils.findRequiredViewAsType(source, R.id.eos_buyram_tv, "field 'mEosBuyramTv'", AppCompatTextView.class);
    target.mEosBuyramCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_buyram_circle_iv, "field 'mEosBuyramCircleIv'", AppCompatImageView.class);
    // Clickable views are fetched untyped first, so the same reference can take the listener and
    // also be cast for the field.
    view = Utils.findRequiredView(source, R.id.eos_buyram_ll, "field 'mEosBuyramLl' and method 'onViewClicked'");
    target.mEosBuyramLl = Utils.castView(view, R.id.eos_buyram_ll, "field 'mEosBuyramLl'", LinearLayout.class);
    eosBuyramLlView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The buy row, the sell row, the next button and the price trend text all call the same
    // onViewClicked. That handler must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.eos_sellram_ll, "field 'mEosSellramLl' and method 'onViewClicked'");
    target.mEosSellramLl = Utils.castView(view, R.id.eos_sellram_ll, "field 'mEosSellramLl'", LinearLayout.class);
    eosSellramLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEosAmountEdit = Utils.findRequiredViewAsType(source, R.id.eos_amount_edit, "field 'mEosAmountEdit'", AppCompatEditText.class);
    target.mEosYmoneyTv = Utils.findRequiredViewAsType(source, R.id.eos_ymoney_tv, "field 'mEosYmoneyTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.eos_next_btn, "field 'mEosNextBtn' and method 'onViewClicked'");
    target.mEosNextBtn = Utils.castView(view, R.id.eos_next_btn, "field 'mEosNextBtn'", AppCompatButton.class);
    eosNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEosSellramTv = Utils.findRequiredViewAsType(source, R.id.eos_sellram_tv, "field 'mEosSellramTv'", AppCompatTextView.class);
    target.mEosSellramCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_sellram_circle_iv, "field 'mEosSellramCircleIv'", AppCompatImageView.class);
    // The progress view is a custom widget class; the lookup fails unless the layout declares that
    // exact type or a subclass of it.
    target.mEosRamRpb = Utils.findRequiredViewAsType(source, R.id.eos_ram_rpb, "field 'mEosRamRpb'", RoundCornerRectPrograss.class);
    target.mRamPriceTv = Utils.findRequiredViewAsType(source, R.id.ram_price_tv, "field 'mRamPriceTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ram_price_trend_tv, "field 'mRamPriceTrendTv' and method 'onViewClicked'");
    target.mRamPriceTrendTv = Utils.castView(view, R.id.ram_price_trend_tv, "field 'mRamPriceTrendTv'", AppCompatTextView.class);
    ramPriceTrendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRamAvailableRamTv = Utils.findRequiredViewAsType(source, R.id.ram_available_ram_tv, "field 'mRamAvailableRamTv'", AppCompatTextView.class);
    target.mEosAssetTv = Utils.findRequiredViewAsType(source, R.id.eos_asset_tv, "field 'mEosAssetTv'", AppCompatTextView.class);
    target.mEosAliasTv = Utils.findRequiredViewAsType(source, R.id.eos_alias_tv, "field 'mEosAliasTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YasRamActivity target = this.target;
    // A second unbind throws. target is cleared before the fields are nulled, so the binding
    // counts as cleared even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbar = null;
    target.mEosBuyramTv = null;
    target.mEosBuyramCircleIv = null;
    target.mEosBuyramLl = null;
    target.mEosSellramLl = null;
    target.mEosAmountEdit = null;
    target.mEosYmoneyTv = null;
    target.mEosNextBtn = null;
    target.mEosSellramTv = null;
    target.mEosSellramCircleIv = null;
    target.mEosRamRpb = null;
    target.mRamPriceTv = null;
    target.mRamPriceTrendTv = null;
    target.mRamAvailableRamTv = null;
    target.mEosAssetTv = null;
    target.mEosAliasTv = null;

    // Listeners are removed through the kept references because the target's fields were nulled
    // above. This drops the anonymous listeners that hold the activity.
    eosBuyramLlView.setOnClickListener(null);
    eosBuyramLlView = null;
    eosSellramLlView.setOnClickListener(null);
    eosSellramLlView = null;
    eosNextBtnView.setOnClickListener(null);
    eosNextBtnView = null;
    ramPriceTrendTvView.setOnClickListener(null);
    ramPriceTrendTvView = null;
  }
}
