/*
 * Connects RedPacketActivity's annotated fields to views found by id under a root view. It
 * installs debounced click listeners on the cancel, open and card views, each forwarding to
 * onViewClicked. The three clickable views are kept in their own fields so unbind can remove their
 * listeners after the activity's fields are cleared. One binding can be unbound once.
 */
package com.melnetix.module.main.ui.activity.redpacket;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.wallet.core.main.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  private View cancelView;

  private View openView;

  private View bgView;

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.redpacket_cancel_iv, "field 'mRedpacketCancelIv' and method 'onViewClicked'");
    target.mRedpacketCancelIv = Utils.castView(view, R.id.redpacket_cancel_iv, "field 'mRedpacketCancelIv'", AppCompatImageView.class);
    cancelView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on open cannot start two
    // navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one step.
    target.mRedpacketNameIv = Utils.findRequiredViewAsType(source, R.id.redpacket_name_iv, "field 'mRedpacketNameIv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.redpacket_open_iv, "field 'mRedpacketOpenIv' and method 'onViewClicked'");
    target.mRedpacketOpenIv = Utils.castView(view, R.id.redpacket_open_iv, "field 'mRedpacketOpenIv'", AppCompatImageView.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.redpacket_bg_ll, "field 'mRedpacketBgLl' and method 'onViewClicked'");
    target.mRedpacketBgLl = Utils.castView(view, R.id.redpacket_bg_ll, "field 'mRedpacketBgLl'", LinearLayout.class);
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRedpacketLl = Utils.findRequiredViewAsType(source, R.id.redpacket_ll, "field 'mRedpacketLl'", LinearLayout.class);
    target.mRedpacketInfoTv = Utils.findRequiredViewAsType(source, R.id.redpacket_info_tv, "field 'mRedpacketInfoTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketActivity target = this.target;
    // A second call finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedpacketCancelIv = null;
    target.mRedpacketNameIv = null;
    target.mRedpacketOpenIv = null;
    target.mRedpacketBgLl = null;
    target.mRedpacketLl = null;
    target.mRedpacketInfoTv = null;

    // Listeners are removed so the views no longer hold references to the activity through the
    // anonymous listeners.
    cancelView.setOnClickListener(null);
    cancelView = null;
    openView.setOnClickListener(null);
    openView = null;
    bgView.setOnClickListener(null);
    bgView = null;
  }
}
