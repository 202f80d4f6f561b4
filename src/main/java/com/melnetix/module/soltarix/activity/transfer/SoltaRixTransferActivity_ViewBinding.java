package com.melnetix.module.soltarix.activity.transfer;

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
import com.melnetix.module.soltarix.R;

public class SoltaRixTransferActivity_ViewBinding implements Unbinder {
  private SoltaRixTransferActivity target;

  private View viewEosTransferPasteBtn;

  private View viewEosTransferNextBtn;

  private View viewEosMenoPasteBtn;

  private View viewEosTransferAssetTv;

  private View viewSetDelayTimeTv;

  @UiThread
  public SoltaRixTransferActivity_ViewBinding(SoltaRixTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoltaRixTransferActivity_ViewBinding(final SoltaRixTransferActivity target, View source) {
    this.target = target;

    View view;
    target.mEosTransferAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_account_edit, "field 'mEosTransferAccountEdit'", AppCompatEditText.class);
    target.mEosAddMemoEdit = Utils.findRequiredViewAsType(source, R.id.eos_add_memo_edit, "field 'mEosAddMemoEdit'", AppCompatEditText.class);
    target.mEosTransferAssetTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv'", AppCompatTextView.class);
    target.mEosTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_alias_tv, "field 'mEosTransferAliasTv'", AppCompatTextView.class);
    target.mEosTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_money_edit, "field 'mEosTransferMoneyEdit'", AppCompatEditText.class);
    target.mEosTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_ymoney_tv, "field 'mEosTransferYmoneyTv'", AppCompatTextView.class);
    target.mEosTransferNextBtn = Utils.findRequiredViewAsType(source, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn'", AppCompatButton.class);
    target.mEosMenoPasteBtn = Utils.findRequiredViewAsType(source, R.id.eos_meno_paste_btn, "field 'mEosMenoPasteBtn'", AppCompatButton.class);
    target.mSoltarixFeeTv = Utils.findRequiredViewAsType(source, R.id.soltarix_fee_tv, "field 'mSoltarixFeeTv'", AppCompatTextView.class);
    target.mEosTransferAddressHeader = Utils.findRequiredViewAsType(source, R.id.eos_transfer_address_header, "field 'mEosTransferAddressHeader'", View.class);
    target.mEosTransferContactHeader = Utils.findRequiredViewAsType(source, R.id.eos_transfer_contact_header, "field 'mEosTransferContactHeader'", View.class);
    target.mEosTransferPasteBtn = Utils.findRequiredViewAsType(source, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn'", AppCompatButton.class);
    target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
    target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
    target.mEosMarqueeView = Utils.findRequiredViewAsType(source, R.id.eos_marquee_view, "field 'mEosMarqueeView'", LinearLayout.class);
    target.mMarqueeviewTv = Utils.findRequiredViewAsType(source, R.id.marqueeview_tv, "field 'mMarqueeviewTv'", MarqueeView.class);
    target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_headerCiv, "field 'mTransferHeaderCiv'", CircleImageView.class);
    target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
    target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
    target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
    target.mSetDelayTimeTv = Utils.findRequiredViewAsType(source, R.id.set_delay_time_tv, "field 'mSetDelayTimeTv'", AppCompatTextView.class);
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.eos_transfer_paste_btn, "method 'onViewClicked'");
    viewEosTransferPasteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eos_transfer_next_btn, "method 'onViewClicked'");
    viewEosTransferNextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eos_meno_paste_btn, "method 'onViewClicked'");
    viewEosMenoPasteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eos_transfer_asset_tv, "method 'onViewClicked'");
    viewEosTransferAssetTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_delay_time_tv, "method 'onViewClicked'");
    viewSetDelayTimeTv = view;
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
    SoltaRixTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEosTransferAccountEdit = null;
    target.mEosAddMemoEdit = null;
    target.mEosTransferAssetTv = null;
    target.mEosTransferAliasTv = null;
    target.mEosTransferMoneyEdit = null;
    target.mEosTransferYmoneyTv = null;
    target.mEosTransferNextBtn = null;
    target.mEosMenoPasteBtn = null;
    target.mSoltarixFeeTv = null;
    target.mEosTransferAddressHeader = null;
    target.mEosTransferContactHeader = null;
    target.mEosTransferPasteBtn = null;
    target.mTransferDetectionLl = null;
    target.mTransferDetectionIv = null;
    target.mEosMarqueeView = null;
    target.mMarqueeviewTv = null;
    target.mTransferHeaderCiv = null;
    target.mTransferNamebadgeTv = null;
    target.mTransferTonameTv = null;
    target.mTransferToaddressTv = null;
    target.mSetDelayTimeTv = null;
    target.mToolbarTitleTv = null;
    target.mToolbar = null;

    viewEosTransferPasteBtn.setOnClickListener(null);
    viewEosTransferPasteBtn = null;
    viewEosTransferNextBtn.setOnClickListener(null);
    viewEosTransferNextBtn = null;
    viewEosMenoPasteBtn.setOnClickListener(null);
    viewEosMenoPasteBtn = null;
    viewEosTransferAssetTv.setOnClickListener(null);
    viewEosTransferAssetTv = null;
    viewSetDelayTimeTv.setOnClickListener(null);
    viewSetDelayTimeTv = null;
  }
}
