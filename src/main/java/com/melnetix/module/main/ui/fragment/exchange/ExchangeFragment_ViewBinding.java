/*
 * Binds the six tab views of ExchangeFragment by ID when the view is created and clears them again
 * on unbind.
 */
package com.melnetix.module.main.ui.fragment.exchange;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.R;

public class ExchangeFragment_ViewBinding implements Unbinder {
  private ExchangeFragment target;

  @UiThread
  public ExchangeFragment_ViewBinding(ExchangeFragment target, View source) {
    this.target = target;

    target.mExchangeTitleTv = Utils.findRequiredViewAsType(source, R.id.exchange_exchang_title_tv, "field 'mExchangeTitleTv'", AppCompatTextView.class);
    target.mExchangeImageView = Utils.findRequiredViewAsType(source, R.id.exchange_exchang_iv, "field 'mExchangeImageView'", AppCompatImageView.class);
    target.mExchangeRl = Utils.findRequiredViewAsType(source, R.id.exchange_exchange_rl, "field 'mExchangeRl'", RelativeLayout.class);
    target.mSwftTitleTv = Utils.findRequiredViewAsType(source, R.id.exchange_swft_title_tv, "field 'mSwftTitleTv'", AppCompatTextView.class);
    target.mSwftImageView = Utils.findRequiredViewAsType(source, R.id.exchange_swft_iv, "field 'mSwftImageView'", AppCompatImageView.class);
    target.mSwftRl = Utils.findRequiredViewAsType(source, R.id.exchange_swft_rl, "field 'mSwftRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is cleared on the first call. The fields are nulled so
    // the fragment keeps no references to its destroyed views.
    ExchangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExchangeTitleTv = null;
    target.mExchangeImageView = null;
    target.mExchangeRl = null;
    target.mSwftTitleTv = null;
    target.mSwftImageView = null;
    target.mSwftRl = null;
  }
}
