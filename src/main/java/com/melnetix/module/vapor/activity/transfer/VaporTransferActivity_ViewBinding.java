/*
 * Binds the views of a VaporTransferActivity's layout to its fields and routes three clicks to its
 * onViewClicked method, then undoes all of it on unbind. Construction looks up each id under the
 * given source view; the one-argument constructor uses the window's decor view, so the layout must
 * already be set. The required lookups throw if an id is missing or the view has the wrong type,
 * so a layout change that drops or retypes one of these ids fails at bind time. The three
 * clickable views are kept in their own fields so unbind can still remove their listeners after it
 * has cleared the target's fields.
 */
package com.melnetix.module.vapor.activity.transfer;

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
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import app.wallet.core.res.R;

public class VaporTransferActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  private VaporTransferActivity target;

  /**
   * Kept apart from the target's field because unbind nulls that field before it removes the
   * listener.
   */
  private View pasteBtnView;

  private View assetTvView;

  private View nextBtnView;

  @UiThread
  public VaporTransferActivity_ViewBinding(VaporTransferActivity target) {
    // Works only after the content view is set, since the lookup searches the decor view's tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VaporTransferActivity_ViewBinding(final VaporTransferActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call finds the view and checks its class, throwing with the
    // quoted field name if either step fails.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
    target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
    target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
    target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
    target.mEosTransferAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_account_edit, "field 'mEosTransferAccountEdit'", AppCompatEditText.class);
    // The description names both the field and the handler, so a failed lookup reports what needed
    // the view.
    view = Utils.findRequiredView(source, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn' and method 'onViewClicked'");
    // castView checks that the found view is an AppCompatButton and throws with the field name if
    // it is not.
    target.mEosTransferPasteBtn = Utils.castView(view, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn'", AppCompatButton.class);
    pasteBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until it re-enables itself on
    // the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler with the clicked view, so onViewClicked has to
        // tell them apart by id.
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
    assetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn' and method 'onViewClicked'");
    target.mEosTransferNextBtn = Utils.castView(view, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn'", AppCompatButton.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain findRequiredView only checks that the view exists, so these headers may be of any View
    // type.
    target.mEosTransferContactHeader = Utils.findRequiredView(source, R.id.eos_transfer_contactheader, "field 'mEosTransferContactHeader'");
    target.mEosTransferAddressHeader = Utils.findRequiredView(source, R.id.eos_transferaddress_header, "field 'mEosTransferAddressHeader'");
    target.mSoltarixFeeTv = Utils.findRequiredViewAsType(source, R.id.soltarix_fee_tv, "field 'mSoltarixFeeTv'", AppCompatTextView.class);
    target.mSetDelayTimeTv = Utils.findRequiredViewAsType(source, R.id.set_delay_time_tv, "field 'mSetDelayTimeTv'", AppCompatTextView.class);
    target.mEosMenoPromtTv = Utils.findRequiredViewAsType(source, R.id.eos_meno_promt_tv, "field 'mEosMenoPromtTv'", AppCompatTextView.class);
    target.mEosMemoLl = Utils.findRequiredViewAsType(source, R.id.eos_memo_ll, "field 'mEosMemoLl'", LinearLayout.class);
    target.mEosMenoPromtLl = Utils.findRequiredViewAsType(source, R.id.eos_memo_promt_ll, "field 'mEosMenoPromtLl'", LinearLayout.class);
    target.mKsmTipEdit = Utils.findRequiredViewAsType(source, R.id.ksm_tip_edit, "field 'mKsmTipEdit'", AppCompatEditText.class);
    target.mKsmTipAliasTv = Utils.findRequiredViewAsType(source, R.id.ksm_tip_alias_tv, "field 'mKsmTipAliasTv'", AppCompatTextView.class);
    target.mKsmTipLl = Utils.findRequiredViewAsType(source, R.id.ksm_tip_ll, "field 'mKsmTipLl'", LinearLayout.class);
    // The seekbar and its container are bound here, but this binding gives them no listener.
    target.mTransferSeekBarLl = Utils.findRequiredView(source, R.id.transfer_seekbar_ll, "field 'mTransferSeekBarLl'");
    target.mTransferSeekbar = Utils.findRequiredViewAsType(source, R.id.transfer_seekbar, "field 'mTransferSeekbar'", CrystalSeekbar.class);
    target.mTransferCollierTv = Utils.findRequiredViewAsType(source, R.id.transfer_collier_tv, "field 'mTransferCollierTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VaporTransferActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields leaves the activity holding no references into the view tree.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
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
    target.mEosTransferNextBtn = null;
    target.mEosTransferContactHeader = null;
    target.mEosTransferAddressHeader = null;
    target.mSoltarixFeeTv = null;
    target.mSetDelayTimeTv = null;
    target.mEosMenoPromtTv = null;
    target.mEosMemoLl = null;
    target.mEosMenoPromtLl = null;
    target.mKsmTipEdit = null;
    target.mKsmTipAliasTv = null;
    target.mKsmTipLl = null;
    target.mTransferSeekBarLl = null;
    target.mTransferSeekbar = null;
    target.mTransferCollierTv = null;

    // The listeners are removed through the saved views because the target's fields are already
    // null at this point; removing them also drops the anonymous listeners, which hold the target.
    pasteBtnView.setOnClickListener(null);
    pasteBtnView = null;
    assetTvView.setOnClickListener(null);
    assetTvView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
