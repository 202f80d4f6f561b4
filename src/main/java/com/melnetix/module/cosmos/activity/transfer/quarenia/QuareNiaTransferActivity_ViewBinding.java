/*
 * Binds the transfer screen's layout to the view fields of QuareNiaTransferActivity and wires
 * three clickable views to its onViewClicked. The two-argument constructor looks up each view by
 * resource id in source, casts it to the field's type and assigns it. The one-argument form uses
 * the activity window's decor view as source. unbind() clears all 29 bound fields and removes the
 * three click listeners, and a second call throws IllegalStateException.
 */
package com.melnetix.module.cosmos.activity.transfer.quarenia;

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

import wallet.kit.core.res.R;

public class QuareNiaTransferActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null here to detect a repeated call.
   */
  private QuareNiaTransferActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listener after those fields
   * are nulled.
   */
  private View pasteButtonView;

  /**
   * Same role as pasteButtonView for the asset text view.
   */
  private View assetTextView;

  /**
   * Same role as pasteButtonView for the next button.
   */
  private View nextButtonView;

  @UiThread
  public QuareNiaTransferActivity_ViewBinding(QuareNiaTransferActivity target) {
    // Uses the activity's decor view, so the layout must already be set on the window; otherwise
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuareNiaTransferActivity_ViewBinding(final QuareNiaTransferActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException if the id is missing from source or
    // the view is not of the given class. The quoted text names the field in that message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMarqueeviewTv = Utils.findRequiredViewAsType(source, R.id.marqueeview_tv, "field 'mMarqueeviewTv'", MarqueeView.class);
    target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
    target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
    target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
    target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
    target.mEosTransferAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_account_edit, "field 'mEosTransferAccountEdit'", AppCompatEditText.class);
    // Clickable views are found untyped first and then cast, so the same View object is kept for
    // unbinding and receives the listener.
    view = Utils.findRequiredView(source, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn' and method 'onViewClicked'");
    target.mEosTransferPasteBtn = Utils.castView(view, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn'", AppCompatButton.class);
    pasteButtonView = view;
    // DebouncingOnClickListener suppresses repeated rapid clicks, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share this handler, and it receives the clicked view, so the
        // view's id is what tells the sources apart.
        target.onViewClicked(v);
      }
    });
    target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
    target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
    target.mEosTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_money_edit, "field 'mEosTransferMoneyEdit'", AppCompatEditText.class);
    target.mEosTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_alias_tv, "field 'mEosTransferAliasTv'", AppCompatTextView.class);
    target.mEosTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_ymoney_tv, "field 'mEosTransferYmoneyTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv' and method 'onViewClicked'");
    target.mEosTransferAssetTv = Utils.castView(view, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv'", AppCompatTextView.class);
    assetTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEosAddMemoEdit = Utils.findRequiredViewAsType(source, R.id.eos_add_memo_edit, "field 'mEosAddMemoEdit'", AppCompatEditText.class);
    target.mMostCharterTv = Utils.findRequiredViewAsType(source, R.id.most_charter_tv, "field 'mMostCharterTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn' and method 'onViewClicked'");
    target.mEosTransferNextBtn = Utils.castView(view, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn'", AppCompatButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two header views are bound as plain View with no type cast.
    target.mEosTransferContactHeader = Utils.findRequiredView(source, R.id.eos_transfer_contactheader, "field 'mEosTransferContactHeader'");
    target.mEosTransferAddressHeader = Utils.findRequiredView(source, R.id.eos_transferaddress_header, "field 'mEosTransferAddressHeader'");
    target.mEosMarqueeView = Utils.findRequiredViewAsType(source, R.id.eos_transfer_marqueeview, "field 'mEosMarqueeView'", LinearLayout.class);
    target.mIrisSettingTv = Utils.findRequiredViewAsType(source, R.id.iris_setting_tv, "field 'mIrisSettingTv'", AppCompatTextView.class);
    target.mIrisGasTv = Utils.findRequiredViewAsType(source, R.id.iris_gas_tv, "field 'mIrisGasTv'", AppCompatTextView.class);
    target.mIrisEasySettingLl = Utils.findRequiredViewAsType(source, R.id.iris_easy_setting_ll, "field 'mIrisEasySettingLl'", LinearLayout.class);
    target.mIrisGaojiSettingLl = Utils.findRequiredViewAsType(source, R.id.iris_gaoji_setting_ll, "field 'mIrisGaojiSettingLl'", LinearLayout.class);
    target.mIrisTransferSeekbar = Utils.findRequiredViewAsType(source, R.id.iris_transfer_seekbar, "field 'mIrisTransferSeekbar'", CrystalSeekbar.class);
    target.mTransferGasprice = Utils.findRequiredViewAsType(source, R.id.transfer_gasprice, "field 'mTransferGasprice'", AppCompatEditText.class);
    target.mTransferGaslimit = Utils.findRequiredViewAsType(source, R.id.transfer_gaslimit, "field 'mTransferGaslimit'", AppCompatEditText.class);
    target.mTransferGaspriceTitle = Utils.findRequiredViewAsType(source, R.id.transfer_gasprice_title, "field 'mTransferGaspriceTitle'", AutofitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuareNiaTransferActivity target = this.target;
    // A repeated unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binding's own reference first, so the binding no longer holds the activity.
    this.target = null;

    // After unbind these fields are null, and any activity code reading them then gets null.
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
    target.mMostCharterTv = null;
    target.mEosTransferNextBtn = null;
    target.mEosTransferContactHeader = null;
    target.mEosTransferAddressHeader = null;
    target.mEosMarqueeView = null;
    target.mIrisSettingTv = null;
    target.mIrisGasTv = null;
    target.mIrisEasySettingLl = null;
    target.mIrisGaojiSettingLl = null;
    target.mIrisTransferSeekbar = null;
    target.mTransferGasprice = null;
    target.mTransferGaslimit = null;
    target.mTransferGaspriceTitle = null;

    // Listeners are removed through the stored views because the target's button fields are
    // already null, which drops the listeners' references to target.
    pasteButtonView.setOnClickListener(null);
    pasteButtonView = null;
    assetTextView.setOnClickListener(null);
    assetTextView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
