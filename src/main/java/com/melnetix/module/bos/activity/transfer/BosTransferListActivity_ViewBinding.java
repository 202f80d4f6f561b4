/*
 * Binds BosTransferListActivity's eight view fields by id under a root view and sends clicks on
 * five of them, the dismiss, contact, wallet, QR and search views, to the activity's onViewClicked
 * through debouncing listeners. The clickable views are also kept here so unbind can detach their
 * listeners after the activity's fields are nulled. The binding holds the activity until unbind,
 * which can run once; a second call throws IllegalStateException.
 */
package com.melnetix.module.bos.activity.transfer;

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

import wallet.core.base.res.R;

public class BosTransferListActivity_ViewBinding implements Unbinder {
  private BosTransferListActivity target;

  /**
   * This and the next four fields hold the views that got listeners, in the order they are bound
   * below.
   */
  private View click2dismissView;

  private View tranferContactView;

  private View tranferWalletView;

  private View tranferQrView;

  private View searchtokenView;

  @UiThread
  public BosTransferListActivity_ViewBinding(BosTransferListActivity target) {
    // Searches from the window's decor view, so the layout must already be in the window when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BosTransferListActivity_ViewBinding(final BosTransferListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing; castView then
    // checks the class, so for example the search row must be a RelativeLayout, unlike the
    // LinearLayout rows.
    view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
    target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
    click2dismissView = view;
    // Each click is debounced and forwarded; the activity's onViewClicked picks the action from
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
    target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
    tranferContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
    target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
    tranferWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler view and the two text views get no listener, so none of them is kept among the
    // saved views.
    target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
    target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
    tranferQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
    target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
    searchtokenView = view;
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
    BosTransferListActivity target = this.target;
    // A second unbind throws; target is copied to a local first because the field is nulled before
    // the activity's fields are cleared.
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

    // Listeners are removed through the saved views because the activity's fields were nulled
    // above; each listener captures target, so detaching them stops the views from keeping the
    // activity reachable.
    click2dismissView.setOnClickListener(null);
    click2dismissView = null;
    tranferContactView.setOnClickListener(null);
    tranferContactView = null;
    tranferWalletView.setOnClickListener(null);
    tranferWalletView = null;
    tranferQrView.setOnClickListener(null);
    tranferQrView = null;
    searchtokenView.setOnClickListener(null);
    searchtokenView = null;
  }
}
