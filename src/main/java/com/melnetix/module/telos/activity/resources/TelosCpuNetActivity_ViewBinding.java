/*
 * Binds the views of a TelosCpuNetActivity layout to that activity's fields and sends clicks on
 * the stake row, the refund row and the next button to its single onViewClicked method. The
 * one-argument constructor searches from the window's decor view, and the two-argument constructor
 * searches from any root it is given. Each id is looked up, cast to the field's type and assigned,
 * and the three clickable views are also kept here so their listeners can be removed later. unbind
 * nulls every bound field and detaches those listeners, and it may run only once per binding.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;
import com.melnetix.module.telos.R;

public class TelosCpuNetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks a binding that has already been cleared.
   */
  private TelosCpuNetActivity target;

  /**
   * Keeps the stake row so that unbind can remove the click listener attached to it.
   */
  private android.view.View view1;

  /**
   * Keeps the refund row for the same listener removal in unbind.
   */
  private android.view.View view2;

  /**
   * Keeps the next button for the same listener removal in unbind.
   */
  private android.view.View view3;

  @UiThread
  public TelosCpuNetActivity_ViewBinding(TelosCpuNetActivity target) {
    // The decor view is the root of the whole window, so the activity must already have set its
    // content view or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelosCpuNetActivity_ViewBinding(final TelosCpuNetActivity target, android.view.View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing under the root or the
    // view has another type, so layout ids and field types must stay in step.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEosNetRpb = Utils.findRequiredViewAsType(source, R.id.eos_net_rpb, "field 'mEosNetRpb'", RoundCornerRectPrograss.class);
    target.mEosNetStakedTv = Utils.findRequiredViewAsType(source, R.id.eos_net_staked_tv, "field 'mEosNetStakedTv'", AppCompatTextView.class);
    target.mEosCpuRpb = Utils.findRequiredViewAsType(source, R.id.eos_cpu_rpb, "field 'mEosCpuRpb'", RoundCornerRectPrograss.class);
    target.mEosCpuStakedTv = Utils.findRequiredViewAsType(source, R.id.eos_cpu_staked_tv, "field 'mEosCpuStakedTv'", AppCompatTextView.class);
    target.mEosStakeTv = Utils.findRequiredViewAsType(source, R.id.eos_stake_tv, "field 'mEosStakeTv'", AppCompatTextView.class);
    target.mEosStakeCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_stake_circle_iv, "field 'mEosStakeCircleIv'", AppCompatImageView.class);
    // The view is looked up once and then cast, because the same instance is both the field's
    // value and the view that gets the listener.
    view = Utils.findRequiredView(source, R.id.eos_stake_ll, "field 'mEosStakeLl' and method 'onViewClicked'");
    target.mEosStakeLl = Utils.castView(view, R.id.eos_stake_ll, "field 'mEosStakeLl'", LinearLayout.class);
    view1 = view;
    // The debouncing listener drops clicks that come in quick succession; all three clickable
    // views call one method, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEosRefundTv = Utils.findRequiredViewAsType(source, R.id.eos_refund_tv, "field 'mEosRefundTv'", AppCompatTextView.class);
    target.mEosRefundCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_refund_circle_iv, "field 'mEosRefundCircleIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.eos_refund_ll, "field 'mEosRefundLl' and method 'onViewClicked'");
    target.mEosRefundLl = Utils.castView(view, R.id.eos_refund_ll, "field 'mEosRefundLl'", LinearLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mNetTitleTv = Utils.findRequiredViewAsType(source, R.id.net_title_tv, "field 'mNetTitleTv'", AppCompatTextView.class);
    target.mEosNetAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_net_account_edit, "field 'mEosNetAccountEdit'", AppCompatEditText.class);
    target.mCpuTitleTv = Utils.findRequiredViewAsType(source, R.id.cpu_title_tv, "field 'mCpuTitleTv'", AppCompatTextView.class);
    target.mEosCpuAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_cpu_account_edit, "field 'mEosCpuAccountEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.eos_next_btn, "field 'mEosNextBtn' and method 'onViewClicked'");
    target.mEosNextBtn = Utils.castView(view, R.id.eos_next_btn, "field 'mEosNextBtn'", AppCompatButton.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEosAssetTv = Utils.findRequiredViewAsType(source, R.id.eos_asset_tv, "field 'mEosAssetTv'", AppCompatTextView.class);
    target.mEosNetAssetTv = Utils.findRequiredViewAsType(source, R.id.eos_net_asset_tv, "field 'mEosNetAssetTv'", AppCompatTextView.class);
    target.mEosCpuAlias1Tv = Utils.findRequiredViewAsType(source, R.id.eos_cpu_alias1_tv, "field 'mEosCpuAlias1Tv'", AppCompatTextView.class);
    target.mEosCpuAlias2Tv = Utils.findRequiredViewAsType(source, R.id.eos_cpu_alias2_tv, "field 'mEosCpuAlias2Tv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so it can be cleared before the activity's fields are nulled.
    TelosCpuNetActivity target = this.target;
    // A second unbind fails here rather than dereferencing a null target.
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
    target.mEosCpuAlias1Tv = null;
    target.mEosCpuAlias2Tv = null;

    // Removing the listeners releases the anonymous listeners, which hold a reference to the
    // activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
