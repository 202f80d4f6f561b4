/*
 * Binds NoWalletActivity's six view fields and sends clicks on four of them to onViewClicked. For
 * each clickable view it finds the view once, casts it to the field type, and stores it in view1
 * to view4 so that unbind can remove its listener later. Each listener is a
 * DebouncingOnClickListener. The pager and the indicator are bound without a listener. unbind
 * clears the fields, removes the four listeners, and throws IllegalStateException on a second
 * call.
 */
package com.melnetix.module.main.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.view.ViewPagerIndicator;

import v.wallet.core.main.R;

public class NoWalletActivity_ViewBinding implements Unbinder {
  private NoWalletActivity target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public NoWalletActivity_ViewBinding(NoWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoWalletActivity_ViewBinding(final NoWalletActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps so the same View object can also be given the
    // click listener. The message names both the field and the method for a failed lookup.
    view = Utils.findRequiredView(source, R.id.language_tv, "field 'mLanguageTv' and method 'onViewClicked'");
    target.mLanguageTv = Utils.castView(view, R.id.language_tv, "field 'mLanguageTv'", AppCompatTextView.class);
    view1 = view;
    // The debouncing listener drops a click that comes while an earlier one is still pending, so
    // quick taps do not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_iv, "field 'mQuestionIv' and method 'onViewClicked'");
    target.mQuestionIv = Utils.castView(view, R.id.question_iv, "field 'mQuestionIv'", AppCompatImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two views have no click handling, so they need no stored view or listener.
    target.mNoWalletViewpager = Utils.findRequiredViewAsType(source, R.id.no_wallet_viewpager, "field 'mNoWalletViewpager'", ViewPager.class);
    target.mAccountIndicator = Utils.findRequiredViewAsType(source, R.id.account_indicator, "field 'mAccountIndicator'", ViewPagerIndicator.class);
    view = Utils.findRequiredView(source, R.id.cloud_wallet_ll, "field 'mCloudWalletLl' and method 'onViewClicked'");
    target.mCloudWalletLl = Utils.castView(view, R.id.cloud_wallet_ll, "field 'mCloudWalletLl'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.math_identity_ll, "field 'mMathIdentityLl' and method 'onViewClicked'");
    target.mMathIdentityLl = Utils.castView(view, R.id.math_identity_ll, "field 'mMathIdentityLl'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check.
    this.target = null;

    target.mLanguageTv = null;
    target.mQuestionIv = null;
    target.mNoWalletViewpager = null;
    target.mAccountIndicator = null;
    target.mCloudWalletLl = null;
    target.mMathIdentityLl = null;

    // Removing the listeners stops a late click from calling onViewClicked on the unbound
    // activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
