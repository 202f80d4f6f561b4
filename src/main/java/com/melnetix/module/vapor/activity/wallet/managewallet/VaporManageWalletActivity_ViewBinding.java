/*
 * Butter Knife view binding for VaporManageWalletActivity. The constructor finds each required
 * view under the given root by id and stores it in the activity's field. The five clickable rows
 * get debouncing listeners that forward to onViewClicked, and each of those rows is also kept
 * here. unbind clears every field and removes those listeners, and a binding can be unbound only
 * once.
 */
package com.melnetix.module.vapor.activity.wallet.managewallet;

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

import v.wallet.core.res.R;

public class VaporManageWalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses that to detect a second
   * call.
   */
  private VaporManageWalletActivity target;

  /**
   * This field and the four below keep the clickable views so unbind can detach their listeners
   * after the activity's fields have been nulled.
   */
  private View walletNameItemView;

  private View walletPasswordItemView;

  private View copyPrivateKeyItemView;

  private View copyMnemonicItemView;

  private View deleteWalletView;

  @UiThread
  public VaporManageWalletActivity_ViewBinding(VaporManageWalletActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VaporManageWalletActivity_ViewBinding(final VaporManageWalletActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: the view is fetched untyped, cast to the field's type, saved
    // for unbind, and given a click listener.
    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWalletaddressItemLl = Utils.findRequiredViewAsType(source, R.id.walletaddress_item_ll, "field 'mWalletaddressItemLl'", LinearLayout.class);
    // The description string names the field and the method. Butter Knife puts it in the exception
    // thrown when the id is absent or the cast fails.
    view = Utils.findRequiredView(source, R.id.walletname_item_ll, "field 'mWalletnameItemLl' and method 'onViewClicked'");
    target.mWalletnameItemLl = Utils.castView(view, R.id.walletname_item_ll, "field 'mWalletnameItemLl'", LinearLayout.class);
    walletNameItemView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables clicking
    // after the current one, so a quick double tap does not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl' and method 'onViewClicked'");
    target.mWalletpasswordItemLl = Utils.castView(view, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl'", LinearLayout.class);
    walletPasswordItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The keystore row is bound as a field only and gets no listener, which matches the ID list on
    // onViewClicked.
    target.mCopyKeystoreItemLl = Utils.findRequiredViewAsType(source, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl' and method 'onViewClicked'");
    target.mCopyPrivatekeyItemLl = Utils.castView(view, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl'", LinearLayout.class);
    copyPrivateKeyItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl' and method 'onViewClicked'");
    target.mCopyMnenonicItemLl = Utils.castView(view, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl'", LinearLayout.class);
    copyMnemonicItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_wallet_tv, "field 'mDeleteWalletTv' and method 'onViewClicked'");
    target.mDeleteWalletTv = Utils.castView(view, R.id.delete_wallet_tv, "field 'mDeleteWalletTv'", AppCompatTextView.class);
    deleteWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mManageWalletaddressTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaddress_tv, "field 'mManageWalletaddressTv'", AutofitTextView.class);
    target.mManageWalletanameTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaname_tv, "field 'mManageWalletanameTv'", AppCompatTextView.class);
    target.mWhiteListItem = Utils.findRequiredViewAsType(source, R.id.whitelist_item, "field 'mWhiteListItem'", LinearLayout.class);
    target.mWhiteListItemLl = Utils.findRequiredViewAsType(source, R.id.whitelist_item_ll, "field 'mWhiteListItemLl'", LinearLayout.class);
    // Fields declared as plain View need no cast, so findRequiredView is enough for these spacer
    // views.
    target.mCopyKeystoreItemLlMt24V = Utils.findRequiredView(source, R.id.copy_keystore_item_ll_mt_24_v, "field 'mCopyKeystoreItemLlMt24V'");
    target.mDeleteWalletMt24 = Utils.findRequiredView(source, R.id.delete_wallet_mt24, "field 'mDeleteWalletMt24'");
    target.mDeleteWalletTvBottomV = Utils.findRequiredView(source, R.id.delete_wallet_tv_bottom_v, "field 'mDeleteWalletTvBottomV'");
    target.mWalletpasswordItemLlV = Utils.findRequiredView(source, R.id.walletpassword_item_ll_v, "field 'mWalletpasswordItemLlV'");
    target.mView = Utils.findRequiredView(source, R.id.copy_privatekey_item_view, "field 'mView'");
    target.mNoSecertPayTv = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_tv, "field 'mNoSecertPayTv'", AppCompatTextView.class);
    target.mNoSecertPayLl = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_ll, "field 'mNoSecertPayLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VaporManageWalletActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references; the activity must not
    // touch these fields after unbind.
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

    // Each anonymous listener captures the activity through the final target parameter, so the
    // listeners are removed as well as the saved views nulled; otherwise the views would keep the
    // activity reachable.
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
