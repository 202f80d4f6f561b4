/*
 * Binds SetPointActivity's five view fields by resource id and clears them again. The one-argument
 * constructor searches the window's decor view. Each lookup throws if the id is missing or the
 * view has a different type. unbind nulls every field and can run only once.
 */
package com.melnetix.module.account.ui.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.module.account.R;

public class SetPointActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private SetPointActivity target;

  @UiThread
  public SetPointActivity_ViewBinding(SetPointActivity target) {
    // Searches the whole window, so the activity's layout has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPointActivity_ViewBinding(SetPointActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSetpointRlv = Utils.findRequiredViewAsType(source, R.id.setpoint_rlv, "field 'mSetpointRlv'", RecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.setpoint_title_tv, "field 'mTitleTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPointActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbar = null;
    target.mSetpointRlv = null;
    target.mTitleTv = null;
  }
}
