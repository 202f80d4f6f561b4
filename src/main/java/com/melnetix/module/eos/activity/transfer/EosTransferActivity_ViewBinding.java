/*
 * Connects the views of an EosTransferActivity layout to the activity's fields, and sends clicks
 * on five of them to target.onViewClicked. One constructor uses the window's decor view as the
 * root. The other looks up every view by id through Utils, which throws with the quoted field
 * description if a view is missing or has the wrong type. For each clickable view a private
 * reference is also kept, so unbind can still remove its listener after the target's fields are
 * cleared. unbind may run once; it nulls target first and a second call throws
 * IllegalStateException.
 */
package com.melnetix.module.eos.activity.transfer;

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
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import app.wallet.core.res.R;

public class EosTransferActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here is how unbind knows the bindings were
   * already cleared.
   */
  private EosTransferActivity target;

  /**
   * Kept apart from the target's own fields so unbind can detach this view's listener after
   * target.mEosTransferPasteBtn has been set to null; the four fields below do the same for the
   * other clickable views.
   */
  private View eosTransferPasteBtnView;

  private View eosTransferAssetTvView;

  private View eosTransferNextBtnView;

  private View eosMenoPasteBtnView;

  private View setDelayTimeTvView;

  @UiThread
  public EosTransferActivity_ViewBinding(EosTransferActivity target) {
    // Searches the whole decor view, so this must run after the activity has set its content view;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EosTransferActivity_ViewBinding(final EosTransferActivity target, View source) {
    this.target = target;

    View view;
    // Looks up by id and casts in one step; the quoted text is only used in the exception message
    // if the id is absent or the view is of another type.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMarqueeviewTv = Utils.findRequiredViewAsType(source, R.id.marqueeview_tv, "field 'mMarqueeviewTv'", MarqueeView.class);
    target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
    target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
    target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
    target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
    target.mEosTransferAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_account_edit, "field 'mEosTransferAccountEdit'", AppCompatEditText.class);
    // For clickable views, lookup and cast are split: the plain View from findRequiredView gets
    // the listener and is stored for unbind, and castView supplies the typed field.
    view = Utils.findRequiredView(source, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn' and method 'onViewClicked'");
    target.mEosTransferPasteBtn = Utils.castView(view, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn'", AppCompatButton.class);
    eosTransferPasteBtnView = view;
    // ButterKnife's debouncing listener drops clicks on any view that uses it until a reset posted
    // to the main thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked, so the activity must tell the paste,
        // asset, next, memo paste and delay-time views apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
    target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
    target.mEosTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_money_edit, "field 'mEosTransferMoneyEdit'", AppCompatEditText.class);
    target.mEosTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_alias_tv, "field 'mEosTransferAliasTv'", AppCompatTextView.class);
    target.mEosTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_ymoney_tv, "field 'mEosTransferYmoneyTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv' and method 'onViewClicked'");
    target.mEosTransferAssetTv = Utils.castView(view, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv'", AppCompatTextView.class);
    eosTransferAssetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEosAddMemoEdit = Utils.findRequiredViewAsType(source, R.id.eos_add_memo_edit, "field 'mEosAddMemoEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn' and method 'onViewClicked'");
    target.mEosTransferNextBtn = Utils.castView(view, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn'", AppCompatButton.class);
    eosTransferNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both headers are bound as plain View without a cast, so their layout type can change without
    // touching this class.
    target.mEosTransferContactHeader = Utils.findRequiredView(source, R.id.eos_transfer_contactheader, "field 'mEosTransferContactHeader'");
    target.mEosTransferAddressHeader = Utils.findRequiredView(source, R.id.eos_transferaddress_header, "field 'mEosTransferAddressHeader'");
    target.mEosMarqueeView = Utils.findRequiredViewAsType(source, R.id.eos_transfer_marqueeview, "field 'mEosMarqueeView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.eos_meno_paste_btn, "field 'mEosMenoPasteBtn' and method 'onViewClicked'");
    target.mEosMenoPasteBtn = Utils.castView(view, R.id.eos_meno_paste_btn, "field 'mEosMenoPasteBtn'", AppCompatButton.class);
    eosMenoPasteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEosMenoPromtTv = Utils.findRequiredViewAsType(source, R.id.eos_meno_promt_tv, "field 'mEosMenoPromtTv'", AppCompatTextView.class);
    // Last of the five clickable views; it follows the same find, cast, store and listen steps as
    // the paste button above.
    view = Utils.findRequiredView(source, R.id.set_delay_time_tv, "field 'mSetDelayTimeTv' and method 'onViewClicked'");
    target.mSetDelayTimeTv = Utils.castView(view, R.id.set_delay_time_tv, "field 'mSetDelayTimeTv'", AppCompatTextView.class);
    setDelayTimeTvView = view;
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
    EosTransferActivity target = this.target;
    // Guards against a second unbind, because the view fields below would already be null and
    // setOnClickListener would throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if clearing fails partway, a later unbind sees null and
    // stops.
    this.target = null;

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

    // Removing each listener drops the anonymous listener that captured target, so a view that
    // outlives the binding no longer keeps the activity reachable.
    eosTransferPasteBtnView.setOnClickListener(null);
    eosTransferPasteBtnView = null;
    eosTransferAssetTvView.setOnClickListener(null);
    eosTransferAssetTvView = null;
    eosTransferNextBtnView.setOnClickListener(null);
    eosTransferNextBtnView = null;
    eosMenoPasteBtnView.setOnClickListener(null);
    eosMenoPasteBtnView = null;
    setDelayTimeTvView.setOnClickListener(null);
    setDelayTimeTvView = null;
  }
}
