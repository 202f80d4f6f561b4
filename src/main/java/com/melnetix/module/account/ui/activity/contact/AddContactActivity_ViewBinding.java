/*
 * Binds the ten annotated view fields of AddContactActivity to the views with matching ids in the
 * given source view, and clears them again in unbind.
 */
package com.melnetix.module.account.ui.activity.contact;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wallet.module.account.R;

public class AddContactActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses it to detect a repeat call.
   */
  private AddContactActivity target;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    // The single-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type,
    // so the layout must contain all ten views.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAddNameEdit = Utils.findRequiredViewAsType(source, R.id.add_name_edit, "field 'mAddNameEdit'", AppCompatEditText.class);
    target.mSelectBlockChainTv = Utils.findRequiredViewAsType(source, R.id.select_blockchain_tv, "field 'mSelectBlockChainTv'", AppCompatTextView.class);
    target.mSelectBlockChainLl = Utils.findRequiredViewAsType(source, R.id.select_blockchain_ll, "field 'mSelectBlockChainLl'", LinearLayout.class);
    target.mAddWalletaddressEdit = Utils.findRequiredViewAsType(source, R.id.add_walletaddress_edit, "field 'mAddWalletaddressEdit'", AppCompatEditText.class);
    target.mAddWalletaddressLl = Utils.findRequiredViewAsType(source, R.id.add_walletaddress_ll, "field 'mAddWalletaddressLl'", LinearLayout.class);
    target.mAddContactMemoEdit = Utils.findRequiredViewAsType(source, R.id.add_contact_memo_edit, "field 'mAddContactMemoEdit'", AppCompatEditText.class);
    target.mSubmitContactBtn = Utils.findRequiredViewAsType(source, R.id.submit_contact_btn, "field 'mSubmitContactBtn'", AppCompatButton.class);
    target.mSelectBlockchainArrowLl = Utils.findRequiredViewAsType(source, R.id.select_blockchain_arrow_ll, "field 'mSelectBlockchainArrowLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mAddNameEdit = null;
    target.mSelectBlockChainTv = null;
    target.mSelectBlockChainLl = null;
    target.mAddWalletaddressEdit = null;
    target.mAddWalletaddressLl = null;
    target.mAddContactMemoEdit = null;
    target.mSubmitContactBtn = null;
    target.mSelectBlockchainArrowLl = null;
  }
}
