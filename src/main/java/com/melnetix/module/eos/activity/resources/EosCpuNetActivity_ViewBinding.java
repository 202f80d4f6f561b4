/*
 * Connects an EosCpuNetActivity to its layout. The constructor looks up each view by id under a
 * root view, casts it and stores it in the activity's fields. It also wires three views, the stake
 * row, the refund row and the next button, to the activity's single onViewClicked handler. unbind
 * reverses this by clearing those fields and detaching the listeners, and the stored target marks
 * whether binding is still live.
 */
package com.melnetix.module.eos.activity.resources;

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

import app.core.module.eos.R;

public class EosCpuNetActivity_ViewBinding implements Unbinder {
  private EosCpuNetActivity target;

  /**
   * Raw click-target views, held only so unbind can remove their listeners after the matching
   * activity fields are nulled.
   */
  private View eosStakeLlView;

  private View eosRefundLlView;

  private View eosNextBtnView;

  @UiThread
  public EosCpuNetActivity_ViewBinding(EosCpuNetActivity target) {
    // With no explicit root, lookups search the activity window's whole decor view, so ids in both
    // the content layout and the toolbar can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EosCpuNetActivity_ViewBinding(final EosCpuNetActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails if the id is absent or the view has another type, and
    // the quoted description names the field in that error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEosNetRpb = Utils.findRequiredViewAsType(source, R.id.eos_net_rpb, "field 'mEosNetRpb'", RoundCornerRectPrograss.class);
    target.mEosNetStakedTv = Utils.findRequiredViewAsType(source, R.id.eos_net_staked_tv, "field 'mEosNetStakedTv'", AppCompatTextView.class);
    target.mEosCpuRpb = Utils.findRequiredViewAsType(source, R.id.eos_cpu_rpb, "field 'mEosCpuRpb'", RoundCornerRectPrograss.class);
    target.mEosCpuStakedTv = Utils.findRequiredViewAsType(source, R.id.eos_cpu_staked_tv, "field 'mEosCpuStakedTv'", AppCompatTextView.class);
    target.mEosStakeTv = Utils.findRequiredViewAsType(source, R.id.eos_stake_tv, "field 'mEosStakeTv'", AppCompatTextView.class);
    target.mEosStakeCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_stake_circle_iv, "field 'mEosStakeCircleIv'", AppCompatImageView.class);
    // Clickable views are fetched uncast first so the same View can be kept for unbind and given a
    // listener, then cast separately for the typed field.
    view = Utils.findRequiredView(source, R.id.eos_stake_ll, "field 'mEosStakeLl' and method 'onViewClicked'");
    target.mEosStakeLl = Utils.castView(view, R.id.eos_stake_ll, "field 'mEosStakeLl'", LinearLayout.class);
    eosStakeLlView = view;
    // The debouncing listener suppresses a rapid second tap, and the handler forwards the clicked
    // view so onViewClicked can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEosRefundTv = Utils.findRequiredViewAsType(source, R.id.eos_refund_tv, "field 'mEosRefundTv'", AppCompatTextView.class);
    target.mEosRefundCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_refund_circle_iv, "field 'mEosRefundCircleIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.eos_refund_ll, "field 'mEosRefundLl' and method 'onViewClicked'");
    target.mEosRefundLl = Utils.castView(view, R.id.eos_refund_ll, "field 'mEosRefundLl'", LinearLayout.class);
    eosRefundLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mNetTitleTv = Utils.findRequiredViewAsType(source, R.id.net_title_tv, "field 'mNetTitleTv'", AppCompatTextView.class);
    target.mEosNetAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_net_account_edit, "field 'mEosNetAccountEdit'", AppCompatEditText.class);
    target.mCpuTitleTv = Utils.findRequiredViewAsType(source, R.id.cpu_title_tv, "field 'mCpuTitleTv'", AppCompatTextView.class);
    target.mEosCpuAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_cpu_account_edit, "field 'mEosCpuAccountEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.eos_next_btn, "field 'mEosNextBtn' and method 'onViewClicked'");
    target.mEosNextBtn = Utils.castView(view, R.id.eos_next_btn, "field 'mEosNextBtn'", AppCompatButton.class);
    eosNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEosAssetTv = Utils.findRequiredViewAsType(source, R.id.eos_asset_tv, "field 'mEosAssetTv'", AppCompatTextView.class);
    target.mEosNetAssetTv = Utils.findRequiredViewAsType(source, R.id.eos_net_asset_tv, "field 'mEosNetAssetTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before anything else, so a second unbind finds
    // null and throws instead of clearing twice.
    EosCpuNetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mEosNetRpb = null;
    target.mEosNetStakedTv = null;
    target.mEosCpuRpb = null;
    target.mEosCpuStakedTv = null;
    target.mEosStakeTv = null;
    target.mEosStakeCircleIv = null;
    target.mEosStakeLl = null;
    target.mEosRefundTv = null;
    target.mEosRefundCircleIv = null;
    target.mEosRefundLl = null;
    target.mNetTitleTv = null;
    target.mEosNetAccountEdit = null;
    target.mCpuTitleTv = null;
    target.mEosCpuAccountEdit = null;
    target.mEosNextBtn = null;
    target.mEosAssetTv = null;
    target.mEosNetAssetTv = null;

    // Listeners are removed explicitly because each anonymous listener captures target and would
    // otherwise keep the activity reachable from its views.
    eosStakeLlView.setOnClickListener(null);
    eosStakeLlView = null;
    eosRefundLlView.setOnClickListener(null);
    eosRefundLlView = null;
    eosNextBtnView.setOnClickListener(null);
    eosNextBtnView = null;
  }
}
