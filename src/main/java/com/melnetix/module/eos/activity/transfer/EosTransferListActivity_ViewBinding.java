/*
 * Connects EosTransferListActivity's views to its fields and sends clicks to its onViewClicked.
 * Five views get click listeners: dismiss, contact, wallet, QR and search. The activity tells them
 * apart by id. The recycler view, title and address text are only bound. Each clickable view is
 * also kept in a private field so unbind can remove its listener. unbind can run once, and a
 * second call throws IllegalStateException.
 */
package com.melnetix.module.eos.activity.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.core.res.R;

public class EosTransferListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is the signal that the bindings are already cleared.
   */
  private EosTransferListActivity target;

  /**
   * Stored apart from target.mClick2dismissIv so its listener can be removed after the target's
   * field is nulled; the next four fields serve the other clickable views the same way.
   */
  private View click2dismissIvView;

  private View tranferContactLlView;

  private View tranferWalletLlView;

  private View tranferQrLlView;

  private View searchtokenLlView;

  @UiThread
  public EosTransferListActivity_ViewBinding(EosTransferListActivity target) {
    // Looks views up under the decor view, so the activity's layout must already be set or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EosTransferListActivity_ViewBinding(final EosTransferListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent; castView then checks that
    // the view is an AppCompatImageView before the field is set.
    view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
    target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
    click2dismissIvView = view;
    // The debouncing listener ignores repeat taps until the main thread resets it, so a double tap
    // on dismiss calls finish() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
    target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
    tranferContactLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
    target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
    tranferWalletLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; row taps are handled by the adapter that the activity sets in
    // initViews.
    target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
    target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
    tranferQrLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
    target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
    searchtokenLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTransferAddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_address_tv, "field 'mTransferAddressTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EosTransferListActivity target = this.target;
    // Prevents a second unbind from calling setOnClickListener on view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references; the views themselves still
    // hold listeners until the lines below.
    target.mClick2dismissIv = null;
    target.mTranferContactLl = null;
    target.mTranferWalletLl = null;
    target.mTranferRlv = null;
    target.mTranferQrLl = null;
    target.mTranferTitleTv = null;
    target.mSearchtokenLl = null;
    target.mTransferAddressTv = null;

    // Removes each anonymous listener, which captured target, so views that outlive the binding do
    // not keep the activity reachable.
    click2dismissIvView.setOnClickListener(null);
    click2dismissIvView = null;
    tranferContactLlView.setOnClickListener(null);
    tranferContactLlView = null;
    tranferWalletLlView.setOnClickListener(null);
    tranferWalletLlView = null;
    tranferQrLlView.setOnClickListener(null);
    tranferQrLlView = null;
    searchtokenLlView.setOnClickListener(null);
    searchtokenLlView = null;
  }
}
