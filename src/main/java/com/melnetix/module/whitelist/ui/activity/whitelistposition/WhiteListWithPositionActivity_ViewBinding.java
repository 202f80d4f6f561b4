/*
 * Binds the activity's nine view fields to views looked up by ID, and clears them again in unbind.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any root it is given. unbind may run only once, because it nulls target before it clears the
 * fields.
 */
package com.melnetix.module.whitelist.ui.activity.whitelistposition;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.modules.whitelist.R;

public class WhiteListWithPositionActivity_ViewBinding implements Unbinder {
  private WhiteListWithPositionActivity target;

  @UiThread
  public WhiteListWithPositionActivity_ViewBinding(WhiteListWithPositionActivity target) {
    // The decor view is the root of the whole window, so both the toolbar views and the content
    // views are found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhiteListWithPositionActivity_ViewBinding(WhiteListWithPositionActivity target, View source) {
    this.target = target;

    // Each lookup fails if the ID is absent or the view has another type; the quoted field name
    // identifies the field in that error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWhitelistPositionHeaderName = Utils.findRequiredViewAsType(source, R.id.whitelist_position_header_name, "field 'mWhitelistPositionHeaderName'", AppCompatTextView.class);
    target.mWhitelistPositionHeaderAddress = Utils.findRequiredViewAsType(source, R.id.whitelist_position_header_address, "field 'mWhitelistPositionHeaderAddress'", AppCompatTextView.class);
    target.mWhitelistHeaderPosition = Utils.findRequiredViewAsType(source, R.id.whitelist_header_position, "field 'mWhitelistHeaderPosition'", LinearLayout.class);
    target.mWhitelistPositionRlv = Utils.findRequiredViewAsType(source, R.id.whitelist_position_rlv, "field 'mWhitelistPositionRlv'", RecyclerView.class);
    target.mActivityWhitelistPositionBtn = Utils.findRequiredViewAsType(source, R.id.activity_whitelist_position_btn, "field 'mActivityWhitelistPositionBtn'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteListWithPositionActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity's views be freed once unbinding is done.
    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mWhitelistPositionHeaderName = null;
    target.mWhitelistPositionHeaderAddress = null;
    target.mWhitelistHeaderPosition = null;
    target.mWhitelistPositionRlv = null;
    target.mActivityWhitelistPositionBtn = null;
  }
}
