package com.melnetix.module.cosmos.activity.transfer.iris;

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

import lib.wallet.module.cosmos.R;

/**
 * Binds the views of IrisTransferActivity to its fields and routes the paste, next and asset
 * clicks to onViewClicked.
 */
public class IrisTransferActivity_ViewBinding implements Unbinder {
  private IrisTransferActivity target;

  private View pasteBtnView;
  private View nextBtnView;
  private View assetTvView;

  @UiThread
  public IrisTransferActivity_ViewBinding(IrisTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IrisTransferActivity_ViewBinding(final IrisTransferActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn' and method 'onViewClicked'");
    target.mEosTransferNextBtn = Utils.castView(view, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn'", AppCompatButton.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn' and method 'onViewClicked'");
    target.mEosTransferPasteBtn = Utils.castView(view, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn'", AppCompatButton.class);
    pasteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEosTransferAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_account_edit, "field 'mEosTransferAccountEdit'", AppCompatEditText.class);
    target.mEosTransferContactHeader = Utils.findRequiredView(source, R.id.eos_transfer_contact_header, "field 'mEosTransferContactHeader'");
    target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
    target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_tonameTv, "field 'mTransferTonameTv'", AppCompatTextView.class);
    target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddressTv, "field 'mTransferToaddressTv'", AutofitTextView.class);
    target.mEosTransferAddressHeader = Utils.findRequiredView(source, R.id.eos_transfer_address_header, "field 'mEosTransferAddressHeader'");
    target.mEosAddMemoEdit = Utils.findRequiredViewAsType(source, R.id.eos_add_memo_edit, "field 'mEosAddMemoEdit'", AppCompatEditText.class);
    target.mMarqueeviewTv = Utils.findRequiredViewAsType(source, R.id.marqueeview_tv, "field 'mMarqueeviewTv'", MarqueeView.class);
    target.mMostCharterTv = Utils.findRequiredViewAsType(source, R.id.most_charter_tv, "field 'mMostCharterTv'", AppCompatTextView.class);
    target.mEosMarqueeView = Utils.findRequiredViewAsType(source, R.id.eos_marqueeView, "field 'mEosMarqueeView'", LinearLayout.class);
    target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv' and method 'onViewClicked'");
    target.mEosTransferAssetTv = Utils.castView(view, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv'", AppCompatTextView.class);
    assetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEosTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_alias_tv, "field 'mEosTransferAliasTv'", AppCompatTextView.class);
    target.mEosTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_money_edit, "field 'mEosTransferMoneyEdit'", AppCompatEditText.class);
    target.mEosTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_ymoney_tv, "field 'mEosTransferYmoneyTv'", AppCompatTextView.class);
    target.mTransferGaslimit = Utils.findRequiredViewAsType(source, R.id.transfer_gaslimit, "field 'mTransferGaslimit'", AppCompatEditText.class);
    target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
    target.mTransferGasprice = Utils.findRequiredViewAsType(source, R.id.transfer_gasprice, "field 'mTransferGasprice'", AppCompatEditText.class);
    target.mTransferGaspriceTitle = Utils.findRequiredViewAsType(source, R.id.transfer_gasprice_title, "field 'mTransferGaspriceTitle'", AutofitTextView.class);
    target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
    target.mIrisSettingTv = Utils.findRequiredViewAsType(source, R.id.iris_setting_tv, "field 'mIrisSettingTv'", AppCompatTextView.class);
    target.mIrisEasySettingLl = Utils.findRequiredViewAsType(source, R.id.iris_easy_setting_ll, "field 'mIrisEasySettingLl'", LinearLayout.class);
    target.mIrisTransferSeekbar = Utils.findRequiredViewAsType(source, R.id.iris_transfer_seekbar, "field 'mIrisTransferSeekbar'", CrystalSeekbar.class);
    target.mIrisGaojiSettingLl = Utils.findRequiredViewAsType(source, R.id.iris_gaoji_setting_ll, "field 'mIrisGaojiSettingLl'", LinearLayout.class);
    target.mIrisGasTv = Utils.findRequiredViewAsType(source, R.id.iris_transfer_gas_tv, "field 'mIrisGasTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IrisTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitleTv = null;
    target.mEosTransferNextBtn = null;
    target.mEosTransferPasteBtn = null;
    target.mEosTransferAccountEdit = null;
    target.mEosTransferContactHeader = null;
    target.mTransferHeaderCiv = null;
    target.mTransferTonameTv = null;
    target.mTransferToaddressTv = null;
    target.mEosTransferAddressHeader = null;
    target.mEosAddMemoEdit = null;
    target.mMarqueeviewTv = null;
    target.mMostCharterTv = null;
    target.mEosMarqueeView = null;
    target.mTransferNamebadgeTv = null;
    target.mEosTransferAssetTv = null;
    target.mEosTransferAliasTv = null;
    target.mEosTransferMoneyEdit = null;
    target.mEosTransferYmoneyTv = null;
    target.mTransferGaslimit = null;
    target.mTransferDetectionIv = null;
    target.mTransferGasprice = null;
    target.mTransferGaspriceTitle = null;
    target.mTransferDetectionLl = null;
    target.mIrisSettingTv = null;
    target.mIrisEasySettingLl = null;
    target.mIrisTransferSeekbar = null;
    target.mIrisGaojiSettingLl = null;
    target.mIrisGasTv = null;

    pasteBtnView.setOnClickListener(null);
    pasteBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    assetTvView.setOnClickListener(null);
    assetTvView = null;
  }
}
