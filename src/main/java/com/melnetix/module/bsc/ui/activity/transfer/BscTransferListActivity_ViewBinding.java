/*
 * Binds BscTransferListActivity's views and click listeners with Butter Knife. Five clickable
 * views are looked up, cast to their field types and given a debouncing listener that calls
 * onViewClicked: the dismiss icon, the contact, wallet and QR rows, and the search bar. The
 * recycler view and the title are bound without listeners. The clickable views are also kept here,
 * so unbind can null the seven fields and then detach each listener exactly once.
 */
package com.melnetix.module.bsc.ui.activity.transfer;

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

public class BscTransferListActivity_ViewBinding implements Unbinder {
  private BscTransferListActivity target;

  /**
   * Holds the dismiss icon; the next four fields hold the contact row, wallet row, QR row and
   * search bar for listener removal in unbind.
   */
  private View view2131427577;

  private View view2131428380;

  private View view2131428384;

  private View view2131428381;

  private View view2131428205;

  @UiThread
  public BscTransferListActivity_ViewBinding(BscTransferListActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BscTransferListActivity_ViewBinding(final BscTransferListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws here, and the quoted text names the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
    target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
    view2131427577 = view;
    // Debouncing drops a repeat click fired before the previous one is processed; the shared
    // handler then branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
    target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
    view2131428380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
    target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
    view2131428384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener, because the activity sets its own adapter and item click
    // handling on it.
    target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
    target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
    view2131428381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
    target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
    view2131428205 = view;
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
    BscTransferListActivity target = this.target;
    // Clearing target below makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClick2dismissIv = null;
    target.mTranferContactLl = null;
    target.mTranferWalletLl = null;
    target.mTranferRlv = null;
    target.mTranferQrLl = null;
    target.mTranferTitleTv = null;
    target.mSearchtokenLl = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // activity reachable after unbind.
    view2131427577.setOnClickListener(null);
    view2131427577 = null;
    view2131428380.setOnClickListener(null);
    view2131428380 = null;
    view2131428384.setOnClickListener(null);
    view2131428384 = null;
    view2131428381.setOnClickListener(null);
    view2131428381 = null;
    view2131428205.setOnClickListener(null);
    view2131428205 = null;
  }
}
