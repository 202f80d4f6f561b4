/*
 * Binds eight view fields of WebViewClientActivity by id and clears them again on unbind; no click
 * listeners are attached here. Each lookup fails at once, naming the field, if the view is missing
 * or has another type. unbind can run once, because it drops its target reference first and a
 * second call throws IllegalStateException.
 */
package com.melnetix.module.main.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.kit.core.main.R;

public class WebViewClientActivity_ViewBinding implements Unbinder {
  private WebViewClientActivity target;

  @UiThread
  public WebViewClientActivity_ViewBinding(WebViewClientActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewClientActivity_ViewBinding(WebViewClientActivity target, View source) {
    this.target = target;

    target.mWebviewFl = Utils.findRequiredViewAsType(source, R.id.webview_fl, "field 'mWebviewFl'", FrameLayout.class);
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    // The toolbar_add_iv view is assigned to the mToolbarMore field.
    target.mToolbarMore = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarMore'", AppCompatImageView.class);
    target.mToolbarCloseIv = Utils.findRequiredViewAsType(source, R.id.toolbar_close_iv, "field 'mToolbarCloseIv'", AppCompatImageView.class);
    target.mWebViewProgressBar = Utils.findRequiredViewAsType(source, R.id.webViewProgressBar, "field 'mWebViewProgressBar'", ProgressBar.class);
    target.mToolbarBackIv = Utils.findRequiredViewAsType(source, R.id.toolbar_back_iv, "field 'mToolbarBackIv'", AppCompatImageView.class);
    target.mWebViewTopRl = Utils.findRequiredViewAsType(source, R.id.webview_top_rl, "field 'mWebViewTopRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind is caught by the check above.
    this.target = null;

    target.mWebviewFl = null;
    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbarMore = null;
    target.mToolbarCloseIv = null;
    target.mWebViewProgressBar = null;
    target.mToolbarBackIv = null;
    target.mWebViewTopRl = null;
  }
}
