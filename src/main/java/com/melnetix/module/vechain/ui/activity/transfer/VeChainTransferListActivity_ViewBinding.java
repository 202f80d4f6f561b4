/*
 * Binds the transfer-list activity's seven view fields to views under a root view and sends clicks
 * on five of them to its onViewClicked, which branches by id. Every lookup is required, so a
 * missing id or a wrong view type fails at construction. unbind nulls the fields, removes the five
 * listeners and refuses a second call.
 */
package com.melnetix.module.vechain.ui.activity.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VeChainTransferListActivity_ViewBinding implements Unbinder {
  private VeChainTransferListActivity target;

  /**
   * The five clickable views are stored apart from the activity fields so unbind can still clear
   * their listeners.
   */
  private View viewClick2dismissIv;

  private View viewTranferContactLl;

  private View viewTranferWalletLl;

  private View viewTranferQrLl;

  private View viewSearchtokenLl;

  @UiThread
  public VeChainTransferListActivity_ViewBinding(VeChainTransferListActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VeChainTransferListActivity_ViewBinding(final VeChainTransferListActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up untyped first, then cast with the field name in the error, so a type mismatch
    // names the field.
    view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
    target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
    viewClick2dismissIv = view;
    // Debouncing drops a click that follows another before the main-thread re-enable has run, and
    // this holds across all of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
    target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
    viewTranferContactLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
    target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
    viewTranferWalletLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler view and the title only get fields; no listener is set on them.
    target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
    target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
    viewTranferQrLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
    target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
    viewSearchtokenLl = view;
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
    VeChainTransferListActivity target = this.target;
    // Throws on a second call; target doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClick2dismissIv = null;
    target.mTranferContactLl = null;
    target.mTranferWalletLl = null;
    target.mTranferRlv = null;
    target.mTranferQrLl = null;
    target.mTranferTitleTv = null;
    target.mSearchtokenLl = null;

    // Detaches each listener so the views stop referencing the activity through target.
    viewClick2dismissIv.setOnClickListener(null);
    viewClick2dismissIv = null;
    viewTranferContactLl.setOnClickListener(null);
    viewTranferContactLl = null;
    viewTranferWalletLl.setOnClickListener(null);
    viewTranferWalletLl = null;
    viewTranferQrLl.setOnClickListener(null);
    viewTranferQrLl = null;
    viewSearchtokenLl.setOnClickListener(null);
    viewSearchtokenLl = null;
  }
}
