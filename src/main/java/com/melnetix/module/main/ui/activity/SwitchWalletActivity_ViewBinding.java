/*
 * Binds SwitchWalletActivity's seven view fields by looking up each id in a source view and
 * casting it to the field's type, and clears them on unbind. The one-argument constructor uses the
 * window's decor view as source, so it has to run after the layout is set.
 */
package com.melnetix.module.main.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.module.main.R;

public class SwitchWalletActivity_ViewBinding implements Unbinder {
  private SwitchWalletActivity target;

  @UiThread
  public SwitchWalletActivity_ViewBinding(SwitchWalletActivity target) {
    // Delegates to the two-argument constructor with the whole window as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchWalletActivity_ViewBinding(SwitchWalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another type; the quoted field
    // name is used in that error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwitchWalletRlv = Utils.findRequiredViewAsType(source, R.id.switch_wallet_rlv, "field 'mSwitchWalletRlv'", RecyclerView.class);
    target.mSwitchLeftRlv = Utils.findRequiredViewAsType(source, R.id.switch_left_rlv, "field 'mSwitchLeftRlv'", RecyclerView.class);
    target.mSwitchIdentityRl = Utils.findRequiredViewAsType(source, R.id.switch_identity_rl, "field 'mSwitchIdentityRl'", RelativeLayout.class);
    target.mClourWalletLl = Utils.findRequiredViewAsType(source, R.id.tool_cloud_wallet_ll, "field 'mClourWalletLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchWalletActivity target = this.target;
    // unbind works once: it nulls target, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mSwitchWalletRlv = null;
    target.mSwitchLeftRlv = null;
    target.mSwitchIdentityRl = null;
    target.mClourWalletLl = null;
  }
}
