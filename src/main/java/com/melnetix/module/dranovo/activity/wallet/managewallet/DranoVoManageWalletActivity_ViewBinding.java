/*
 * Connects the activity's view fields to layout views by id and routes taps on five rows to
 * onViewClicked; unbind undoes both. The one-argument constructor searches the window's decor
 * view, so it has to run after the content view is set. Each required lookup throws if the id is
 * missing or the view has the wrong type, and the message names the field. The five clickable
 * views are also kept in this object, so unbind can still remove their listeners after it has
 * nulled the activity's fields.
 */
package com.melnetix.module.dranovo.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.textview.AutofitTextView;

import v.kit.core.dranovo.R;

public class DranoVoManageWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; once it is null the binding counts as
   * released, and a second unbind throws.
   */
  private DranoVoManageWalletActivity target;
  /**
   * These five fields mirror the clickable target fields because unbind nulls the target fields
   * before it detaches the listeners.
   */
  private View walletNameItemView;
  private View walletPasswordItemView;
  private View copyPrivateKeyItemView;
  private View copyMnemonicItemView;
  private View deleteWalletView;

  @UiThread
  public DranoVoManageWalletActivity_ViewBinding(DranoVoManageWalletActivity target) {
    // The decor view holds the whole window tree, so every id in the activity's content view can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DranoVoManageWalletActivity_ViewBinding(DranoVoManageWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWalletaddressItemLl = Utils.findRequiredViewAsType(source, R.id.walletaddress_item_ll, "field 'mWalletaddressItemLl'", LinearLayout.class);
    // The plain view is looked up first because the listener is attached to it; castView then
    // checks its type for the field. If the id is missing, the message names both the field and
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.walletname_item_ll, "field 'mWalletnameItemLl' and method 'onViewClicked'");
    target.mWalletnameItemLl = Utils.castView(view, R.id.walletname_item_ll, "field 'mWalletnameItemLl'", LinearLayout.class);
    walletNameItemView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open two screens
    // or two password dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners pass on the tapped view, and onViewClicked tells them apart by
        // getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl' and method 'onViewClicked'");
    target.mWalletpasswordItemLl = Utils.castView(view, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl'", LinearLayout.class);
    walletPasswordItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The keystore row is bound but gets no listener, so tapping it never reaches onViewClicked.
    target.mCopyKeystoreItemLl = Utils.findRequiredViewAsType(source, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl' and method 'onViewClicked'");
    target.mCopyPrivatekeyItemLl = Utils.castView(view, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl'", LinearLayout.class);
    copyPrivateKeyItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl' and method 'onViewClicked'");
    target.mCopyMnenonicItemLl = Utils.castView(view, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl'", LinearLayout.class);
    copyMnemonicItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_wallet_tv, "field 'mDeleteWalletTv' and method 'onViewClicked'");
    target.mDeleteWalletTv = Utils.castView(view, R.id.delete_wallet_tv, "field 'mDeleteWalletTv'", AppCompatTextView.class);
    deleteWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mManageWalletaddressTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaddress_tv, "field 'mManageWalletaddressTv'", AutofitTextView.class);
    target.mManageWalletanameTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaname_tv, "field 'mManageWalletanameTv'", AppCompatTextView.class);
    target.mWhiteListItem = Utils.findRequiredViewAsType(source, R.id.whitelist_item, "field 'mWhiteListItem'", LinearLayout.class);
    target.mWhiteListItemLl = Utils.findRequiredViewAsType(source, R.id.whitelist_item_ll, "field 'mWhiteListItemLl'", LinearLayout.class);
    // Fields declared as plain View use findRequiredView without a cast, since any view type fits.
    target.mCopyKeystoreItemLlMt24V = Utils.findRequiredView(source, R.id.copy_keystore_item_ll_mt_24_v, "field 'mCopyKeystoreItemLlMt24V'");
    target.mDeleteWalletMt24 = Utils.findRequiredView(source, R.id.delete_wallet_mt24, "field 'mDeleteWalletMt24'");
    target.mDeleteWalletTvBottomV = Utils.findRequiredView(source, R.id.delete_wallet_tv_bottom_v, "field 'mDeleteWalletTvBottomV'");
    target.mWalletpasswordItemLlV = Utils.findRequiredView(source, R.id.walletpassword_item_ll_v, "field 'mWalletpasswordItemLlV'");
    // mView holds the view with id copy_privatekey_item_view, which initViews hides.
    target.mView = Utils.findRequiredView(source, R.id.copy_privatekey_item_view, "field 'mView'");
    target.mNoSecertPayTv = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_tv, "field 'mNoSecertPayTv'", AppCompatTextView.class);
    target.mNoSecertPayLl = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_ll, "field 'mNoSecertPayLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DranoVoManageWalletActivity target = this.target;
    // A second unbind fails here before anything is nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity, even if a later
    // step throws.
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mWalletaddressItemLl = null;
    target.mWalletnameItemLl = null;
    target.mWalletpasswordItemLl = null;
    target.mCopyKeystoreItemLl = null;
    target.mCopyPrivatekeyItemLl = null;
    target.mCopyMnenonicItemLl = null;
    target.mDeleteWalletTv = null;
    target.mManageWalletaddressTv = null;
    target.mManageWalletanameTv = null;
    target.mWhiteListItem = null;
    target.mWhiteListItemLl = null;
    target.mCopyKeystoreItemLlMt24V = null;
    target.mDeleteWalletMt24 = null;
    target.mDeleteWalletTvBottomV = null;
    target.mWalletpasswordItemLlV = null;
    target.mView = null;
    target.mNoSecertPayTv = null;
    target.mNoSecertPayLl = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity alive after unbind.
    walletNameItemView.setOnClickListener(null);
    walletNameItemView = null;
    walletPasswordItemView.setOnClickListener(null);
    walletPasswordItemView = null;
    copyPrivateKeyItemView.setOnClickListener(null);
    copyPrivateKeyItemView = null;
    copyMnemonicItemView.setOnClickListener(null);
    copyMnemonicItemView = null;
    deleteWalletView.setOnClickListener(null);
    deleteWalletView = null;
  }
}
