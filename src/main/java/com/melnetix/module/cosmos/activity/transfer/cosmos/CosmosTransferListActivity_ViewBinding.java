/*
 * Binds the seven views of the transfer list layout to CosmosTransferListActivity fields and sends
 * clicks on five of them to onViewClicked. Only the list and the title text get no listener.
 * unbind nulls the fields and then detaches each listener through references that this class
 * keeps.
 */
package com.melnetix.module.cosmos.activity.transfer.cosmos;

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

import lib.wallet.common.res.R;

public class CosmosTransferListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind treats a null value as a sign that it
   * was already called and rejects the call.
   */
  private CosmosTransferListActivity target;

  /**
   * Each of the five View fields keeps one clickable view, so unbind can remove its listener after
   * the target fields are nulled.
   */
  private View click2dismissIvView;

  private View tranferContactLlView;

  private View tranferWalletLlView;

  private View tranferQrLlView;

  private View searchtokenLlView;

  @UiThread
  public CosmosTransferListActivity_ViewBinding(CosmosTransferListActivity target) {
    // Looks up every id under the window's decor view, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CosmosTransferListActivity_ViewBinding(final CosmosTransferListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is found as a View, cast into the target field, stored, and then given a
    // listener, in that order. A missing id or wrong type throws before any listener is set.
    view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
    target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
    click2dismissIvView = view;
    // The debouncing listener ignores a click while an earlier click from such a listener is still
    // pending, so a double tap on dismiss runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
    target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
    tranferContactLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
    target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
    tranferWalletLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView, and the title text below it, get no listener; row clicks are handled by
    // the adapter that the activity sets.
    target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
    target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
    tranferQrLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
    target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
    searchtokenLlView = view;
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
    CosmosTransferListActivity target = this.target;
    // Throws if the bindings were already cleared, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClick2dismissIv = null;
    target.mTranferContactLl = null;
    target.mTranferWalletLl = null;
    target.mTranferRlv = null;
    target.mTranferQrLl = null;
    target.mTranferTitleTv = null;
    target.mSearchtokenLl = null;

    // Removing each listener means the views stop referring back to the activity through the
    // anonymous listener classes.
    click2dismissIvView.setOnClickListener(null);
    click2dismissIvView = null;
    tranferContactLlView.setOnClickListener(null);
    tranferContactLlView = null;
    tranferWalletLlView.setOnClickListener(null);
    tranferWalletLlView = null;
    tranferQrLlView.setOnClickListener(null);
    tranferQrLlView = null;
    searchtokenLlView.setOnClickListener(null);
    searchtokenLlView = null;
  }
}
