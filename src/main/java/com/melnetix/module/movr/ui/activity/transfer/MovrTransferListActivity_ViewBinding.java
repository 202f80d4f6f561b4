/*
 * Connects the transfer list sheet's seven views to the activity's fields and sends clicks on five
 * of them to onViewClicked, which picks the action by view id. Every lookup is required, so a
 * missing id or a wrong type throws while the binding is built. The clickable views are also kept
 * here so that unbind, which may run only once, can detach their listeners after it clears the
 * activity's fields.
 */
package com.melnetix.module.movr.ui.activity.transfer;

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

import movr.res.R;

public class MovrTransferListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, where null marks a binding that was already
   * released.
   */
  private MovrTransferListActivity target;

  private View viewClick2dismissIv;

  private View viewTranferWalletLl;

  private View viewTranferContactLl;

  private View viewTranferQrLl;

  private View viewSearchtokenLl;

  @UiThread
  public MovrTransferListActivity_ViewBinding(MovrTransferListActivity target) {
    // Searches the whole decor view, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovrTransferListActivity_ViewBinding(final MovrTransferListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
    target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
    viewClick2dismissIv = view;
    // Each clickable view gets its own debounced listener, but all of them call the one
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
    target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
    viewTranferContactLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
    target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
    viewTranferWalletLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The list and the title are bound without click handling; the activity sets up the list's
    // adapter and item clicks itself.
    target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
    target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
    viewTranferQrLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
    // Bound as a RelativeLayout, unlike the other clickable containers, to match the activity's
    // field type.
    target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
    viewSearchtokenLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovrTransferListActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners are removed, and the saved view references keep that
    // second step possible.
    target.mClick2dismissIv = null;
    target.mTranferContactLl = null;
    target.mTranferWalletLl = null;
    target.mTranferRlv = null;
    target.mTranferQrLl = null;
    target.mTranferTitleTv = null;
    target.mSearchtokenLl = null;

    // Removing the listeners drops their hold on the activity through the captured target.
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
