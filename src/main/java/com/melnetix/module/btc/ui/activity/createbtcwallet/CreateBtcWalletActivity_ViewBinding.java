/*
 * Binds the activity's view fields to the layout and routes clicks on service_tv and
 * choose_addressType_iv to onViewClicked. The constructor looks up every required view and keeps
 * the two clickable views in its own fields. unbind later nulls the activity's fields and removes
 * those two listeners. Binding must happen after the layout is set, because a lookup fails when
 * its view is missing.
 */
package com.melnetix.module.btc.ui.activity.createbtcwallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wallet.core.btc.R;

public class CreateBtcWalletActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the binding has already been released.
   */
  private CreateBtcWalletActivity target;

  /**
   * Kept here because unbind nulls the activity's fields but still needs these views to remove
   * their click listeners.
   */
  private View viewServiceTv;

  private View viewChooseAddressType;

  @UiThread
  public CreateBtcWalletActivity_ViewBinding(CreateBtcWalletActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateBtcWalletActivity_ViewBinding(final CreateBtcWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted field description when
    // the id is absent or the view has a different type.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSetWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.set_walletName_edit, "field 'mSetWalletNameEdit'", AppCompatEditText.class);
    target.mSetWalletPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_edit, "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);
    target.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // The view is looked up once, then cast and stored, so the field and the click listener refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    viewServiceTv = view;
    // DebouncingOnClickListener ignores a click while its shared enabled flag is off. A runnable
    // posted to the view turns the flag back on, so two quick taps run onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCreateWalletBtn = Utils.findRequiredViewAsType(source, R.id.create_wallet_btn, "field 'mCreateWalletBtn'", AppCompatButton.class);
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    target.mSetAddressType = Utils.findRequiredViewAsType(source, R.id.set_wallet_addressType, "field 'mSetAddressType'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.choose_addressType_iv, "field 'mChooseAddressType' and method 'onViewClicked'");
    target.mChooseAddressType = Utils.castView(view, R.id.choose_addressType_iv, "field 'mChooseAddressType'", AppCompatImageView.class);
    viewChooseAddressType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBtcWalletActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mSetWalletNameEdit = null;
    target.mSetWalletPasswordEdit = null;
    target.mSetWalletPasswordAgainEdit = null;
    target.mServiceCheckbox = null;
    target.mServiceTv = null;
    target.mCreateWalletBtn = null;
    target.mPasswordSatusTv = null;
    target.mPasswordSameIv = null;
    target.mSetAddressType = null;
    target.mChooseAddressType = null;
    target.mPasswordRequireIv1 = null;
    target.mPasswordRequireIv2 = null;
    target.mPasswordRequireIv3 = null;
    target.mPasswordRequireIv4 = null;

    // Removing the listeners means these views no longer hold the activity through the captured
    // target.
    viewServiceTv.setOnClickListener(null);
    viewServiceTv = null;
    viewChooseAddressType.setOnClickListener(null);
    viewChooseAddressType = null;
  }
}
