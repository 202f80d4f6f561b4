/*
 * ButterKnife binding that looks up the transfer screen's views by resource id, stores them in the
 * activity's fields and wires the paste and next buttons to the activity's onViewClicked. The
 * constructor does every lookup at once from a root view. unbind reverses this: it clears the same
 * fields, detaches the two click listeners it kept references to, and marks the binding spent. One
 * binding object serves one bind and one unbind, and a second unbind throws.
 */
package com.melnetix.module.torrenix.ui.activity.transfer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.modules.torrenix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

public class TorrenixTransferActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a repeated unbind is detected by that null.
   */
  private TorrenixTransferActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are already nulled.
   */
  private View pasteBtnView;

  private View nextBtnView;

  @UiThread
  public TorrenixTransferActivity_ViewBinding(TorrenixTransferActivity target) {
    // Searches the window's decor view, so it must run after the activity's layout is set;
    // otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TorrenixTransferActivity_ViewBinding(final TorrenixTransferActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws IllegalStateException if the id is missing from source,
    // and the AsType form also throws if the view has a different class. The quoted string only
    // names the field in that error message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransferContactHeader = Utils.findRequiredView(source, R.id.transfer_contactheader, "field 'mTransferContactHeader'");
    target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
    target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
    target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
    target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
    target.mTransferPasteaddressEdit = Utils.findRequiredViewAsType(source, R.id.transfer_pasteaddress_edit, "field 'mTransferPasteaddressEdit'", AppCompatEditText.class);
    // The button is fetched as a plain View first so one reference can be cast into the field,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.transfer_paste_btn, "field 'mTransferPasteBtn' and method 'onViewClicked'");
    target.mTransferPasteBtn = Utils.castView(view, R.id.transfer_paste_btn, "field 'mTransferPasteBtn'", AppCompatButton.class);
    pasteBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession across such
    // listeners, so a double tap does not run onViewClicked twice. The clicked view is passed on
    // so the activity can tell the paste button from the next button, since both share this
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
    target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
    target.mTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.transfer_money_edit, "field 'mTransferMoneyEdit'", AppCompatEditText.class);
    target.mTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.transfer_ymoney_tv, "field 'mTransferYmoneyTv'", AppCompatTextView.class);
    target.mTransferAssetethTv = Utils.findRequiredViewAsType(source, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv'", AppCompatTextView.class);
    target.mTransferSettingBtnLl = Utils.findRequiredViewAsType(source, R.id.transfer_setting_btn_ll, "field 'mTransferSettingBtnLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.transfer_next_btn, "field 'mTransferNextBtn' and method 'onViewClicked'");
    target.mTransferNextBtn = Utils.castView(view, R.id.transfer_next_btn, "field 'mTransferNextBtn'", AppCompatButton.class);
    nextBtnView = view;
    // Same handler as the paste button, so onViewClicked has to branch on the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTransferAddressHeader = Utils.findRequiredView(source, R.id.transferaddress_header, "field 'mTransferAddressHeader'");
    target.mTransferSeekBarLl = Utils.findRequiredView(source, R.id.transfer_seekbar_ll, "field 'mTransferSeekBarLl'");
    target.mTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.transfer_alias_tv, "field 'mTransferAliasTv'", AppCompatTextView.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
    target.mTransferCollierTv = Utils.findRequiredViewAsType(source, R.id.transfer_collier_tv, "field 'mTransferCollierTv'", AppCompatTextView.class);
    target.mTransferSettingLl = Utils.findRequiredViewAsType(source, R.id.transfer_setting_ll, "field 'mTransferSettingLl'", LinearLayout.class);
    target.mTransferGasLimit = Utils.findRequiredViewAsType(source, R.id.zil_transfer_gaslimit, "field 'mTransferGasLimit'", AppCompatEditText.class);
    target.mTransferSeekbar = Utils.findRequiredViewAsType(source, R.id.transfer_seekbar, "field 'mTransferSeekbar'", CrystalSeekbar.class);
    target.mTransferSettintTv = Utils.findRequiredViewAsType(source, R.id.zil_transfer_setting_tv, "field 'mTransferSettintTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TorrenixTransferActivity target = this.target;
    // Clearing target before anything else makes any later unbind fail here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references once unbound; a field
    // added to the constructor needs a matching line here.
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
    target.mTransferSettingBtnLl = null;
    target.mTransferNextBtn = null;
    target.mTransferAddressHeader = null;
    target.mTransferSeekBarLl = null;
    target.mTransferAliasTv = null;
    target.mMarqueeView = null;
    target.mTransferCollierTv = null;
    target.mTransferSettingLl = null;
    target.mTransferGasLimit = null;
    target.mTransferSeekbar = null;
    target.mTransferSettintTv = null;

    // Removing the listeners detaches the anonymous listeners, which capture the activity, from
    // the views. The saved views are used because the activity's button fields are already null at
    // this point.
    pasteBtnView.setOnClickListener(null);
    pasteBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
