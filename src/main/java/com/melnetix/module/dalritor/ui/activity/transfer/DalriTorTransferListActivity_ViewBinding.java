/*
 * Finds the five clickable controls, the recent-transfer list and its title for
 * DalriTorTransferListActivity in a layout, and stores them in the activity's fields. Every click
 * is routed to the activity's onViewClicked. unbind clears the fields and removes the five
 * listeners once; calling it again throws IllegalStateException.
 */
package com.melnetix.module.dalritor.ui.activity.transfer;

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

import vendor.kit.common.res.R;

public class DalriTorTransferListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it to mark the binding as cleared.
   */
  private DalriTorTransferListActivity target;

  /**
   * These five fields keep each clickable view uncast. unbind can then remove its listener after
   * it has already nulled the activity's typed fields.
   */
  private View clickDismissView;

  private View contactView;

  private View walletView;

  private View qrView;

  private View searchTokenView;

  @UiThread
  public DalriTorTransferListActivity_ViewBinding(DalriTorTransferListActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DalriTorTransferListActivity_ViewBinding(final DalriTorTransferListActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a wrong view class throws
    // IllegalStateException at bind time, naming the field from the quoted text.
    view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
    target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
    clickDismissView = view;
    // All five listeners forward to one onViewClicked, which tells them apart by view id. The
    // debouncing wrapper shares one enabled flag across all debounced views, so a click on one
    // blocks a near-simultaneous click on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
    target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
    target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and its title take no clicks, so they are bound without a saved view.
    target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
    target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
    qrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
    target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
    searchTokenView = view;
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
    DalriTorTransferListActivity target = this.target;
    // Fails on a second call because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClick2dismissIv = null;
    target.mTranferContactLl = null;
    target.mTranferWalletLl = null;
    target.mTranferRlv = null;
    target.mTranferQrLl = null;
    target.mTranferTitleTv = null;
    target.mSearchtokenLl = null;

    // Listeners are removed through the saved views because the activity's fields were already
    // nulled just above.
    clickDismissView.setOnClickListener(null);
    clickDismissView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    qrView.setOnClickListener(null);
    qrView = null;
    searchTokenView.setOnClickListener(null);
    searchTokenView = null;
  }
}
