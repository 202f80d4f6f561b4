/*
 * Finds the activity's toolbar views and list view by id and assigns them to its bound fields,
 * then sets those fields back to null on unbind.
 */
package com.melnetix.module.whitelist.ui.activity.whitelistfortransfer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.modules.whitelist.R;

public class WhiteListForTransferActivity_ViewBinding implements Unbinder {
  private WhiteListForTransferActivity activity;

  @UiThread
  public WhiteListForTransferActivity_ViewBinding(WhiteListForTransferActivity activity) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WhiteListForTransferActivity_ViewBinding(WhiteListForTransferActivity activity,
      View source) {
    this.activity = activity;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in its message.
    activity.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    activity.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    activity.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mWhitelistRlv = Utils.findRequiredViewAsType(source, R.id.whitelist_rlv, "field 'mWhitelistRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteListForTransferActivity target = this.activity;
    // The reference is cleared before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Releases the views so the activity no longer holds them after unbinding.
    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mWhitelistRlv = null;
  }
}
