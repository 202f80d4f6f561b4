/*
 * Connects a PositionDetailActivity's view fields to the views in its layout and wires the one
 * clickable row to the activity's onViewClicked. All binding happens in the constructor, which
 * looks each id up under a root view. unbind reverses it by nulling every bound field and removing
 * the click listener, and it may run only once for each binding object.
 */
package com.melnetix.module.position.ui.activity.positiondetail;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.wallet.module.position.R;

public class PositionDetailActivity_ViewBinding implements Unbinder {
  private PositionDetailActivity target;

  private View positionDetailView;

  @UiThread
  public PositionDetailActivity_ViewBinding(PositionDetailActivity target) {
    // With no explicit root, lookups run against the window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionDetailActivity_ViewBinding(final PositionDetailActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPositionDetailRlv = Utils.findRequiredViewAsType(source, R.id.position_detail_rlv, "field 'mPositionDetailRlv'", RecyclerView.class);
    target.mPositionSrl = Utils.findRequiredViewAsType(source, R.id.position_srl, "field 'mPositionSrl'", SmartRefreshLayout.class);
    // The row is looked up as a plain View first and kept in positionDetailView so that unbind can
    // later detach its listener. The cast to RelativeLayout fails if the layout declares another
    // type.
    View view = Utils.findRequiredView(source, R.id.position_detail_rl, "field 'mPositionDetailRl' and method 'onViewClicked'");
    target.mPositionDetailRl = Utils.castView(view, R.id.position_detail_rl, "field 'mPositionDetailRl'", RelativeLayout.class);
    positionDetailView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mPositionDetailRlv = null;
    target.mPositionSrl = null;
    target.mPositionDetailRl = null;

    positionDetailView.setOnClickListener(null);
    positionDetailView = null;
  }
}
