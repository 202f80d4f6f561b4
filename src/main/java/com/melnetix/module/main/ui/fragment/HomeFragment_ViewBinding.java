/*
 * Binds HomeFragment's toolbar and header views from an inflated view tree and clears them again.
 * The constructor finds each view by id, casts it to the field's type and stores it on the
 * fragment. Three of the views also get a debouncing click listener that forwards to
 * onViewClicked, and this class keeps those three so unbind can detach their listeners. unbind may
 * run only once, and after it the fragment's bound fields are null.
 */
package com.melnetix.module.main.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.tablayout.CommonTabLayout;

import app.wallet.core.resources.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is also how a second unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View walletIconView;

  private View walletNameView;

  private View walletMenuView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_wallet_icon_iv, "field 'mToolbarWalletIconIv' and method 'onViewClicked'");
    target.mToolbarWalletIconIv = Utils.castView(view, R.id.toolbar_wallet_icon_iv, "field 'mToolbarWalletIconIv'", AppCompatImageView.class);
    walletIconView = view;
    // The debouncing listener suppresses repeat clicks that arrive in quick succession, so one tap
    // leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share onViewClicked, which receives the clicked view and so
        // can tell them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_wallet_name_tv, "field 'mToolbarWalletNameTv' and method 'onViewClicked'");
    target.mToolbarWalletNameTv = Utils.castView(view, R.id.toolbar_wallet_name_tv, "field 'mToolbarWalletNameTv'", AppCompatTextView.class);
    walletNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_wqllet_menu_iv, "field 'mToolbarWqlletMenuIv' and method 'onViewClicked'");
    target.mToolbarWqlletMenuIv = Utils.castView(view, R.id.toolbar_wqllet_menu_iv, "field 'mToolbarWqlletMenuIv'", AppCompatImageView.class);
    walletMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining six views get no listener, so a combined lookup and cast is enough; a view of
    // the wrong type throws here.
    target.mToolbarWalletVerifyTv = Utils.findRequiredViewAsType(source, R.id.toolbar_wallet_verify_tv, "field 'mToolbarWalletVerifyTv'", AppCompatImageView.class);
    target.mSwitchEntLogoTv = Utils.findRequiredViewAsType(source, R.id.switch_ent_logo_tv, "field 'mSwitchEntLogoTv'", AppCompatTextView.class);
    target.mToolbarHardwareWalletIv = Utils.findRequiredViewAsType(source, R.id.toolbar_hardware_wallet_iv, "field 'mToolbarHardwareWalletIv'", AppCompatImageView.class);
    target.mWalletHeaderFl = Utils.findRequiredViewAsType(source, R.id.home_wallet_header_fl, "field 'mWalletHeaderFl'", FrameLayout.class);
    target.mHomeWalletViewPager = Utils.findRequiredViewAsType(source, R.id.home_wallet_viewPager, "field 'mHomeWalletViewPager'", ViewPager.class);
    target.mHomeWalletCtl = Utils.findRequiredViewAsType(source, R.id.home_wallet_ctl, "field 'mHomeWalletCtl'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above rejects any later call.
    this.target = null;

    target.mToolbarWalletIconIv = null;
    target.mToolbarWalletNameTv = null;
    target.mToolbarWqlletMenuIv = null;
    target.mToolbarWalletVerifyTv = null;
    target.mSwitchEntLogoTv = null;
    target.mToolbarHardwareWalletIv = null;
    target.mWalletHeaderFl = null;
    target.mHomeWalletViewPager = null;
    target.mHomeWalletCtl = null;

    // Each listener captures the fragment, so it is removed from its view; otherwise a view that
    // outlives the binding would keep the fragment reachable.
    walletIconView.setOnClickListener(null);
    walletIconView = null;
    walletNameView.setOnClickListener(null);
    walletNameView = null;
    walletMenuView.setOnClickListener(null);
    walletMenuView = null;
  }
}
