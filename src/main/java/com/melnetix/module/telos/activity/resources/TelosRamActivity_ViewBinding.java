/*
 * Binds TelosRamActivity's layout views to its fields with ButterKnife and routes clicks on four
 * of them to the activity's onViewClicked. The constructor looks up each view by id and casts it
 * to the field's type. It keeps the clickable views in its own fields so unbind can later remove
 * their listeners. unbind reverses the binding once, clearing every field it set.
 */
package com.melnetix.module.telos.activity.resources;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.module.telos.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;

public class TelosRamActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private TelosRamActivity target;

  /**
   * The four view fields below are kept only so unbind can detach the click listeners set on them.
   */
  private View viewEosBuyramLl;

  private View viewEosSellramLl;

  private View viewEosNextBtn;

  private View viewRamPriceTrendTv;

  @UiThread
  public TelosRamActivity_ViewBinding(TelosRamActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelosRamActivity_ViewBinding(final TelosRamActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found as a plain View first so the same object can
    // get a listener and be cast for the field.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEosBuyramTv = Utils.findRequiredViewAsType(source, R.id.eos_buyram_tv, "field 'mEosBuyramTv'", AppCompatTextView.class);
    target.mEosBuyramCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_buyram_circle_iv, "field 'mEosBuyramCircleIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.eos_buyram_ll, "field 'mEosBuyramLl' and method 'onViewClicked'");
    target.mEosBuyramLl = Utils.castView(view, R.id.eos_buyram_ll, "field 'mEosBuyramLl'", LinearLayout.class);
    viewEosBuyramLl = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // runs, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four click targets share onViewClicked, which gets the clicked view and must tell
        // them apart by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eos_sellram_ll, "field 'mEosSellramLl' and method 'onViewClicked'");
    target.mEosSellramLl = Utils.castView(view, R.id.eos_sellram_ll, "field 'mEosSellramLl'", LinearLayout.class);
    viewEosSellramLl = view;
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
    viewEosNextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEosSellramTv = Utils.findRequiredViewAsType(source, R.id.eos_sellram_tv, "field 'mEosSellramTv'", AppCompatTextView.class);
    target.mEosSellramCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_sellram_circle_iv, "field 'mEosSellramCircleIv'", AppCompatImageView.class);
    // The progress widget must be a RoundCornerRectPrograss in the layout, or the type check in
    // findRequiredViewAsType fails.
    target.mEosRamRpb = Utils.findRequiredViewAsType(source, R.id.eos_ram_rpb, "field 'mEosRamRpb'", RoundCornerRectPrograss.class);
    target.mRamPriceTv = Utils.findRequiredViewAsType(source, R.id.ram_price_tv, "field 'mRamPriceTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ram_price_trend_tv, "field 'mRamPriceTrendTv' and method 'onViewClicked'");
    target.mRamPriceTrendTv = Utils.castView(view, R.id.ram_price_trend_tv, "field 'mRamPriceTrendTv'", AppCompatTextView.class);
    viewRamPriceTrendTv = view;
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
    TelosRamActivity target = this.target;
    // A second unbind call throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step throws.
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

    // Listeners are removed so the views no longer hold references back to the activity through
    // the click callbacks.
    viewEosBuyramLl.setOnClickListener(null);
    viewEosBuyramLl = null;
    viewEosSellramLl.setOnClickListener(null);
    viewEosSellramLl = null;
    viewEosNextBtn.setOnClickListener(null);
    viewEosNextBtn = null;
    viewRamPriceTrendTv.setOnClickListener(null);
    viewRamPriceTrendTv = null;
  }
}
