/*
 * Wires DranoVoTransferActivity's @BindView fields and click handler to its views. The constructor
 * looks up each bound view by id under the source view and casts it to the field's type, and
 * Butter Knife's findRequired helpers throw when an id is absent, so the layout must contain every
 * one of these ids. The paste button, the asset text and the next button get listeners that
 * forward to onViewClicked, and those three views are kept in fields so unbind can detach them.
 * unbind nulls the activity's fields and may run once only.
 */
package com.melnetix.module.dranovo.activity.transfer;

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
import com.melnetix.module.dranovo.R;

/**
 * One instance binds one activity, and target stays set from construction until unbind.
 */
public class DranoVoTransferActivity_ViewBinding implements Unbinder {
  /**
   * unbind treats null here as proof that the bindings were already cleared.
   */
  private DranoVoTransferActivity target;

  /**
   * Kept only so unbind can remove the listener that the constructor sets.
   */
  private View pasteBtnView;

  private View assetView;

  private View nextBtnView;

  @UiThread
  public DranoVoTransferActivity_ViewBinding(DranoVoTransferActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window rather
    // than only the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DranoVoTransferActivity_ViewBinding(final DranoVoTransferActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same object both fills the field and receives a
    // listener.
    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
    target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
    target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
    target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
    target.mEosTransferAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_account_edit, "field 'mEosTransferAccountEdit'", AppCompatEditText.class);
    // The description string goes into the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn' and method 'onViewClicked'");
    // castView checks the view's type and names the field in the error when it does not match.
    target.mEosTransferPasteBtn = Utils.castView(view, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn'", AppCompatButton.class);
    pasteBtnView = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick,
    // so a quick double tap on the next button runs validParams once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
    target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
    target.mEosTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_money_edit, "field 'mEosTransferMoneyEdit'", AppCompatEditText.class);
    target.mEosTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_alias_tv, "field 'mEosTransferAliasTv'", AppCompatTextView.class);
    target.mEosTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_ymoney_tv, "field 'mEosTransferYmoneyTv'", AppCompatTextView.class);
    // The asset text is clickable too, and its click performs the max fill in onViewClicked.
    view = Utils.findRequiredView(source, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv' and method 'onViewClicked'");
    target.mEosTransferAssetTv = Utils.castView(view, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv'", AppCompatTextView.class);
    assetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn' and method 'onViewClicked'");
    target.mEosTransferNextBtn = Utils.castView(view, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn'", AppCompatButton.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both headers are bound as plain View with no cast, matching their field type.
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
    target.mEosMemoPasteBtn = Utils.findRequiredViewAsType(source, R.id.eos_meno_paste_btn, "field 'mEosMemoPasteBtn'", AppCompatButton.class);
    // Bound as plain View, so no type check is made for this id.
    target.mTransferSeekBarLl = Utils.findRequiredView(source, R.id.transfer_seekbar_ll, "field 'mTransferSeekBarLl'");
    target.mTransferSeekbar = Utils.findRequiredViewAsType(source, R.id.transfer_seekbar, "field 'mTransferSeekbar'", CrystalSeekbar.class);
    target.mTransferCollierTv = Utils.findRequiredViewAsType(source, R.id.transfer_collier_tv, "field 'mTransferCollierTv'", AppCompatTextView.class);
    target.mMemoEdit = Utils.findRequiredViewAsType(source, R.id.eos_add_memo_edit, "field 'mMemoEdit'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DranoVoTransferActivity target = this.target;
    // A second unbind throws IllegalStateException instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // After this, the activity's view fields are null, so code that touches them after unbind hits
    // a NullPointerException.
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
    target.mEosMemoPasteBtn = null;
    target.mTransferSeekBarLl = null;
    target.mTransferSeekbar = null;
    target.mTransferCollierTv = null;
    target.mMemoEdit = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer reference the activity.
    pasteBtnView.setOnClickListener(null);
    pasteBtnView = null;
    assetView.setOnClickListener(null);
    assetView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
