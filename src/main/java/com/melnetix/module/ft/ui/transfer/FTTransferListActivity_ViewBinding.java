/*
 * Binds the transfer list activity's eight views by id, five of which send clicks to its
 * onViewClicked. The constructor stores each view in the activity's field and keeps the five
 * clickable ones privately so unbind can remove their listeners. unbind nulls all eight fields and
 * those listeners, and throws if the bindings are already cleared.
 */
package com.melnetix.module.ft.ui.transfer;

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

import app.core.common.res.R;

public class FTTransferListActivity_ViewBinding implements Unbinder {
  private FTTransferListActivity target;

  /**
   * These five fields exist only so unbind can detach the listeners, because the activity's own
   * fields are nulled first.
   */
  private View dismissView;

  private View contactView;

  private View walletView;

  private View qrView;

  private View searchView;

  @UiThread
  public FTTransferListActivity_ViewBinding(FTTransferListActivity target) {
    // Searches the whole window by using its decor view as root, so this needs the content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FTTransferListActivity_ViewBinding(final FTTransferListActivity target, View source) {
    this.target = target;

    View view;
    // The error message names both the field and onViewClicked, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
    target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
    dismissView = view;
    // The debouncing listener collapses rapid repeated taps. For example, a double tap on dismiss
    // calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view here calls the same onViewClicked, which picks the action by the
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
    target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
    target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The recycler view gets no listener here. Its rows are handled by the adapter's item-click
    // listener set in initViews.
    target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
    target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
    qrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
    target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last required lookup. If any earlier one throws, the fields and listeners set before it
    // stay in place.
    target.mTransferAddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_address_tv, "field 'mTransferAddressTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FTTransferListActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClick2dismissIv = null;
    target.mTranferContactLl = null;
    target.mTranferWalletLl = null;
    target.mTranferRlv = null;
    target.mTranferQrLl = null;
    target.mTranferTitleTv = null;
    target.mSearchtokenLl = null;
    target.mTransferAddressTv = null;

    // Clearing each listener breaks the path from the views back into the activity through the
    // anonymous listener classes.
    dismissView.setOnClickListener(null);
    dismissView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    qrView.setOnClickListener(null);
    qrView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
