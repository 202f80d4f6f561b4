/*
 * Binds the views of a CloudTransferActivity layout to the activity's fields and routes taps on
 * five of them to target.onViewClick. The constructor looks up each view by resource ID in the
 * given root and casts it to its field type. It keeps its own reference to every clickable view so
 * that unbind can detach the listener later. unbind clears every bound field, drops the target and
 * removes the click listeners, and it can run only once per binding.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer;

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

import app.module.common.res.R;

public class CloudTransferActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private CloudTransferActivity target;

  /**
   * Kept only so unbind can remove the scan icon's listener. The four View fields below follow the
   * same pattern for the other clickable views.
   */
  private View scanView;

  private View allTransferView;

  private View pasteView;

  private View chooseWalletView;

  private View memoPasteView;

  @UiThread
  public CloudTransferActivity_ViewBinding(CloudTransferActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have its
    // content view set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudTransferActivity_ViewBinding(final CloudTransferActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the ID is missing from the layout or the view is not
    // of the given class. The quoted string names the field in that error message.
    target.mTool = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTool'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mTitleTv'", AppCompatTextView.class);
    // For clickable views, the lookup and the cast are split so the raw View can be kept for
    // listener removal. The description string names both the field and the bound method.
    view = Utils.findRequiredView(source, R.id.toolbar_add_iv, "field 'mScanIv' and method 'onViewClick'");
    target.mScanIv = Utils.castView(view, R.id.toolbar_add_iv, "field 'mScanIv'", AppCompatImageView.class);
    scanView = view;
    // DebouncingOnClickListener drops further clicks until the main looper has handled the
    // previous one, so a fast double tap calls onViewClick once. The tapped view is passed on so
    // the activity can tell the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mWarningTv = Utils.findRequiredViewAsType(source, R.id.cloud_transfer_warning_tv, "field 'mWarningTv'", AppCompatTextView.class);
    target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.cloud_transfer_address_et, "field 'mAddressEt'", AppCompatEditText.class);
    target.mAmountEt = Utils.findRequiredViewAsType(source, R.id.cloud_transfer_amount_et, "field 'mAmountEt'", AppCompatEditText.class);
    target.mTokenNameTv = Utils.findRequiredViewAsType(source, R.id.cloud_transfer_token_name_tv, "field 'mTokenNameTv'", AppCompatTextView.class);
    target.mFeeTv = Utils.findRequiredViewAsType(source, R.id.cloud_transfer_fee_tv, "field 'mFeeTv'", AppCompatTextView.class);
    target.mReceiveAmountTv = Utils.findRequiredViewAsType(source, R.id.cloud_transfer_real_receive_tv, "field 'mReceiveAmountTv'", AppCompatTextView.class);
    // The all-amount text is clickable as well as bound, and it shares onViewClick with the other
    // four clickable views.
    view = Utils.findRequiredView(source, R.id.cloud_transfer_all_amount_tv, "field 'mAllTransferTv' and method 'onViewClick'");
    target.mAllTransferTv = Utils.castView(view, R.id.cloud_transfer_all_amount_tv, "field 'mAllTransferTv'", AppCompatTextView.class);
    allTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mAvaiableTv = Utils.findRequiredViewAsType(source, R.id.cloud_transfer_avaiable_amount_tv, "field 'mAvaiableTv'", AppCompatTextView.class);
    target.mTransferBt = Utils.findRequiredViewAsType(source, R.id.cloud_transfer_btn, "field 'mTransferBt'", AppCompatButton.class);
    view = Utils.findRequiredView(source, R.id.cloud_transfer_paste_btn, "field 'mPasteBt' and method 'onViewClick'");
    target.mPasteBt = Utils.castView(view, R.id.cloud_transfer_paste_btn, "field 'mPasteBt'", AppCompatButton.class);
    pasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_transfer_choose_wallet_tv, "field 'mChooseWalletTv' and method 'onViewClick'");
    target.mChooseWalletTv = Utils.castView(view, R.id.cloud_transfer_choose_wallet_tv, "field 'mChooseWalletTv'", AppCompatTextView.class);
    chooseWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mCloudTransferAddMemoEdit = Utils.findRequiredViewAsType(source, R.id.cloud_transfer_add_memo_edit, "field 'mCloudTransferAddMemoEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.cloud_transfer_meno_paste_btn, "field 'mCloudTransferMenoPasteBtn' and method 'onViewClick'");
    target.mCloudTransferMenoPasteBtn = Utils.castView(view, R.id.cloud_transfer_meno_paste_btn, "field 'mCloudTransferMenoPasteBtn'", AppCompatButton.class);
    memoPasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mCloudTransferAddMemoLl = Utils.findRequiredViewAsType(source, R.id.cloud_transfer_add_memo_ll, "field 'mCloudTransferAddMemoLl'", LinearLayout.class);
    target.mCloudAccountTv = Utils.findRequiredViewAsType(source, R.id.cloud_account_tv, "field 'mCloudAccountTv'", AppCompatTextView.class);
    target.mCloudAccountImg = Utils.findRequiredViewAsType(source, R.id.cloud_account_img, "field 'mCloudAccountImg'", CircleImageView.class);
    target.mCloudAccountLl = Utils.findRequiredViewAsType(source, R.id.cloud_account_ll, "field 'mCloudAccountLl'", LinearLayout.class);
    target.mCheckSettingsTv = Utils.findRequiredViewAsType(source, R.id.check_settings_tv, "field 'mCheckSettingsTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind call hits
    // the IllegalStateException instead of clearing the fields again.
    CloudTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these activity fields are null, so any activity code that runs later must not
    // use them.
    target.mTool = null;
    target.mTitleTv = null;
    target.mScanIv = null;
    target.mWarningTv = null;
    target.mAddressEt = null;
    target.mAmountEt = null;
    target.mTokenNameTv = null;
    target.mFeeTv = null;
    target.mReceiveAmountTv = null;
    target.mAllTransferTv = null;
    target.mAvaiableTv = null;
    target.mTransferBt = null;
    target.mPasteBt = null;
    target.mChooseWalletTv = null;
    target.mCloudTransferAddMemoEdit = null;
    target.mCloudTransferMenoPasteBtn = null;
    target.mCloudTransferAddMemoLl = null;
    target.mCloudAccountTv = null;
    target.mCloudAccountImg = null;
    target.mCloudAccountLl = null;
    target.mCheckSettingsTv = null;

    // Listeners are removed through the kept references, not through the activity fields, because
    // those fields were nulled just above.
    scanView.setOnClickListener(null);
    scanView = null;
    allTransferView.setOnClickListener(null);
    allTransferView = null;
    pasteView.setOnClickListener(null);
    pasteView = null;
    chooseWalletView.setOnClickListener(null);
    chooseWalletView = null;
    memoPasteView.setOnClickListener(null);
    memoPasteView = null;
  }
}
