/*
 * Binds the transfer activity's views by id and sends four of them to its onViewClicked. The
 * constructor looks up each required view under a root view and stores it in the matching activity
 * field. For the clickable ones it also keeps the raw View privately, so unbind can later detach
 * the listener. unbind nulls every activity field and removes those four listeners, and it may run
 * only once per binding. Binding must happen after the activity's content view exists, because a
 * required lookup throws when an id is missing or holds the wrong type.
 */
package com.melnetix.module.ft.ui.transfer;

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

import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import app.core.common.res.R;

public class FTTransferActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a second call.
   */
  private FTTransferActivity target;

  /**
   * This and the next three fields hold the clickable views only so unbind can clear their
   * listeners after the activity's own fields are nulled.
   */
  private View transferAssetView;

  private View transferNextView;

  private View memoPasteView;

  private View transferPasteView;

  @UiThread
  public FTTransferActivity_ViewBinding(FTTransferActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the window are found,
    // the toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FTTransferActivity_ViewBinding(final FTTransferActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped result long enough to cast it, keep it
    // and attach the listener.
    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMarqueeviewTv = Utils.findRequiredViewAsType(source, R.id.marqueeview_tv, "field 'mMarqueeviewTv'", MarqueeView.class);
    target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
    target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
    target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
    target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
    target.mEosTransferAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_account_edit, "field 'mEosTransferAccountEdit'", AppCompatEditText.class);
    // Lookup and cast are separate steps here so the same View can also be stored in
    // transferPasteView and given a listener. The message names both field and method so a lookup
    // failure points at both.
    view = Utils.findRequiredView(source, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn' and method 'onViewClicked'");
    target.mEosTransferPasteBtn = Utils.castView(view, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn'", AppCompatButton.class);
    transferPasteView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same onViewClicked, so the activity must tell them apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType casts in one step and throws if the layout's view is not an
    // AppCompatImageView.
    target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
    target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
    target.mEosTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_money_edit, "field 'mEosTransferMoneyEdit'", AppCompatEditText.class);
    target.mEosTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_alias_tv, "field 'mEosTransferAliasTv'", AppCompatTextView.class);
    target.mEosTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_ymoney_tv, "field 'mEosTransferYmoneyTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv' and method 'onViewClicked'");
    target.mEosTransferAssetTv = Utils.castView(view, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv'", AppCompatTextView.class);
    transferAssetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEosAddMemoEdit = Utils.findRequiredViewAsType(source, R.id.eos_add_memo_edit, "field 'mEosAddMemoEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn' and method 'onViewClicked'");
    target.mEosTransferNextBtn = Utils.castView(view, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn'", AppCompatButton.class);
    transferNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two headers use findRequiredView without a cast, since the target fields are plain
    // View.
    target.mEosTransferContactHeader = Utils.findRequiredView(source, R.id.eos_transfer_contactheader, "field 'mEosTransferContactHeader'");
    target.mEosTransferAddressHeader = Utils.findRequiredView(source, R.id.eos_transferaddress_header, "field 'mEosTransferAddressHeader'");
    target.mEosMarqueeView = Utils.findRequiredViewAsType(source, R.id.eos_transfer_marqueeview, "field 'mEosMarqueeView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.eos_meno_paste_btn, "field 'mEosMenoPasteBtn' and method 'onViewClicked'");
    target.mEosMenoPasteBtn = Utils.castView(view, R.id.eos_meno_paste_btn, "field 'mEosMenoPasteBtn'", AppCompatButton.class);
    memoPasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEosMenoPromtTv = Utils.findRequiredViewAsType(source, R.id.eos_meno_promt_tv, "field 'mEosMenoPromtTv'", AppCompatTextView.class);
    target.mSetDelayTimeTv = Utils.findRequiredViewAsType(source, R.id.set_delay_time_tv, "field 'mSetDelayTimeTv'", AppCompatTextView.class);
    // The cast to the custom CrystalSeekbar fails with an exception if the layout holds a
    // different view class at this id.
    target.mTransferSeekbar = Utils.findRequiredViewAsType(source, R.id.transfer_seekbar, "field 'mTransferSeekbar'", CrystalSeekbar.class);
    target.mTransferCollierTv = Utils.findRequiredViewAsType(source, R.id.transfer_collier_tv, "field 'mTransferCollierTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FTTransferActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means even a failure further down leaves the binding marked as
    // cleared.
    this.target = null;

    // Nulling each field drops the activity's references to the old views, so they cannot be
    // touched through stale fields after unbind.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mMarqueeviewTv = null;
    target.mTransferHeaderCiv = null;
    target.mTransferTonameTv = null;
    target.mTransferNamebadgeTv = null;
    target.mTransferToaddressTv = null;
    target.mEosTransferAccountEdit = null;
    target.mEosTransferPasteBtn = null;
    target.mTransferDetectionIv = null;
    target.mTransferDetectionLl = null;
    target.mEosTransferMoneyEdit = null;
    target.mEosTransferAliasTv = null;
    target.mEosTransferYmoneyTv = null;
    target.mEosTransferAssetTv = null;
    target.mEosAddMemoEdit = null;
    target.mEosTransferNextBtn = null;
    target.mEosTransferContactHeader = null;
    target.mEosTransferAddressHeader = null;
    target.mEosMarqueeView = null;
    target.mEosMenoPasteBtn = null;
    target.mEosMenoPromtTv = null;
    target.mSetDelayTimeTv = null;
    target.mTransferSeekbar = null;
    target.mTransferCollierTv = null;

    // Removing the listeners stops the views from calling back into the activity through the
    // anonymous classes, which hold the activity as target.
    transferPasteView.setOnClickListener(null);
    transferPasteView = null;
    transferAssetView.setOnClickListener(null);
    transferAssetView = null;
    transferNextView.setOnClickListener(null);
    transferNextView = null;
    memoPasteView.setOnClickListener(null);
    memoPasteView = null;
  }
}
