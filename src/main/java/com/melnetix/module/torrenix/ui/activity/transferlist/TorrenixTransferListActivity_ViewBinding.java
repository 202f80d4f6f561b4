/*
 * Binds `TorrenixTransferListActivity`'s view fields to views found by id under a root view. The
 * five clickable views get debounced listeners that all forward to `onViewClicked`. Those five
 * views are also kept here so that `unbind` can later remove their listeners. `unbind` clears the
 * activity's fields and this binding's own references, and can succeed only once.
 */
package com.melnetix.module.torrenix.ui.activity.transferlist;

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

import com.melnetix.module.torrenix.R;

public class TorrenixTransferListActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound-state flag: non-null while bound, set to null by `unbind`.
   */
  private TorrenixTransferListActivity target;

  private View viewClick2dismissIv;

  private View viewTranferContactLl;

  private View viewTranferWalletLl;

  private View viewTranferQrLl;

  private View viewSearchtokenLl;

  @UiThread
  public TorrenixTransferListActivity_ViewBinding(TorrenixTransferListActivity target) {
    // With no source given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TorrenixTransferListActivity_ViewBinding(final TorrenixTransferListActivity target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is absent under `source`; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
    target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
    viewClick2dismissIv = view;
    // ButterKnife's debouncing listener ignores further clicks on any such listener until the
    // current one has been handled, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
    target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
    viewTranferContactLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
    target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
    viewTranferWalletLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The recycler view and the title text are only assigned, not stored or given listeners,
    // because nothing is clicked on them.
    target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
    target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
    viewTranferQrLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
    target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
    viewSearchtokenLl = view;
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
    TorrenixTransferListActivity target = this.target;
    // A second call finds `target` already null and throws `IllegalStateException`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClick2dismissIv = null;
    target.mTranferContactLl = null;
    target.mTranferWalletLl = null;
    target.mTranferRlv = null;
    target.mTranferQrLl = null;
    target.mTranferTitleTv = null;
    target.mSearchtokenLl = null;

    // Removing the listeners drops the anonymous listeners that reference the activity, so the
    // views no longer hold onto it.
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
