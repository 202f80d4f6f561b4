/*
 * Connects the create-wallet layout's views to the activity's fields by id and routes taps on the
 * service text to onViewClicked. The one-argument constructor uses the window's decor view as the
 * search root, and unbind later clears every field and the one listener. The create button gets no
 * listener here; its clicks are observed in the activity's initViews.
 */
package com.melnetix.module.trx.ui.activity.createwallet;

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

import com.wallet.core.trx.R;

public class CreateTrxWalletActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the binding as released.
   */
  private CreateTrxWalletActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View serviceTvView;

  @UiThread
  public CreateTrxWalletActivity_ViewBinding(CreateTrxWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTrxWalletActivity_ViewBinding(final CreateTrxWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, with a message
    // naming the field, so a layout change shows up at bind time.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSetWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.set_walletName_edit, "field 'mSetWalletNameEdit'", AppCompatEditText.class);
    target.mSetWalletPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_edit, "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);
    target.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // The service text is looked up untyped first because the same view is needed both as the
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceTvView = view;
    // The debouncing listener drops repeated taps that arrive before the first is handled, then
    // calls onViewClicked, which opens the privacy policy page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mCreateWalletBtn = Utils.findRequiredViewAsType(source, R.id.create_wallet_btn, "field 'mCreateWalletBtn'", AppCompatButton.class);
    target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
    target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
    target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
    target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
    target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTrxWalletActivity target = this.target;
    // A second unbind hits this check, because target is cleared just below before any field is
    // reset.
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
    target.mPasswordRequireIv1 = null;
    target.mPasswordRequireIv2 = null;
    target.mPasswordRequireIv3 = null;
    target.mPasswordRequireIv4 = null;

    // Removing the listener drops the anonymous class's hold on the activity along with the saved
    // view.
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
  }
}
