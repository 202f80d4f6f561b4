package com.melnetix.module.main.ui.activity.simplewallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.module.main.R;

/**
 * Binds the views of SimpleWalletLoginActivity and wires the click on dappcancle_btn. Call unbind
 * once the views are gone.
 */
public class SimpleWalletLoginActivity_ViewBinding implements Unbinder {
  private SimpleWalletLoginActivity target;

  private View cancelView;

  @UiThread
  public SimpleWalletLoginActivity_ViewBinding(SimpleWalletLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleWalletLoginActivity_ViewBinding(final SimpleWalletLoginActivity target, View source) {
    this.target = target;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    View view = Utils.findRequiredView(source, R.id.dappcancle_btn, "field 'mDappcancleBtn' and method 'onViewClicked'");
    target.mDappcancleBtn = Utils.castView(view, R.id.dappcancle_btn, "field 'mDappcancleBtn'", AppCompatButton.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mDappdecTv = Utils.findRequiredViewAsType(source, R.id.dappdec_tv, "field 'mDappdecTv'", AppCompatTextView.class);
    target.mDappiconIv = Utils.findRequiredViewAsType(source, R.id.dappicon_iv, "field 'mDappiconIv'", AppCompatImageView.class);
    target.mDappnameTv = Utils.findRequiredViewAsType(source, R.id.dappname_tv, "field 'mDappnameTv'", AppCompatTextView.class);
    target.mDapploginBtn = Utils.findRequiredViewAsType(source, R.id.daplogin_btn, "field 'mDapploginBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleWalletLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitleTv = null;
    target.mDappcancleBtn = null;
    target.mDappdecTv = null;
    target.mDappiconIv = null;
    target.mDappnameTv = null;
    target.mDapploginBtn = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
