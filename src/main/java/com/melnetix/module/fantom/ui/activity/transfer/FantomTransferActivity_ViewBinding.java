/*
 * Binds the transfer screen's layout to the activity's fields with ButterKnife. The constructor
 * looks up each required view under a root, casts it to the field's type and assigns it. It also
 * attaches debounced click listeners to the paste, asset and next views, and each of these
 * forwards to onViewClicked. Those three clickable views are kept here as well, so unbind can
 * remove their listeners after the activity's fields are cleared. An instance binds once and may
 * unbind once; a second unbind throws.
 */
package com.melnetix.module.fantom.ui.activity.transfer;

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

import app.wallet.core.res.R;

public class FantomTransferActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private FantomTransferActivity target;

  /**
   * Raw references to the clickable views, held only so unbind can detach their listeners once the
   * activity fields are nulled.
   */
  private View pasteBtnView;

  private View assetEthView;

  private View nextBtnView;

  @UiThread
  public FantomTransferActivity_ViewBinding(FantomTransferActivity target) {
    // With no explicit root, the window's decor view is searched, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FantomTransferActivity_ViewBinding(final FantomTransferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted string names the field in that error message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransferContactHeader = Utils.findRequiredView(source, R.id.transfer_contactheader, "field 'mTransferContactHeader'");
    target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
    target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
    target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
    target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
    target.mTransferPasteaddressEdit = Utils.findRequiredViewAsType(source, R.id.transfer_pasteaddress_edit, "field 'mTransferPasteaddressEdit'", AppCompatEditText.class);
    // Clickable views are first found as a plain View, so the same reference can both be cast into
    // the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.transfer_paste_btn, "field 'mTransferPasteBtn' and method 'onViewClicked'");
    target.mTransferPasteBtn = Utils.castView(view, R.id.transfer_paste_btn, "field 'mTransferPasteBtn'", AppCompatButton.class);
    pasteBtnView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // them, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler and pass it the tapped view.
        target.onViewClicked(p0);
      }
    });
    target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
    target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
    target.mTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.transfer_money_edit, "field 'mTransferMoneyEdit'", AppCompatEditText.class);
    target.mTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.transfer_ymoney_tv, "field 'mTransferYmoneyTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv' and method 'onViewClicked'");
    target.mTransferAssetethTv = Utils.castView(view, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv'", AppCompatTextView.class);
    assetEthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_next_btn, "field 'mTransferNextBtn' and method 'onViewClicked'");
    target.mTransferNextBtn = Utils.castView(view, R.id.transfer_next_btn, "field 'mTransferNextBtn'", AppCompatButton.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the contact header above, this container is bound as a plain View with no type check.
    target.mTransferAddressHeader = Utils.findRequiredView(source, R.id.transferaddress_header, "field 'mTransferAddressHeader'");
    target.mTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.transfer_alias_tv, "field 'mTransferAliasTv'", AppCompatTextView.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
    // The gas widget is a custom EvmGasLayout, and a layout without evm_gas_ll makes binding
    // throw.
    target.mEvmGasLayout = Utils.findRequiredViewAsType(source, R.id.evm_gas_ll, "field 'mEvmGasLayout'", EvmGasLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FantomTransferActivity target = this.target;
    // Guards against a double unbind, because the target reference is the only record of whether
    // the binding is still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so any later unbind call hits the guard above even
    // if the rest of this method throws.
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mTransferContactHeader = null;
    target.mTransferHeaderCiv = null;
    target.mTransferTonameTv = null;
    target.mTransferNamebadgeTv = null;
    target.mTransferToaddressTv = null;
    target.mTransferPasteaddressEdit = null;
    target.mTransferPasteBtn = null;
    target.mTransferDetectionIv = null;
    target.mTransferDetectionLl = null;
    target.mTransferMoneyEdit = null;
    target.mTransferYmoneyTv = null;
    target.mTransferAssetethTv = null;
    target.mTransferNextBtn = null;
    target.mTransferAddressHeader = null;
    target.mTransferAliasTv = null;
    target.mMarqueeView = null;
    target.mEvmGasLayout = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it after unbind.
    pasteBtnView.setOnClickListener(null);
    pasteBtnView = null;
    assetEthView.setOnClickListener(null);
    assetEthView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
