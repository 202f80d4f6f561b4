/*
 * Assigns IdentityManagerActivity's five bound fields from the layout and sets them back to null
 * on unbind; unlike the other bindings here, it sets no click listeners.
 */
package com.melnetix.module.main.ui.activity.identity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.kit.core.res.R;

public class IdentityManagerActivity_ViewBinding implements Unbinder {
  private IdentityManagerActivity target;

  @UiThread
  public IdentityManagerActivity_ViewBinding(IdentityManagerActivity target) {
    // Searches the whole window, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityManagerActivity_ViewBinding(IdentityManagerActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, with the quoted text naming the field.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIdentityManagerRlv = Utils.findRequiredViewAsType(source, R.id.identity_manager_rlv, "field 'mIdentityManagerRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityManagerActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mIdentityManagerRlv = null;
  }
}
