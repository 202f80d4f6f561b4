/*
 * ButterKnife binding for the manage-wallet activity. The constructor finds each required view by
 * id and stores it on the activity's fields. It wires the four clickable rows to onViewClicked
 * through debouncing listeners and keeps a reference to each clickable view so unbind can detach
 * its listener. unbind nulls every field and listener and may run only once.
 */
package com.melnetix.module.torrenix.ui.activity.managewallet;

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

import app.wallet.core.torrenix.R;

public class TorrenixManageWalletActivity_ViewBinding implements Unbinder {
  private TorrenixManageWalletActivity target;

  private View viewWalletName;

  private View viewCopyKeystore;

  private View viewCopyWif;

  private View viewDeleteWallet;

  private View viewWalletPassword;

  @UiThread
  public TorrenixManageWalletActivity_ViewBinding(TorrenixManageWalletActivity target) {
    // With no explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TorrenixManageWalletActivity_ViewBinding(final TorrenixManageWalletActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWalletaddressItemLl = Utils.findRequiredViewAsType(source, R.id.walletaddress_item_ll, "field 'mWalletaddressItemLl'", LinearLayout.class);
    // Clickable views are found and cast in two steps so the untyped View can be kept for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.walletname_item_ll, "field 'mWalletnameItemLl' and method 'onViewClicked'");
    target.mWalletnameItemLl = Utils.castView(view, R.id.walletname_item_ll, "field 'mWalletnameItemLl'", LinearLayout.class);
    viewWalletName = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a double tap does not start two flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The keystore row gets the same click handler as the others; whether it does anything is up
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl' and method 'onViewClicked'");
    target.mCopyKeystoreItemLl = Utils.castView(view, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl'", LinearLayout.class);
    viewCopyKeystore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_wif_item_ll, "field 'mCopyWifItemLl' and method 'onViewClicked'");
    target.mCopyWifItemLl = Utils.castView(view, R.id.copy_wif_item_ll, "field 'mCopyWifItemLl'", LinearLayout.class);
    viewCopyWif = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_wallet_tv, "field 'mDeleteWalletTv' and method 'onViewClicked'");
    target.mDeleteWalletTv = Utils.castView(view, R.id.delete_wallet_tv, "field 'mDeleteWalletTv'", AppCompatTextView.class);
    viewDeleteWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener and no saved reference.
    target.mManageWalletaddressTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaddress_tv, "field 'mManageWalletaddressTv'", AutofitTextView.class);
    target.mManageWalletanameTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaname_tv, "field 'mManageWalletanameTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.trx_walletpassword_item_ll, "field 'mWalletPasswordLl' and method 'onViewClicked'");
    target.mWalletPasswordLl = Utils.castView(view, R.id.trx_walletpassword_item_ll, "field 'mWalletPasswordLl'", LinearLayout.class);
    viewWalletPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoSecertPayTv = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_tv, "field 'mNoSecertPayTv'", AppCompatTextView.class);
    target.mNoSecertPayLl = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_ll, "field 'mNoSecertPayLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TorrenixManageWalletActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the checks above stop any later call even if clearing the views
    // below fails.
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mWalletaddressItemLl = null;
    target.mWalletnameItemLl = null;
    target.mCopyKeystoreItemLl = null;
    target.mCopyWifItemLl = null;
    target.mDeleteWalletTv = null;
    target.mManageWalletaddressTv = null;
    target.mManageWalletanameTv = null;
    target.mWalletPasswordLl = null;
    target.mNoSecertPayTv = null;
    target.mNoSecertPayLl = null;

    // Detaching each listener breaks its reference to the activity, so the views no longer keep
    // the activity alive.
    viewWalletName.setOnClickListener(null);
    viewWalletName = null;
    viewCopyKeystore.setOnClickListener(null);
    viewCopyKeystore = null;
    viewCopyWif.setOnClickListener(null);
    viewCopyWif = null;
    viewDeleteWallet.setOnClickListener(null);
    viewDeleteWallet = null;
    viewWalletPassword.setOnClickListener(null);
    viewWalletPassword = null;
  }
}
