/*
 * Binds TerraTransferActivity to its layout with ButterKnife. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the activity. It also gives
 * the paste button, the asset text and the next button debounced click listeners, and all three
 * forward to the activity's onViewClicked. unbind undoes this by nulling every field and detaching
 * those three listeners, and it may run only once per binding. Until unbind clears it, the binding
 * keeps a reference to the activity.
 */
package com.melnetix.module.cosmos.activity.transfer.terra;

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

import app.wallet.core.res.R;

public class TerraTransferActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  private TerraTransferActivity target;

  /**
   * The three clickable views are kept apart from the activity's fields so unbind can still remove
   * their listeners after those fields have been nulled.
   */
  private View viewPasteBtn;

  private View viewAssetTv;

  private View viewNextBtn;

  @UiThread
  public TerraTransferActivity_ViewBinding(TerraTransferActivity target) {
    // Searches the window's decor view, so lookups cover the whole activity content; the content
    // must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TerraTransferActivity_ViewBinding(final TerraTransferActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with a message naming the field, when the
    // id is missing or the view has a different type, so layout and field types must stay in step.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMarqueeviewTv = Utils.findRequiredViewAsType(source, R.id.marqueeview_tv, "field 'mMarqueeviewTv'", MarqueeView.class);
    target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
    target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
    target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
    target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
    target.mEosTransferAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_account_edit, "field 'mEosTransferAccountEdit'", AppCompatEditText.class);
    // Click targets are first found as plain Views, so one reference can be cast into the field,
    // saved for unbind and given a listener; the description names both the field and the method
    // because the lookup serves both.
    view = Utils.findRequiredView(source, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn' and method 'onViewClicked'");
    target.mEosTransferPasteBtn = Utils.castView(view, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn'", AppCompatButton.class);
    viewPasteBtn = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly; the clicked
    // view p0 is passed on so the shared onViewClicked can tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    viewAssetTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEosTransferTaxTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_tax_tv, "field 'mEosTransferTaxTv'", AppCompatTextView.class);
    target.mEosAddMemoEdit = Utils.findRequiredViewAsType(source, R.id.eos_add_memo_edit, "field 'mEosAddMemoEdit'", AppCompatEditText.class);
    target.mMostCharterTv = Utils.findRequiredViewAsType(source, R.id.most_charter_tv, "field 'mMostCharterTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn' and method 'onViewClicked'");
    target.mEosTransferNextBtn = Utils.castView(view, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn'", AppCompatButton.class);
    viewNextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two header views are stored as plain View with no cast, so any view type with these ids
    // is accepted.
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
    TerraTransferActivity target = this.target;
    // Because target is set to null before anything else, a second unbind fails here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.mEosTransferTaxTv = null;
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

    // Listeners are removed through the saved views because the activity fields are already null;
    // afterwards the anonymous listeners no longer tie these views to the activity.
    viewPasteBtn.setOnClickListener(null);
    viewPasteBtn = null;
    viewAssetTv.setOnClickListener(null);
    viewAssetTv = null;
    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;
  }
}
