/*
 * Connects BtcTransferListActivity's view fields to views in its layout and routes clicks on five
 * of them to onViewClicked. The constructor looks up each id and casts the view to its field's
 * type. For each clickable view it keeps a private reference and installs a debouncing listener.
 * unbind undoes all of this by nulling the activity's fields and removing the listeners, and it
 * may run only once.
 */
package com.melnetix.module.btc.ui.activity.transferlist;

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

import com.melnetix.module.btc.R;

public class BtcTransferListActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; unbind sets it to null, which marks the
   * bindings as already cleared.
   */
  private BtcTransferListActivity target;

  /**
   * These fields hold the clickable views only so unbind can remove their listeners later.
   */
  private View view2131427593;

  private View view2131428382;

  private View view2131428386;

  private View view2131428383;

  private View view2131428207;

  @UiThread
  public BtcTransferListActivity_ViewBinding(BtcTransferListActivity target) {
    // With no explicit root, ids are searched under the window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BtcTransferListActivity_ViewBinding(final BtcTransferListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, using the description string to name the field
    // and method in the error.
    view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
    target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
    view2131427593 = view;
    // The debouncing listener ignores a click that follows too closely on a previous one, so a
    // double tap cannot call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferCBtcactLl' and method 'onViewClicked'");
    target.mTranferCBtcactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferCBtcactLl'", LinearLayout.class);
    view2131428382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
    target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
    view2131428386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the title are bound without a listener, so no extra reference is kept for them.
    target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
    target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
    view2131428383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
    target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
    view2131428207 = view;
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
    BtcTransferListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClick2dismissIv = null;
    target.mTranferCBtcactLl = null;
    target.mTranferWalletLl = null;
    target.mTranferRlv = null;
    target.mTranferQrLl = null;
    target.mTranferTitleTv = null;
    target.mSearchtokenLl = null;

    // Clearing the listeners removes the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view2131427593.setOnClickListener(null);
    view2131427593 = null;
    view2131428382.setOnClickListener(null);
    view2131428382 = null;
    view2131428386.setOnClickListener(null);
    view2131428386 = null;
    view2131428383.setOnClickListener(null);
    view2131428383 = null;
    view2131428207.setOnClickListener(null);
    view2131428207 = null;
  }
}
