/*
 * Binds the transfer-list activity's views by id and routes clicks on five of them to
 * onViewClicked; unbind later undoes this. The constructor finds each required view in the source,
 * which defaults to the window's decor view. It casts each view to its field's type and stores it
 * on the target. Clickable views are also kept here so unbind can remove their listeners. unbind
 * clears the target first, so a second call throws IllegalStateException.
 */
package com.melnetix.module.rsk.ui.activity.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.wallet.module.rsk.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RskTransferListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings were already cleared.
   */
  private RskTransferListActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other View fields below serve
   * the same purpose.
   */
  private View click2dismissIvView;

  private View tranferContactLlView;

  private View tranferWalletLlView;

  private View tranferQrLlView;

  private View searchtokenLlView;

  @UiThread
  public RskTransferListActivity_ViewBinding(RskTransferListActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RskTransferListActivity_ViewBinding(final RskTransferListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
    target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
    click2dismissIvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not, for
    // example, open two transfer screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
    target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
    tranferContactLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
    target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
    tranferWalletLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and title views take no clicks, so only their fields are set and no View is kept
    // for unbind.
    target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
    target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
    tranferQrLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is the other non-clickable view: field only, no listener and no reference kept for
    // unbind.
    target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
    target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
    searchtokenLlView = view;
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
    RskTransferListActivity target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so the guard above trips even if a later step
    // throws.
    this.target = null;

    // Nulls every bound field so the activity stops pointing at views it no longer shows.
    target.mClick2dismissIv = null;
    target.mTranferContactLl = null;
    target.mTranferWalletLl = null;
    target.mTranferRlv = null;
    target.mTranferQrLl = null;
    target.mTranferTitleTv = null;
    target.mSearchtokenLl = null;

    // Removes each listener before dropping the reference, so the views no longer call
    // onViewClicked on the activity.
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
