/*
 * Binds the seven view fields of WhiteListPositionActivity to views found by resource id, and
 * releases them again. The one-argument constructor searches the window's decor view, while the
 * two-argument form searches any given root. unbind nulls every field the constructor set and can
 * run only once per binding.
 */
package com.melnetix.module.whitelist.ui.activity.positiondetail;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.wallet.core.whitelist.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

public class WhiteListPositionActivity_ViewBinding implements Unbinder {
  private WhiteListPositionActivity target;

  @UiThread
  public WhiteListPositionActivity_ViewBinding(WhiteListPositionActivity target) {
    // The decor view is the window's root, so any view in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhiteListPositionActivity_ViewBinding(WhiteListPositionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPositionDetailRlv = Utils.findRequiredViewAsType(source, R.id.position_detail_rlv, "field 'mPositionDetailRlv'", RecyclerView.class);
    target.mPositionSrl = Utils.findRequiredViewAsType(source, R.id.position_srl, "field 'mPositionSrl'", SmartRefreshLayout.class);
    target.mPositionDetailRl = Utils.findRequiredViewAsType(source, R.id.position_detail_rl, "field 'mPositionDetailRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteListPositionActivity target = this.target;
    // A second unbind fails with IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding itself stops referring to the activity.
    this.target = null;

    // Nulling the fields leaves the activity with no references to the released views.
    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mPositionDetailRlv = null;
    target.mPositionSrl = null;
    target.mPositionDetailRl = null;
  }
}
