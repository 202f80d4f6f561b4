/*
 * Binds the views of a RAM screen's layout onto BosRamActivity fields and wires four of them to
 * the activity's shared onViewClicked handler. The two-argument constructor does all the lookups
 * from a source view. unbind later clears every bound field and detaches the click listeners,
 * using the four View fields kept for that purpose. Binding happens once before unbind, and unbind
 * may run only once.
 */
package com.melnetix.module.bos.activity.resources;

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

import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;

import app.wallet.core.resources.R;

public class BosRamActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the binding as cleared.
   */
  private BosRamActivity target;

  /**
   * The clickable buy-RAM row, kept only so unbind can remove its listener; the other three View
   * fields do the same for their views.
   */
  private View eosBuyramLlView;

  private View eosSellramLlView;

  private View eosNextBtnView;

  private View ramPriceTrendTvView;

  @UiThread
  public BosRamActivity_ViewBinding(BosRamActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are bound in the order below; a missing required view stops the constructor partway,
   * leaving the earlier fields already set on the activity.
   */
  @UiThread
  public BosRamActivity_ViewBinding(final BosRamActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type; the quoted text only names the field in that message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEosBuyramTv = Utils.findRequiredViewAsType(source, R.id.eos_buyram_tv, "field 'mEosBuyramTv'", AppCompatTextView.class);
    target.mEosBuyramCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_buyram_circle_iv, "field 'mEosBuyramCircleIv'", AppCompatImageView.class);
    // Click targets are first found as a plain View and then cast, so the same view object can
    // hold both the field and the listener.
    view = Utils.findRequiredView(source, R.id.eos_buyram_ll, "field 'mEosBuyramLl' and method 'onViewClicked'");
    target.mEosBuyramLl = Utils.castView(view, R.id.eos_buyram_ll, "field 'mEosBuyramLl'", LinearLayout.class);
    eosBuyramLlView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap reaches onViewClicked only once; the activity tells the four sources apart by the View
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    BosRamActivity target = this.target;
    // A second call to unbind ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above fails on any later call, even if a step
    // below throws.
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

    // Removing the listeners stops clicks from reaching the unbound activity, whose fields are
    // null by this point.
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
