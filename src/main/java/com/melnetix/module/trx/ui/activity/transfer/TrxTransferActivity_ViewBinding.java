/*
 * Looks up each view the transfer screen needs under a root view, casts it to its widget type and
 * stores it in the activity's fields. Clicks on the paste button, the asset label and the next
 * button all go to the activity's single onViewClicked handler. Those three clickable views are
 * also kept here so that unbind can detach their listeners later. Construction must happen once
 * the layout with every id below is in place. unbind may run only once and clears every field the
 * constructor set.
 */
package com.melnetix.module.trx.ui.activity.transfer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.core.trx.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

public class TrxTransferActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects a second call.
   */
  private TrxTransferActivity target;

  /**
   * Held only so unbind can remove its click listener; the activity's own field for the same view
   * is cleared separately.
   */
  private View pasteBtnView;

  private View assetTvView;

  private View nextBtnView;

  /**
   * Uses the window's decor view as the lookup root, so every id below must already be present in
   * the activity's window when this runs.
   */
  @UiThread
  public TrxTransferActivity_ViewBinding(TrxTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrxTransferActivity_ViewBinding(final TrxTransferActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransferContactHeader = Utils.findRequiredView(source, R.id.transfer_contactheader, "field 'mTransferContactHeader'");
    target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
    target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
    target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
    target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
    target.mTransferPasteaddressEdit = Utils.findRequiredViewAsType(source, R.id.transfer_pasteaddress_edit, "field 'mTransferPasteaddressEdit'", AppCompatEditText.class);
    // Fetched first as a plain View so the same object can be cast into the typed field, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.transfer_paste_btn, "field 'mTransferPasteBtn' and method 'onViewClicked'");
    target.mTransferPasteBtn = Utils.castView(view, R.id.transfer_paste_btn, "field 'mTransferPasteBtn'", AppCompatButton.class);
    pasteBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks, and it passes the clicked view
    // through to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
    target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
    target.mTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.transfer_money_edit, "field 'mTransferMoneyEdit'", AppCompatEditText.class);
    target.mTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.transfer_ymoney_tv, "field 'mTransferYmoneyTv'", AppCompatTextView.class);
    // Same three steps as the paste button: typed field, stored view for unbind, and the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv' and method 'onViewClicked'");
    target.mTransferAssetethTv = Utils.castView(view, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv'", AppCompatTextView.class);
    assetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_next_btn, "field 'mTransferNextBtn' and method 'onViewClicked'");
    target.mTransferNextBtn = Utils.castView(view, R.id.transfer_next_btn, "field 'mTransferNextBtn'", AppCompatButton.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These headers and the seek bar row are stored as plain Views because no specific widget type
    // is required of them.
    target.mTransferAddressHeader = Utils.findRequiredView(source, R.id.transferaddress_header, "field 'mTransferAddressHeader'");
    target.mTransferSeekBarLl = Utils.findRequiredView(source, R.id.transfer_seekbar_ll, "field 'mTransferSeekBarLl'");
    target.mTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.transfer_alias_tv, "field 'mTransferAliasTv'", AppCompatTextView.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
    target.mNewAddressPromtTv = Utils.findRequiredViewAsType(source, R.id.trx_new_address_promt_tv, "field 'mNewAddressPromtTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrxTransferActivity target = this.target;
    // Clearing target right after this check makes any later call throw here instead of touching
    // the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field releases the activity's references to the layout views bound above.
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
    target.mTransferSeekBarLl = null;
    target.mTransferAliasTv = null;
    target.mMarqueeView = null;
    target.mNewAddressPromtTv = null;

    // Listeners are removed before the stored views are dropped. Each anonymous listener captures
    // the activity, so leaving it attached would keep the activity reachable from that view.
    pasteBtnView.setOnClickListener(null);
    pasteBtnView = null;
    assetTvView.setOnClickListener(null);
    assetTvView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
