/*
 * Binds the views of EthTransferActivity's layout to its fields and wires three of them to clicks.
 * The constructor looks up each required id under a root view, casts it to the field's type and
 * stores it. The paste button, the asset text and the next button also get a debouncing listener
 * that forwards to the activity's single onViewClicked handler. unbind reverses this once: it
 * nulls every field and removes the three listeners, and a second call throws.
 */
package com.melnetix.module.eth.ui.activity.transfer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.gas.EvmGasLayout;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import com.wallet.core.res.R;

public class EthTransferActivity_ViewBinding implements Unbinder {
  private EthTransferActivity activity;

  /**
   * Held only so unbind can remove the listeners from these three click targets.
   */
  private View pasteButton;
  private View assetEthTextView;
  private View nextButton;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set before
   * this constructor runs.
   */
  @UiThread
  public EthTransferActivity_ViewBinding(EthTransferActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field when the id is missing, and the
   * typed variants also fail if the view is of another class, so a layout change shows up at bind
   * time rather than as a later null.
   */
  @UiThread
  public EthTransferActivity_ViewBinding(final EthTransferActivity activity, View source) {
    this.activity = activity;

    activity.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Plain findRequiredView with no cast, so the result is stored as a bare View.
    activity.mTransferContactHeader = Utils.findRequiredView(source, R.id.transfer_contactheader, "field 'mTransferContactHeader'");
    activity.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
    activity.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
    activity.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
    activity.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
    activity.mTransferPasteaddressEdit = Utils.findRequiredViewAsType(source, R.id.transfer_pasteaddress_edit, "field 'mTransferPasteaddressEdit'", AppCompatEditText.class);
    // Reused for the three clickable views so each can be cast into its field and also kept for
    // unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.transfer_paste_btn, "field 'mTransferPasteBtn' and method 'onViewClicked'");
    activity.mTransferPasteBtn = Utils.castView(view, R.id.transfer_paste_btn, "field 'mTransferPasteBtn'", AppCompatButton.class);
    pasteButton = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap does not fire onViewClicked twice; the handler must tell the three sources apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
    activity.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
    activity.mTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.transfer_money_edit, "field 'mTransferMoneyEdit'", AppCompatEditText.class);
    activity.mTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.transfer_ymoney_tv, "field 'mTransferYmoneyTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv' and method 'onViewClicked'");
    activity.mTransferAssetethTv = Utils.castView(view, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv'", AppCompatTextView.class);
    assetEthTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_next_btn, "field 'mTransferNextBtn' and method 'onViewClicked'");
    activity.mTransferNextBtn = Utils.castView(view, R.id.transfer_next_btn, "field 'mTransferNextBtn'", AppCompatButton.class);
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // Bound as a bare View, like the contact header.
    activity.mTransferAddressHeader = Utils.findRequiredView(source, R.id.transferaddress_header, "field 'mTransferAddressHeader'");
    activity.mTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.transfer_alias_tv, "field 'mTransferAliasTv'", AppCompatTextView.class);
    activity.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
    // A layout that puts another view class under this id fails here at the cast.
    activity.mEvmGasLayout = Utils.findRequiredViewAsType(source, R.id.evm_gas_ll, "field 'mEvmGasLayout'", EvmGasLayout.class);
  }

  /**
   * Call at most once; the first call drops the activity reference before clearing, so a repeat
   * finds null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    EthTransferActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    activity.mToolbarTitleTv = null;
    activity.mToolbar = null;
    activity.mTransferContactHeader = null;
    activity.mTransferHeaderCiv = null;
    activity.mTransferTonameTv = null;
    activity.mTransferNamebadgeTv = null;
    activity.mTransferToaddressTv = null;
    activity.mTransferPasteaddressEdit = null;
    activity.mTransferPasteBtn = null;
    activity.mTransferDetectionIv = null;
    activity.mTransferDetectionLl = null;
    activity.mTransferMoneyEdit = null;
    activity.mTransferYmoneyTv = null;
    activity.mTransferAssetethTv = null;
    activity.mTransferNextBtn = null;
    activity.mTransferAddressHeader = null;
    activity.mTransferAliasTv = null;
    activity.mMarqueeView = null;
    activity.mEvmGasLayout = null;

    // Each anonymous listener captures the activity, so the views would keep it reachable unless
    // the listeners are removed.
    pasteButton.setOnClickListener(null);
    pasteButton = null;
    assetEthTextView.setOnClickListener(null);
    assetEthTextView = null;
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
