/*
 * Binds the views of the CPU/NET resource screen to fields of a YasCpuNetActivity and later
 * releases them. The constructor finds each view by id under a root view, casts it to the field's
 * type and stores it on the activity. Three of those views, the stake tab, the refund tab and the
 * next button, also get click listeners that forward to the activity's onViewClicked. The binding
 * keeps its own references to those three views so that unbind can remove their listeners after it
 * has nulled every bound field of the activity. unbind may run only once per binding.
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

import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;

import app.wallet.module.yas.R;

public class YasCpuNetActivity_ViewBinding implements Unbinder {
  private YasCpuNetActivity target;

  /**
   * These three references are kept only so that unbind can detach the click listeners. The
   * activity fields are nulled first, so they can't be used for that.
   */
  private View viewEosStakeLl;

  private View viewEosRefundLl;

  private View viewEosNextBtn;

  @UiThread
  public YasCpuNetActivity_ViewBinding(YasCpuNetActivity target) {
    // Uses the window's decor view as the root. The activity's layout must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YasCpuNetActivity_ViewBinding(final YasCpuNetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type. The quoted
    // field text is used only in that error message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEosNetRpb = Utils.findRequiredViewAsType(source, R.id.eos_net_rpb, "field 'mEosNetRpb'", RoundCornerRectPrograss.class);
    target.mEosNetStakedTv = Utils.findRequiredViewAsType(source, R.id.eos_net_staked_tv, "field 'mEosNetStakedTv'", AppCompatTextView.class);
    target.mEosCpuRpb = Utils.findRequiredViewAsType(source, R.id.eos_cpu_rpb, "field 'mEosCpuRpb'", RoundCornerRectPrograss.class);
    target.mEosCpuStakedTv = Utils.findRequiredViewAsType(source, R.id.eos_cpu_staked_tv, "field 'mEosCpuStakedTv'", AppCompatTextView.class);
    target.mEosStakeTv = Utils.findRequiredViewAsType(source, R.id.eos_stake_tv, "field 'mEosStakeTv'", AppCompatTextView.class);
    target.mEosStakeCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_stake_circle_iv, "field 'mEosStakeCircleIv'", AppCompatImageView.class);
    // The view is fetched untyped first so that the same instance can be cast for the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.eos_stake_ll, "field 'mEosStakeLl' and method 'onViewClicked'");
    target.mEosStakeLl = Utils.castView(view, R.id.eos_stake_ll, "field 'mEosStakeLl'", LinearLayout.class);
    viewEosStakeLl = view;
    // The debouncing listener ignores a click that comes while an earlier one is still pending, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEosRefundTv = Utils.findRequiredViewAsType(source, R.id.eos_refund_tv, "field 'mEosRefundTv'", AppCompatTextView.class);
    target.mEosRefundCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_refund_circle_iv, "field 'mEosRefundCircleIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.eos_refund_ll, "field 'mEosRefundLl' and method 'onViewClicked'");
    target.mEosRefundLl = Utils.castView(view, R.id.eos_refund_ll, "field 'mEosRefundLl'", LinearLayout.class);
    viewEosRefundLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNetTitleTv = Utils.findRequiredViewAsType(source, R.id.net_title_tv, "field 'mNetTitleTv'", AppCompatTextView.class);
    target.mEosNetAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_net_account_edit, "field 'mEosNetAccountEdit'", AppCompatEditText.class);
    target.mCpuTitleTv = Utils.findRequiredViewAsType(source, R.id.cpu_title_tv, "field 'mCpuTitleTv'", AppCompatTextView.class);
    target.mEosCpuAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_cpu_account_edit, "field 'mEosCpuAccountEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.eos_next_btn, "field 'mEosNextBtn' and method 'onViewClicked'");
    target.mEosNextBtn = Utils.castView(view, R.id.eos_next_btn, "field 'mEosNextBtn'", AppCompatButton.class);
    viewEosNextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    YasCpuNetActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any other work, so that the guard above trips on every later call.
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

    // Removing the listeners drops the views' reference to the activity, which each anonymous
    // listener holds through its captured target.
    viewEosStakeLl.setOnClickListener(null);
    viewEosStakeLl = null;
    viewEosRefundLl.setOnClickListener(null);
    viewEosRefundLl = null;
    viewEosNextBtn.setOnClickListener(null);
    viewEosNextBtn = null;
  }
}
