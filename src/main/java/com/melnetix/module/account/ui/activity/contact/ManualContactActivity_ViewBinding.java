/*
 * Binds the eleven views that ManualContactActivity uses by id and clears them again. The
 * one-argument constructor uses the window's decor view as the root, so the lookup searches the
 * whole window and needs the content view to be set already. Each lookup goes through
 * findRequiredViewAsType, which fails at bind time if an id is missing or the view has a different
 * type. unbind nulls every bound field and forgets the target, so it may be called only once.
 */
package com.melnetix.module.account.ui.activity.contact;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import v.wallet.module.account.R;

public class ManualContactActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and it serves as the marker for whether
   * bindings are still live.
   */
  private ManualContactActivity target;

  @UiThread
  public ManualContactActivity_ViewBinding(ManualContactActivity target) {
    // Delegates to the two-argument constructor with the decor view, so lookups cover the toolbar
    // as well as the form.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualContactActivity_ViewBinding(ManualContactActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view cannot be found or
    // cast.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mUpdateNameEdit = Utils.findRequiredViewAsType(source, R.id.update_name_edit, "field 'mUpdateNameEdit'", AppCompatEditText.class);
    target.mUpdateTitleNameTv = Utils.findRequiredViewAsType(source, R.id.update_title_name_tv, "field 'mUpdateTitleNameTv'", AppCompatTextView.class);
    target.mUpdateSelectBlockchainTv = Utils.findRequiredViewAsType(source, R.id.update_select_blockchain_tv, "field 'mUpdateSelectBlockchainTv'", AppCompatTextView.class);
    target.mUpdateSelectBlockchainLl = Utils.findRequiredViewAsType(source, R.id.update_select_blockchain_ll, "field 'mUpdateSelectBlockchainLl'", LinearLayout.class);
    target.mUpdateWalletaddressEdit = Utils.findRequiredViewAsType(source, R.id.update_walletaddress_edit, "field 'mUpdateWalletaddressEdit'", AppCompatEditText.class);
    target.mUpdateWalletaddressLl = Utils.findRequiredViewAsType(source, R.id.update_walletaddress_ll, "field 'mUpdateWalletaddressLl'", LinearLayout.class);
    target.mUpdateContactMemoEdit = Utils.findRequiredViewAsType(source, R.id.update_contact_memo_edit, "field 'mUpdateContactMemoEdit'", AppCompatEditText.class);
    target.mUpdateDeleteAddressTv = Utils.findRequiredViewAsType(source, R.id.update_delete_address_tv, "field 'mUpdateDeleteAddressTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualContactActivity target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails fast even though the
    // fields are already null.
    this.target = null;

    // Setting each field to null drops the activity's references to its views once the bindings
    // are released.
    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbar = null;
    target.mUpdateNameEdit = null;
    target.mUpdateTitleNameTv = null;
    target.mUpdateSelectBlockchainTv = null;
    target.mUpdateSelectBlockchainLl = null;
    target.mUpdateWalletaddressEdit = null;
    target.mUpdateWalletaddressLl = null;
    target.mUpdateContactMemoEdit = null;
    target.mUpdateDeleteAddressTv = null;
  }
}
