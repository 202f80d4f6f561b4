/*
 * Connects a NeoTransferListActivity to seven views of its layout. Five of them get a debouncing
 * listener that sends clicks to onViewClicked: the dismiss image and the contact, wallet, QR and
 * search-token tiles. The recycler view and the title text are only assigned. Each clickable view
 * is also kept in a field of this binding, so unbind can detach its listener after clearing the
 * activity fields; unbind works once and throws on a second call.
 */
package com.melnetix.module.neo.ui.activity.neotransfer;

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

import app.res.R;

public class NeoTransferListActivity_ViewBinding implements Unbinder {

  private NeoTransferListActivity target;

  private View clickToDismissView;
  private View contactLlView;
  private View walletLlView;
  private View qrLlView;
  private View searchTokenLlView;

  @UiThread
  public NeoTransferListActivity_ViewBinding(NeoTransferListActivity target) {
    // The decor view is the lookup root, so every bound id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeoTransferListActivity_ViewBinding(final NeoTransferListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the cast on the next line also throws if
    // the view is not an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
    target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
    clickToDismissView = view;
    // Every listener here goes to the one onViewClicked, which tells views apart by id, so the ids
    // bound here must match the ones it checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
    target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
    contactLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
    target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
    walletLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound with no listener, since row taps are handled by the adapter the activity sets up.
    target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
    target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
    qrLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
    target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
    searchTokenLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NeoTransferListActivity target = this.target;
    // target is the only record that the views are bound; once it is null, unbind cannot run
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClick2dismissIv = null;
    target.mTranferContactLl = null;
    target.mTranferWalletLl = null;
    target.mTranferRlv = null;
    target.mTranferQrLl = null;
    target.mTranferTitleTv = null;
    target.mSearchtokenLl = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity through the final
    // target parameter.
    clickToDismissView.setOnClickListener(null);
    clickToDismissView = null;
    contactLlView.setOnClickListener(null);
    contactLlView = null;
    walletLlView.setOnClickListener(null);
    walletLlView = null;
    qrLlView.setOnClickListener(null);
    qrLlView = null;
    searchTokenLlView.setOnClickListener(null);
    searchTokenLlView = null;
  }
}
