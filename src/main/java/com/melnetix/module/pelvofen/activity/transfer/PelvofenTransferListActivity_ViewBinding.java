/*
 * Binds PelvofenTransferListActivity's views by id and wires five clickable views to its
 * onViewClicked; mTranferRlv and mTranferTitleTv are bound without listeners. The constructor
 * looks everything up at once and fails on a missing id, and unbind clears the activity's fields,
 * then removes the five listeners, and refuses a second call.
 */
package com.melnetix.module.pelvofen.activity.transfer;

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

import com.wallet.core.resources.R;

public class PelvofenTransferListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the live flag.
   */
  private PelvofenTransferListActivity target;

  /**
   * One reference per clickable view, needed by unbind to detach that view's listener.
   */
  private View dismissView;

  private View contactView;

  private View walletView;

  private View qrView;

  private View searchView;

  @UiThread
  public PelvofenTransferListActivity_ViewBinding(PelvofenTransferListActivity target) {
    // Searches from the window's decor view, so it has to run after the activity's content view is
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PelvofenTransferListActivity_ViewBinding(final PelvofenTransferListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException whose message quotes this field and method, so the
    // failing binding is named.
    view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
    target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
    dismissView = view;
    // A click arriving before the previous click's posted reset is dropped, so one double tap
    // cannot finish or navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, whose id onViewClicked matches to pick an action.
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
    // Typed lookup with no listener: taps on list items are handled by the adapter's item listener
    // instead.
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
    // The search row is bound as RelativeLayout; any other view type there fails at castView.
    view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
    target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
    searchView = view;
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
    PelvofenTransferListActivity target = this.target;
    // Throws on any call after the first, since that call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClick2dismissIv = null;
    target.mTranferContactLl = null;
    target.mTranferWalletLl = null;
    target.mTranferRlv = null;
    target.mTranferQrLl = null;
    target.mTranferTitleTv = null;
    target.mSearchtokenLl = null;

    // Listeners are removed after the fields are cleared; the stored view fields keep the views
    // reachable for this.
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
