/*
 * Connects the views of BosCpuNetActivity's layout to the activity's fields, and routes clicks on
 * the stake row, the refund row and the next button to the activity's single onViewClicked
 * handler. The constructor looks up each view by id, checks its type and assigns it to the
 * matching field. For the three clickable views it also keeps the raw View and attaches a
 * debouncing listener. unbind reverses all of this once: it nulls every field and removes the
 * three listeners, and a second call throws.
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

import app.wallet.module.bos.R;

public class BosCpuNetActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields; it is set to null on unbind, which marks
   * the binding as already cleared.
   */
  private BosCpuNetActivity target;

  /**
   * The clickable views are kept here as well as in the target's typed fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View viewEosStakeLl;

  private View viewEosRefundLl;

  private View viewEosNextBtn;

  @UiThread
  public BosCpuNetActivity_ViewBinding(BosCpuNetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required-view lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BosCpuNetActivity_ViewBinding(final BosCpuNetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. The description string names the field in that error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEosNetRpb = Utils.findRequiredViewAsType(source, R.id.eos_net_rpb, "field 'mEosNetRpb'", RoundCornerRectPrograss.class);
    target.mEosNetStakedTv = Utils.findRequiredViewAsType(source, R.id.eos_net_staked_tv, "field 'mEosNetStakedTv'", AppCompatTextView.class);
    target.mEosCpuRpb = Utils.findRequiredViewAsType(source, R.id.eos_cpu_rpb, "field 'mEosCpuRpb'", RoundCornerRectPrograss.class);
    target.mEosCpuStakedTv = Utils.findRequiredViewAsType(source, R.id.eos_cpu_staked_tv, "field 'mEosCpuStakedTv'", AppCompatTextView.class);
    target.mEosStakeTv = Utils.findRequiredViewAsType(source, R.id.eos_stake_tv, "field 'mEosStakeTv'", AppCompatTextView.class);
    target.mEosStakeCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_stake_circle_iv, "field 'mEosStakeCircleIv'", AppCompatImageView.class);
    // For clickable views, the lookup and the cast are split so the plain View can be stored for
    // unbind and given the listener. The description names both the field and the method that
    // depend on this view.
    view = Utils.findRequiredView(source, R.id.eos_stake_ll, "field 'mEosStakeLl' and method 'onViewClicked'");
    target.mEosStakeLl = Utils.castView(view, R.id.eos_stake_ll, "field 'mEosStakeLl'", LinearLayout.class);
    viewEosStakeLl = view;
    // The debouncing listener collapses a rapid burst of taps into one call, so the activity does
    // not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same handler, which tells the views apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.mEosRefundTv = Utils.findRequiredViewAsType(source, R.id.eos_refund_tv, "field 'mEosRefundTv'", AppCompatTextView.class);
    target.mEosRefundCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_refund_circle_iv, "field 'mEosRefundCircleIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.eos_refund_ll, "field 'mEosRefundLl' and method 'onViewClicked'");
    target.mEosRefundLl = Utils.castView(view, R.id.eos_refund_ll, "field 'mEosRefundLl'", LinearLayout.class);
    viewEosRefundLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
      public void doClick(View v) {
        target.onViewClicked(v);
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
    BosCpuNetActivity target = this.target;
    // Makes unbind single-use: with target already null, a repeated call fails loudly instead of
    // doing nothing.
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

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity after unbinding.
    viewEosStakeLl.setOnClickListener(null);
    viewEosStakeLl = null;
    viewEosRefundLl.setOnClickListener(null);
    viewEosRefundLl = null;
    viewEosNextBtn.setOnClickListener(null);
    viewEosNextBtn = null;
  }
}
