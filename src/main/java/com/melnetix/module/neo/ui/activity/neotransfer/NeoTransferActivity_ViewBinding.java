/*
 * Connects a NeoTransferActivity to the views of its layout and wires three of them to its
 * onViewClicked handler. The constructor finds each view by id under the source view, casts it to
 * the expected widget type and writes it into the activity's field. The paste button, the asset
 * text view and the next button also get a debouncing click listener that passes the clicked view
 * on. unbind reverses this once: it clears every field and removes those three listeners, and a
 * second call throws.
 */
package com.melnetix.module.neo.ui.activity.neotransfer;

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

import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import app.res.R;

public class NeoTransferActivity_ViewBinding implements Unbinder {

  private NeoTransferActivity target;

  private View transferPasteBtnView;
  private View transferAssetEthTvView;
  private View transferNextBtnView;

  @UiThread
  public NeoTransferActivity_ViewBinding(NeoTransferActivity target) {
    // With no explicit source, the window's decor view is the search root, so every bound id must
    // exist somewhere in the activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeoTransferActivity_ViewBinding(final NeoTransferActivity target, View source) {
    this.target = target;

    // This local is reused for each clickable widget: it holds the untyped lookup result, so the
    // listener can be set on it after the typed cast has been stored in the field.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used only in that error message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Bound with no type check, so a view of any class under this id is accepted.
    target.mTransferContactHeader = Utils.findRequiredView(source, R.id.transfer_contactheader, "field 'mTransferContactHeader'");
    target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
    target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
    target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
    target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
    target.mTransferPasteaddressEdit = Utils.findRequiredViewAsType(source, R.id.transfer_pasteaddress_edit, "field 'mTransferPasteaddressEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.transfer_paste_btn, "field 'mTransferPasteBtn' and method 'onViewClicked'");
    target.mTransferPasteBtn = Utils.castView(view, R.id.transfer_paste_btn, "field 'mTransferPasteBtn'", AppCompatButton.class);
    // The raw view is kept in this binding so unbind can detach the listener even after the
    // activity's typed field has been cleared.
    transferPasteBtnView = view;
    // DebouncingOnClickListener ignores clicks until a re-enable posted to the main thread has
    // run, so a quick double tap on paste calls onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv' and method 'onViewClicked'");
    target.mTransferAssetethTv = Utils.castView(view, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv'", AppCompatTextView.class);
    transferAssetEthTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_next_btn, "field 'mTransferNextBtn' and method 'onViewClicked'");
    target.mTransferNextBtn = Utils.castView(view, R.id.transfer_next_btn, "field 'mTransferNextBtn'", AppCompatButton.class);
    transferNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTransferAddressHeader = Utils.findRequiredView(source, R.id.transferaddress_header, "field 'mTransferAddressHeader'");
    target.mTransferSeekBarLl = Utils.findRequiredView(source, R.id.transfer_seekbar_ll, "field 'mTransferSeekBarLl'");
    target.mTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.transfer_alias_tv, "field 'mTransferAliasTv'", AppCompatTextView.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeoTransferActivity target = this.target;
    // A second unbind is refused: target is set to null below, so the next call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field writes, so a failure partway through still leaves this
    // binding marked as cleared.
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
    target.mTransferSeekBarLl = null;
    target.mTransferAliasTv = null;
    target.mMarqueeView = null;

    // Listeners are removed through the saved views because the activity's fields are already null
    // at this point.
    transferPasteBtnView.setOnClickListener(null);
    transferPasteBtnView = null;
    transferAssetEthTvView.setOnClickListener(null);
    transferAssetEthTvView = null;
    transferNextBtnView.setOnClickListener(null);
    transferNextBtnView = null;
  }
}
