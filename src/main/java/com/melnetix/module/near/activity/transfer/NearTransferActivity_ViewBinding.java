/*
 * Connects NearTransferActivity to its layout. It looks up every view the activity uses and stores
 * each one in the matching field. It also attaches click handlers to the paste button, the asset
 * line and the Next button, and each handler forwards to onViewClicked. unbind reverses all of
 * this, and it can run only once per binding.
 */
package com.melnetix.module.near.activity.transfer;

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
import com.melnetix.module.near.R;

public class NearTransferActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null. A null value marks this binding as
   * already cleared.
   */
  private NearTransferActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * activity's own fields have been set to null.
   */
  private View view2131427763;

  private View view2131427758;

  private View view2131427762;

  /**
   * This form uses the window's decor view as the search root, so the layout must already be set
   * on the activity.
   */
  @UiThread
  public NearTransferActivity_ViewBinding(NearTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearTransferActivity_ViewBinding(final NearTransferActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing from
    // the layout or has the wrong type. A layout change therefore shows up at bind time, not later
    // as a null.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
    target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
    target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
    target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
    target.mEosTransferAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_account_edit, "field 'mEosTransferAccountEdit'", AppCompatEditText.class);
    // For clickable views the plain view is found first, then cast to the field's type, and it is
    // also kept so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn' and method 'onViewClicked'");
    target.mEosTransferPasteBtn = Utils.castView(view, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn'", AppCompatButton.class);
    view2131427763 = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so a quick double tap on Next does not run validation twice.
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
    view2131427758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn' and method 'onViewClicked'");
    target.mEosTransferNextBtn = Utils.castView(view, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn'", AppCompatButton.class);
    view2131427762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both header views are bound as plain View, because the activity only changes their
    // visibility.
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
  }

  /**
   * target is cleared before the fields are set to null, so a second call throws instead of
   * clearing an activity that was already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    NearTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The listeners are removed through the saved views, because the matching activity fields have
    // just been set to null above.
    view2131427763.setOnClickListener(null);
    view2131427763 = null;
    view2131427758.setOnClickListener(null);
    view2131427758 = null;
    view2131427762.setOnClickListener(null);
    view2131427762 = null;
  }
}
