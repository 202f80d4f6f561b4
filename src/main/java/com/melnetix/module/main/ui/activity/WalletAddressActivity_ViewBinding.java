/*
 * Binds WalletAddressActivity's seven view fields to views found by id and routes clicks on the
 * dismiss image and the copy button to its onViewClicked method. Construction fails if a required
 * view is missing or has the wrong type. It keeps references to the two clickable views so unbind
 * can detach their listeners. unbind works once: it drops its target reference, nulls every field
 * and listener, and throws IllegalStateException if called again.
 */
package com.melnetix.module.main.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import app.kit.core.main.R;

public class WalletAddressActivity_ViewBinding implements Unbinder {
  private WalletAddressActivity target;

  private View click2dismissView;

  private View copyAddressView;

  @UiThread
  public WalletAddressActivity_ViewBinding(WalletAddressActivity target) {
    // Searches the whole window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletAddressActivity_ViewBinding(final WalletAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
    target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
    // Kept only so unbind can remove this view's listener.
    click2dismissView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mWalletaddressTv = Utils.findRequiredViewAsType(source, R.id.walletaddress_tv, "field 'mWalletaddressTv'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.copy_address_btn, "field 'mCopyAddressBtn' and method 'onViewClicked'");
    target.mCopyAddressBtn = Utils.castView(view, R.id.copy_address_btn, "field 'mCopyAddressBtn'", AppCompatButton.class);
    // Kept for the same reason as click2dismissView.
    copyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mWalletQrIv = Utils.findRequiredViewAsType(source, R.id.wallet_qr_iv, "field 'mWalletQrIv'", AppCompatImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", AppCompatTextView.class);
    target.mTitleQrTv = Utils.findRequiredViewAsType(source, R.id.title_qr_tv, "field 'mTitleQrTv'", AppCompatTextView.class);
    target.mMarqueeview = Utils.findRequiredViewAsType(source, R.id.marqueeview_tv, "field 'mMarqueeview'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the exception above.
    this.target = null;

    target.mClick2dismissIv = null;
    target.mWalletaddressTv = null;
    target.mCopyAddressBtn = null;
    target.mWalletQrIv = null;
    target.mTitleTv = null;
    target.mTitleQrTv = null;
    target.mMarqueeview = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it.
    click2dismissView.setOnClickListener(null);
    click2dismissView = null;
    copyAddressView.setOnClickListener(null);
    copyAddressView = null;
  }
}
