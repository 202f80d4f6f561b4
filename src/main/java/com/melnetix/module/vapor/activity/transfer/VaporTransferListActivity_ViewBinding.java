/*
 * Binds the seven view fields of the transfer list screen and connects the five clickable ones to
 * VaporTransferListActivity.onViewClicked, then reverses this in unbind. Each clickable view is
 * also stored in a numbered field, so its listener can be removed after the target's fields are
 * cleared. The required lookups throw when an id is missing from the layout or has another view
 * type.
 */
package com.melnetix.module.vapor.activity.transfer;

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

public class VaporTransferListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private VaporTransferListActivity target;

  /**
   * The numbered fields hold the five click sources in binding order: dismiss icon, contact row,
   * wallet row, QR row and search row.
   */
  private View view2131427577;

  private View view2131428365;

  private View view2131428369;

  private View view2131428366;

  private View view2131428190;

  @UiThread
  public VaporTransferListActivity_ViewBinding(VaporTransferListActivity target) {
    // Searches the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VaporTransferListActivity_ViewBinding(final VaporTransferListActivity target, View source
  ) {
    this.target = target;

    View view;
    // findRequiredView only checks that the view exists; castView then checks its type, so the
    // stored view and the typed field are the same object.
    view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
    target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
    view2131427577 = view;
    // Every listener forwards to the same onViewClicked, which branches on the view's id; the
    // debouncing listener drops repeat taps that come before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
    target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
    view2131428365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
    target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
    view2131428369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler and the title get no listener, so unbind only sets them to null.
    target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
    target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
    view2131428366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
    target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
    view2131428190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VaporTransferListActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClick2dismissIv = null;
    target.mTranferContactLl = null;
    target.mTranferWalletLl = null;
    target.mTranferRlv = null;
    target.mTranferQrLl = null;
    target.mTranferTitleTv = null;
    target.mSearchtokenLl = null;

    // The listeners are cleared through the saved views, since the target's fields are already
    // null here.
    view2131427577.setOnClickListener(null);
    view2131427577 = null;
    view2131428365.setOnClickListener(null);
    view2131428365 = null;
    view2131428369.setOnClickListener(null);
    view2131428369 = null;
    view2131428366.setOnClickListener(null);
    view2131428366 = null;
    view2131428190.setOnClickListener(null);
    view2131428190 = null;
  }
}
