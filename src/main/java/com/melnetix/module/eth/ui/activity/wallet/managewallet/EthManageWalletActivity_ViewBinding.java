/*
 * Binds the manage-wallet layout's views into the activity's fields and sends eight clickable
 * views to its single onViewClicked handler. The constructor looks up each id under the given
 * root, and a missing id or a wrong type makes ButterKnife throw at construction. Clickable views
 * are also kept in private fields so that unbind can detach their listeners. unbind may run once
 * after binding, and it clears every field and listener so the binding no longer ties the activity
 * to its views.
 */
package com.melnetix.module.eth.ui.activity.wallet.managewallet;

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

import app.wallet.module.eth.R;

public class EthManageWalletActivity_ViewBinding implements Unbinder {
  private EthManageWalletActivity target;

  /**
   * Each view* field holds a clickable view only so that unbind can remove its listener; the
   * matching typed field on the activity is cleared separately.
   */
  private View viewWhiteListItemLl;

  private View viewWalletnameItemLl;

  private View viewCopyKeystoreItemLl;

  private View viewCopyPrivatekeyItemLl;

  private View viewCopyMnenonicItemLl;

  private View viewDeleteWalletTv;

  private View viewWalletpasswordItemLl;

  private View viewSonAddressItemLl;

  @UiThread
  public EthManageWalletActivity_ViewBinding(EthManageWalletActivity target) {
    // With no explicit root, the window's decor view is searched, so every id must exist somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EthManageWalletActivity_ViewBinding(final EthManageWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWalletaddressItemLl = Utils.findRequiredViewAsType(source, R.id.walletaddress_item_ll, "field 'mWalletaddressItemLl'", LinearLayout.class);
    // A clickable view is found as a plain View and then cast for the typed field, so one
    // reference takes both the field and the listener; the description names the field and the
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.walletname_item_ll, "field 'mWalletnameItemLl' and method 'onViewClicked'");
    target.mWalletnameItemLl = Utils.castView(view, R.id.walletname_item_ll, "field 'mWalletnameItemLl'", LinearLayout.class);
    viewWalletnameItemLl = view;
    // Every listener passes the clicked view to target.onViewClicked, so that method must tell the
    // rows apart by view id. The debouncing base class drops a repeat click that arrives before
    // the main thread re-enables clicks, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl' and method 'onViewClicked'");
    target.mWalletpasswordItemLl = Utils.castView(view, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl'", LinearLayout.class);
    viewWalletpasswordItemLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl' and method 'onViewClicked'");
    target.mCopyKeystoreItemLl = Utils.castView(view, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl'", LinearLayout.class);
    viewCopyKeystoreItemLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl' and method 'onViewClicked'");
    target.mCopyPrivatekeyItemLl = Utils.castView(view, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl'", LinearLayout.class);
    viewCopyPrivatekeyItemLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl' and method 'onViewClicked'");
    target.mCopyMnenonicItemLl = Utils.castView(view, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl'", LinearLayout.class);
    viewCopyMnenonicItemLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_wallet_tv, "field 'mDeleteWalletTv' and method 'onViewClicked'");
    target.mDeleteWalletTv = Utils.castView(view, R.id.delete_wallet_tv, "field 'mDeleteWalletTv'", AppCompatTextView.class);
    viewDeleteWalletTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These display views get no listener, so taps on them never reach onViewClicked through this
    // binding.
    target.mManageWalletaddressTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaddress_tv, "field 'mManageWalletaddressTv'", AutofitTextView.class);
    target.mManageWalletanameTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaname_tv, "field 'mManageWalletanameTv'", AppCompatTextView.class);
    // mLine is bound to the copy_privatekey_item_view id, so renaming that id in the layout breaks
    // this lookup at runtime.
    target.mLine = Utils.findRequiredView(source, R.id.copy_privatekey_item_view, "field 'mLine'");
    // whitelist_item and whitelist_item_ll are separate views, and only whitelist_item_ll gets a
    // click listener.
    target.mWhiteListItem = Utils.findRequiredViewAsType(source, R.id.whitelist_item, "field 'mWhiteListItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.whitelist_item_ll, "field 'mWhiteListItemLl' and method 'onViewClicked'");
    target.mWhiteListItemLl = Utils.castView(view, R.id.whitelist_item_ll, "field 'mWhiteListItemLl'", LinearLayout.class);
    viewWhiteListItemLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These spacer and divider views are bound as plain View, with no type check.
    target.mCopyKeystoreItemLlMt24V = Utils.findRequiredView(source, R.id.copy_keystore_item_ll_mt_24_v, "field 'mCopyKeystoreItemLlMt24V'");
    target.mDeleteWalletMt24 = Utils.findRequiredView(source, R.id.delete_wallet_mt24, "field 'mDeleteWalletMt24'");
    target.mDeleteWalletTvBottomV = Utils.findRequiredView(source, R.id.delete_wallet_tv_bottom_v, "field 'mDeleteWalletTvBottomV'");
    target.mWalletpasswordItemLlV = Utils.findRequiredView(source, R.id.walletpassword_item_ll_v, "field 'mWalletpasswordItemLlV'");
    target.mNoSecertPayTv = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_tv, "field 'mNoSecertPayTv'", AppCompatTextView.class);
    target.mNoSecertPayLl = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_ll, "field 'mNoSecertPayLl'", LinearLayout.class);
    target.mSonAddressItemTopLl = Utils.findRequiredViewAsType(source, R.id.sonaddress_item_top_ll, "field 'mSonAddressItemTopLl'", LinearLayout.class);
    // sonaddress_item_top_ll is bound only for display, while sonaddress_item_ll carries the last
    // of the eight click listeners.
    view = Utils.findRequiredView(source, R.id.sonaddress_item_ll, "field 'mSonAddressItemLl' and method 'onViewClicked'");
    target.mSonAddressItemLl = Utils.castView(view, R.id.sonaddress_item_ll, "field 'mSonAddressItemLl'", LinearLayout.class);
    viewSonAddressItemLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Field references are cleared first and listeners second, and every view* field must still be
   * set when this runs.
   */
  @Override
  @CallSuper
  public void unbind() {
    EthManageWalletActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the detached views be collected while the activity lives on, and any
    // later use of a field after unbind shows up as a NullPointerException.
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
    target.mLine = null;
    target.mWhiteListItem = null;
    target.mWhiteListItemLl = null;
    target.mCopyKeystoreItemLlMt24V = null;
    target.mDeleteWalletMt24 = null;
    target.mDeleteWalletTvBottomV = null;
    target.mWalletpasswordItemLlV = null;
    target.mNoSecertPayTv = null;
    target.mNoSecertPayLl = null;
    target.mSonAddressItemTopLl = null;
    target.mSonAddressItemLl = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity and would otherwise keep it reachable through its view.
    viewWalletnameItemLl.setOnClickListener(null);
    viewWalletnameItemLl = null;
    viewWalletpasswordItemLl.setOnClickListener(null);
    viewWalletpasswordItemLl = null;
    viewCopyKeystoreItemLl.setOnClickListener(null);
    viewCopyKeystoreItemLl = null;
    viewCopyPrivatekeyItemLl.setOnClickListener(null);
    viewCopyPrivatekeyItemLl = null;
    viewCopyMnenonicItemLl.setOnClickListener(null);
    viewCopyMnenonicItemLl = null;
    viewDeleteWalletTv.setOnClickListener(null);
    viewDeleteWalletTv = null;
    viewWhiteListItemLl.setOnClickListener(null);
    viewWhiteListItemLl = null;
    viewSonAddressItemLl.setOnClickListener(null);
    viewSonAddressItemLl = null;
  }
}
