/*
 * Looks up every view the transfer screen needs in a layout and stores each one in the activity's
 * fields. It also hooks the paste, asset and next controls to the activity's onViewClicked.
 * Binding must run after the layout is in place, because each lookup is required and fails if its
 * id is absent or the view has another type. unbind reverses this work once: it clears the view
 * fields and then removes the three click listeners.
 */
package com.melnetix.module.dalritor.ui.activity.transfer;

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

import vendor.kit.common.res.R;

/**
 * Binds the DalriTorTransferActivity layout to its fields and click handlers. Each view that gets
 * a listener is kept in its own field so unbind() can detach it.
 */
public class DalriTorTransferActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private DalriTorTransferActivity target;

  private View pasteButtonView;

  private View assetEthView;

  private View nextButtonView;

  @UiThread
  public DalriTorTransferActivity_ViewBinding(DalriTorTransferActivity target) {
    // Uses the window's decor view as the search root, so this form only works after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DalriTorTransferActivity_ViewBinding(final DalriTorTransferActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field from the quoted text, if
    // the id is missing from source; the AsType form also fails when the view's class differs. A
    // layout change therefore shows up at bind time rather than as a later null.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransferContactHeader = Utils.findRequiredView(source, R.id.transfer_contactheader, "field 'mTransferContactHeader'");
    target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
    target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
    target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
    target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
    target.mTransferPasteaddressEdit = Utils.findRequiredViewAsType(source, R.id.transfer_pasteaddress_edit, "field 'mTransferPasteaddressEdit'", AppCompatEditText.class);
    // Found once as a plain View, then cast for the typed field and kept uncast in
    // pasteButtonView, so both fields refer to the same object.
    view = Utils.findRequiredView(source, R.id.transfer_paste_btn, "field 'mTransferPasteBtn' and method 'onViewClicked'");
    target.mTransferPasteBtn = Utils.castView(view, R.id.transfer_paste_btn, "field 'mTransferPasteBtn'", AppCompatButton.class);
    pasteButtonView = view;
    // DebouncingOnClickListener keeps one enabled flag shared by every debounced view and
    // re-enables it on a later main-thread pass. A rapid second tap, even on another of these
    // controls, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
    target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
    target.mTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.transfer_money_edit, "field 'mTransferMoneyEdit'", AppCompatEditText.class);
    target.mTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.transfer_ymoney_tv, "field 'mTransferYmoneyTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv' and method 'onViewClicked'");
    target.mTransferAssetethTv = Utils.castView(view, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv'", AppCompatTextView.class);
    assetEthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTransferDecimalEdit = Utils.findRequiredViewAsType(source, R.id.transfer_decimal_edit, "field 'mTransferDecimalEdit'", AppCompatEditText.class);
    target.mTransferSettingLl = Utils.findRequiredViewAsType(source, R.id.transfer_setting_ll, "field 'mTransferSettingLl'", LinearLayout.class);
    target.mTransferSettingBtnLl = Utils.findRequiredViewAsType(source, R.id.transfer_setting_btn_ll, "field 'mTransferSettingBtnLl'", LinearLayout.class);
    // The next button is bound the same way as the paste button, and its listener is later removed
    // through nextButtonView.
    view = Utils.findRequiredView(source, R.id.transfer_next_btn, "field 'mTransferNextBtn' and method 'onViewClicked'");
    target.mTransferNextBtn = Utils.castView(view, R.id.transfer_next_btn, "field 'mTransferNextBtn'", AppCompatButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTransferAddressHeader = Utils.findRequiredView(source, R.id.transferaddress_header, "field 'mTransferAddressHeader'");
    target.mTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.transfer_alias_tv, "field 'mTransferAliasTv'", AppCompatTextView.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
    // mTransferSeekBarLl and mTransfersettingFooterLl are stored as plain View, so only View
    // methods are available on them without a cast.
    target.mTransferSeekBarLl = Utils.findRequiredView(source, R.id.transfer_seekbar_ll, "field 'mTransferSeekBarLl'");
    target.mTransfersettingFooterLl = Utils.findRequiredView(source, R.id.transfersetting_footer_ll, "field 'mTransfersettingFooterLl'");
    target.mTransferSeekbar = Utils.findRequiredViewAsType(source, R.id.transfer_seekbar, "field 'mTransferSeekbar'", CrystalSeekbar.class);
    target.mTransferCollierTv = Utils.findRequiredViewAsType(source, R.id.transfer_collier_tv, "field 'mTransferCollierTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DalriTorTransferActivity target = this.target;
    // A second call finds target null and throws, because the field is nulled right after this
    // check. The clearing below therefore runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the layout's views; any activity
    // code that reads them after unbind sees null.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mTransferContactHeader = null;
    target.mTransferHeaderCiv = null;
    target.mTransferTonameTv = null;
    target.mTransferNamebadgeTv = null;
    target.mTransferToaddressTv = null;
    target.mTransferPasteaddressEdit = null;
    target.mTransferPasteBtn = null;
    target.mTransferDetectionIv = null;
    target.mTransferDetectionLl = null;
    target.mTransferMoneyEdit = null;
    target.mTransferYmoneyTv = null;
    target.mTransferAssetethTv = null;
    target.mTransferDecimalEdit = null;
    target.mTransferSettingLl = null;
    target.mTransferSettingBtnLl = null;
    target.mTransferNextBtn = null;
    target.mTransferAddressHeader = null;
    target.mTransferAliasTv = null;
    target.mMarqueeView = null;
    target.mTransferSeekBarLl = null;
    target.mTransfersettingFooterLl = null;
    target.mTransferSeekbar = null;
    target.mTransferCollierTv = null;

    // Removing each listener ends each view's hold on an anonymous listener that references the
    // activity; the saved view fields are then nulled as well.
    pasteButtonView.setOnClickListener(null);
    pasteButtonView = null;
    assetEthView.setOnClickListener(null);
    assetEthView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
