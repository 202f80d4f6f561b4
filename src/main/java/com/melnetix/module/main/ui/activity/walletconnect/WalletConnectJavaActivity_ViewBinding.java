/*
 * Looks up the activity's seven view fields by id under a root view, casts each to its declared
 * type, and sets them back to null on unbind. The one-argument constructor uses the window's decor
 * view as that root, so it needs the layout already set. findRequiredViewAsType throws when an id
 * is missing or has another type, naming the field in the message. The fields are package-private
 * so they can be assigned from here.
 */
package com.melnetix.module.main.ui.activity.walletconnect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.core.res.R;

public class WalletConnectJavaActivity_ViewBinding implements Unbinder {
  private WalletConnectJavaActivity activity;

  @UiThread
  public WalletConnectJavaActivity_ViewBinding(WalletConnectJavaActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WalletConnectJavaActivity_ViewBinding(WalletConnectJavaActivity activity, View source) {
    this.activity = activity;

    activity.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mDappiconIv = Utils.findRequiredViewAsType(source, R.id.dappicon_iv, "field 'mDappiconIv'", AppCompatImageView.class);
    activity.mDappnameTv = Utils.findRequiredViewAsType(source, R.id.dappname_tv, "field 'mDappnameTv'", AppCompatTextView.class);
    activity.mDappdecTv = Utils.findRequiredViewAsType(source, R.id.dappdec_tv, "field 'mDappdecTv'", AppCompatTextView.class);
    activity.mDapploginBtn = Utils.findRequiredViewAsType(source, R.id.dapplogin_btn, "field 'mDapploginBtn'", AppCompatButton.class);
    activity.mDappcancleBtn = Utils.findRequiredViewAsType(source, R.id.dappcancle_btn, "field 'mDappcancleBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletConnectJavaActivity activity = this.activity;
    // unbind works once; a second call throws because the activity reference is already gone.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding keeps no hold on the activity
    // afterwards.
    this.activity = null;

    activity.mToolbarTitleTv = null;
    activity.mToolbar = null;
    activity.mDappiconIv = null;
    activity.mDappnameTv = null;
    activity.mDappdecTv = null;
    activity.mDapploginBtn = null;
    activity.mDappcancleBtn = null;
  }
}
