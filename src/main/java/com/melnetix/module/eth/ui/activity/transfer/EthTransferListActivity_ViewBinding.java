/*
 * Binds EthTransferListActivity's views to its fields and sends clicks on five of them to
 * onViewClicked. The constructor finds each required id under the root and casts it to the field's
 * type. For the dismiss icon and the contact, wallet, QR and search tiles, it also keeps the view
 * and sets a debouncing listener. unbind undoes this once, nulling the fields and removing the
 * five listeners, and throws if called again.
 */
package com.melnetix.module.eth.ui.activity.transfer;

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

import com.wallet.core.res.R;

public class EthTransferListActivity_ViewBinding implements Unbinder {
  private EthTransferListActivity activity;

  /**
   * Kept only so unbind can remove the listeners; the activity's fields are cleared separately.
   */
  private View click2dismissView;
  private View contactView;
  private View walletView;
  private View qrView;
  private View searchTokenView;

  /**
   * Uses the decor view as the root, so the activity's layout must already be set.
   */
  @UiThread
  public EthTransferListActivity_ViewBinding(EthTransferListActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public EthTransferListActivity_ViewBinding(final EthTransferListActivity activity, View source) {
    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
    activity.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
    click2dismissView = view;
    // Debounced, so a quick double tap on a tile such as contact does not open the target screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
    activity.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
    activity.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // The list has no click binding here; item taps come from the adapter set up in initViews.
    activity.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
    activity.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
    qrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
    activity.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
    searchTokenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  /**
   * The activity reference is cleared before the fields, so a second call sees null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    EthTransferListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mClick2dismissIv = null;
    activity.mTranferContactLl = null;
    activity.mTranferWalletLl = null;
    activity.mTranferRlv = null;
    activity.mTranferQrLl = null;
    activity.mTranferTitleTv = null;
    activity.mSearchtokenLl = null;

    // Each listener captures the activity, so removing the listeners stops the views from holding
    // it after unbind.
    click2dismissView.setOnClickListener(null);
    click2dismissView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    qrView.setOnClickListener(null);
    qrView = null;
    searchTokenView.setOnClickListener(null);
    searchTokenView = null;
  }
}
