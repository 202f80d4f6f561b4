/*
 * Looks up each view of PelvofenTransferActivity by resource id, casts it to the field's type and
 * stores it on the activity, and for four of them also installs a click listener. The constructor
 * does every lookup at once, so a missing id or wrong view type fails during binding rather than
 * on later use. The target field, set by the constructor and cleared by unbind, is the only record
 * of whether the binding is live.
 */
package com.melnetix.module.pelvofen.activity.transfer;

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

import com.wallet.core.resources.R;

/**
 * Binds the views of PelvofenTransferActivity to its fields and routes four clicks (paste, asset,
 * next, setting) to onViewClicked. unbind reverses this and works only once.
 */
public class PelvofenTransferActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads and clears it as the live flag.
   */
  private PelvofenTransferActivity target;

  /**
   * One field per clickable view, read by unbind to remove that view's listener; views without a
   * listener need no such reference.
   */
  private View pasteBtnView;

  private View assetTvView;

  private View nextBtnView;

  private View settingBtnView;

  @UiThread
  public PelvofenTransferActivity_ViewBinding(PelvofenTransferActivity target) {
    // Uses the window's decor view as the search root, so it has to run after the content view is
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PelvofenTransferActivity_ViewBinding(final PelvofenTransferActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: found untyped, cast to the field's type, saved, then given
    // its listener.
    View view;
    // Each findRequired call throws IllegalStateException quoting the field text when its id is
    // absent, so binding stops at the first missing view.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
    target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
    target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
    target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
    target.mEosTransferAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_account_edit, "field 'mEosTransferAccountEdit'", AppCompatEditText.class);
    // The description names both the field and onViewClicked, so an error for this id lists
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn' and method 'onViewClicked'");
    target.mEosTransferPasteBtn = Utils.castView(view, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn'", AppCompatButton.class);
    pasteBtnView = view;
    // A click arriving before the previous click's posted reset runs is dropped, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so onViewClicked can tell the four sources apart by id.
        target.onViewClicked(p0);
      }
    });
    target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
    target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
    target.mEosTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_money_edit, "field 'mEosTransferMoneyEdit'", AppCompatEditText.class);
    target.mEosTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_alias_tv, "field 'mEosTransferAliasTv'", AppCompatTextView.class);
    target.mEosTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_ymoney_tv, "field 'mEosTransferYmoneyTv'", AppCompatTextView.class);
    // Bound as a text view yet given a listener, so taps on this text take the same onViewClicked
    // path as the buttons.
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
    // The listener captures the constructor's target parameter, not this.target, so it keeps
    // reaching the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound as plain View with no cast, so any view type in the layout is accepted.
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
    // The LinearLayout itself receives the click; mTransferSettingIv is bound separately below
    // with no listener.
    view = Utils.findRequiredView(source, R.id.transfer_setting_btn_ll, "field 'mTransferSettingBtnLl' and method 'onViewClicked'");
    target.mTransferSettingBtnLl = Utils.castView(view, R.id.transfer_setting_btn_ll, "field 'mTransferSettingBtnLl'", LinearLayout.class);
    settingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTransferSettingIv = Utils.findRequiredViewAsType(source, R.id.transfer_setting_iv, "field 'mTransferSettingIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the activity's fields stay
    // reachable through the copy.
    PelvofenTransferActivity target = this.target;
    // A second unbind throws here, because the first call cleared target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity keeps no view references; code reading these
    // fields afterwards gets null.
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
    target.mTransferSettingBtnLl = null;
    target.mTransferSettingIv = null;

    // Each anonymous listener holds the activity, so removing it drops the view's link back to it.
    pasteBtnView.setOnClickListener(null);
    pasteBtnView = null;
    assetTvView.setOnClickListener(null);
    assetTvView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
  }
}
