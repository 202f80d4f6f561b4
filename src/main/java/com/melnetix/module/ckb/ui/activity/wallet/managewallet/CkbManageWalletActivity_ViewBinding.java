/*
 * Looks up the manage-wallet screen's views by resource id under a root view, stores them in the
 * activity's fields, and sends clicks on seven of them to target.onViewClicked. Construction finds
 * each required view, casting it where the field has a specific type, and keeps a private
 * reference to every clickable view. unbind later uses those references to remove the listeners
 * after nulling the activity's fields. unbind works only once, because it clears target first and
 * a second call throws.
 */
package com.melnetix.module.ckb.ui.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.core.ckb.R;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

/**
 * Holds the activity and the seven click-wired views from construction until unbind.
 */
public class CkbManageWalletActivity_ViewBinding implements Unbinder {
  private CkbManageWalletActivity target;

  /**
   * Each of these private View fields keeps the exact view that got a listener, so unbind can
   * detach it even after the activity's own fields are nulled.
   */
  private View walletnameItemLlView;

  private View walletpasswordItemLlView;

  private View copyKeystoreItemLlView;

  private View copyPrivatekeyItemLlView;

  private View copyMnenonicItemLlView;

  private View deleteWalletTvView;

  private View whiteListItemLlView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public CkbManageWalletActivity_ViewBinding(CkbManageWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CkbManageWalletActivity_ViewBinding(final CkbManageWalletActivity target, View source) {
    this.target = target;

    // view is reused for each clickable row: it is found untyped, cast into the activity field,
    // saved in a private field, then given a listener.
    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWalletaddressItemLl = Utils.findRequiredViewAsType(source, R.id.walletaddress_item_ll, "field 'mWalletaddressItemLl'", LinearLayout.class);
    // The description names both the field and the click method, so a missing id reports which
    // binding could not be made.
    view = Utils.findRequiredView(source, R.id.walletname_item_ll, "field 'mWalletnameItemLl' and method 'onViewClicked'");
    target.mWalletnameItemLl = Utils.castView(view, R.id.walletname_item_ll, "field 'mWalletnameItemLl'", LinearLayout.class);
    walletnameItemLlView = view;
    // Every clickable row forwards to the same onViewClicked, which has to tell the rows apart by
    // the clicked view's id; the debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl' and method 'onViewClicked'");
    target.mWalletpasswordItemLl = Utils.castView(view, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl'", LinearLayout.class);
    walletpasswordItemLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl' and method 'onViewClicked'");
    target.mCopyKeystoreItemLl = Utils.castView(view, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl'", LinearLayout.class);
    copyKeystoreItemLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl' and method 'onViewClicked'");
    target.mCopyPrivatekeyItemLl = Utils.castView(view, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl'", LinearLayout.class);
    copyPrivatekeyItemLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl' and method 'onViewClicked'");
    target.mCopyMnenonicItemLl = Utils.castView(view, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl'", LinearLayout.class);
    copyMnenonicItemLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_wallet_tv, "field 'mDeleteWalletTv' and method 'onViewClicked'");
    target.mDeleteWalletTv = Utils.castView(view, R.id.delete_wallet_tv, "field 'mDeleteWalletTv'", AppCompatTextView.class);
    deleteWalletTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners and only give the activity handles to fill, show or
    // hide.
    target.mManageWalletaddressTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaddress_tv, "field 'mManageWalletaddressTv'", AutofitTextView.class);
    target.mManageWalletanameTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaname_tv, "field 'mManageWalletanameTv'", AppCompatTextView.class);
    target.mWhiteListItem = Utils.findRequiredViewAsType(source, R.id.whitelist_item, "field 'mWhiteListItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.whitelist_item_ll, "field 'mWhiteListItemLl' and method 'onViewClicked'");
    target.mWhiteListItemLl = Utils.castView(view, R.id.whitelist_item_ll, "field 'mWhiteListItemLl'", LinearLayout.class);
    whiteListItemLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four are bound as plain View with no cast, so a view of any class at these ids is
    // accepted.
    target.mCopyKeystoreItemLlMt24V = Utils.findRequiredView(source, R.id.copy_keystore_item_ll_mt_24_v, "field 'mCopyKeystoreItemLlMt24V'");
    target.mDeleteWalletMt24 = Utils.findRequiredView(source, R.id.delete_wallet_mt24, "field 'mDeleteWalletMt24'");
    target.mDeleteWalletTvBottomV = Utils.findRequiredView(source, R.id.delete_wallet_tv_bottom_v, "field 'mDeleteWalletTvBottomV'");
    target.mWalletpasswordItemLlV = Utils.findRequiredView(source, R.id.walletpassword_item_ll_v, "field 'mWalletpasswordItemLlV'");
    target.mNoSecertPayTv = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_tv, "field 'mNoSecertPayTv'", AppCompatTextView.class);
    target.mNoSecertPayLl = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_ll, "field 'mNoSecertPayLl'", LinearLayout.class);
  }

  /**
   * Takes target into a local and clears the field first, so a second call hits the null check and
   * throws instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CkbManageWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, including the non-clickable ones.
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
    target.mNoSecertPayTv = null;
    target.mNoSecertPayLl = null;

    // Each anonymous listener holds the activity, so it is removed from the saved view before that
    // reference is dropped.
    walletnameItemLlView.setOnClickListener(null);
    walletnameItemLlView = null;
    walletpasswordItemLlView.setOnClickListener(null);
    walletpasswordItemLlView = null;
    copyKeystoreItemLlView.setOnClickListener(null);
    copyKeystoreItemLlView = null;
    copyPrivatekeyItemLlView.setOnClickListener(null);
    copyPrivatekeyItemLlView = null;
    copyMnenonicItemLlView.setOnClickListener(null);
    copyMnenonicItemLlView = null;
    deleteWalletTvView.setOnClickListener(null);
    deleteWalletTvView = null;
    whiteListItemLlView.setOnClickListener(null);
    whiteListItemLlView = null;
  }
}
