/*
 * ButterKnife binding for NasManageWalletActivity. The constructor looks up every bound field in a
 * root view, checks each one against its declared type, and wires the five clickable views to
 * onViewClicked through debouncing listeners. Those five views are also kept in fields so that
 * unbind can detach their listeners. unbind may run only once, because it clears target and a
 * second call finds it null.
 */
package com.melnetix.module.nas.ui.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.modules.nas.R;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

public class NasManageWalletActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    private NasManageWalletActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners.
     */
    private View view2131428502;
    private View view2131428505;
    private View view2131427613;
    private View view2131427619;
    private View view2131427685;

    @UiThread
    public NasManageWalletActivity_ViewBinding(NasManageWalletActivity target) {
      // Binds against the window's decor view, so the content view must already be set, because
      // the required lookups below throw when an id is missing.
      this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NasManageWalletActivity_ViewBinding(final NasManageWalletActivity target, View source) {
      this.target = target;

      View view;
      // Lookups use R.id, and the quoted text only names the field in the error raised when a view
      // is absent or has the wrong type.
      target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
      target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
      target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
      target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mManageWalletaddressTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaddress_tv, "field 'mManageWalletaddressTv'", AutofitTextView.class);
      target.mWalletaddressItemLl = Utils.findRequiredViewAsType(source, R.id.walletaddress_item_ll, "field 'mWalletaddressItemLl'", LinearLayout.class);
      target.mManageWalletanameTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaname_tv, "field 'mManageWalletanameTv'", AppCompatTextView.class);
      // A view that is both a field and a click target is fetched once; castView checks its type,
      // and that same instance gets the listener.
      view = Utils.findRequiredView(source, R.id.walletname_item_ll, "field 'mWalletnameItemLl' and method 'onViewClicked'");
      target.mWalletnameItemLl = Utils.castView(view, R.id.walletname_item_ll, "field 'mWalletnameItemLl'", LinearLayout.class);
      view2131428502 = view;
      // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
      // reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = Utils.findRequiredView(source, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl' and method 'onViewClicked'");
      target.mWalletpasswordItemLl = Utils.castView(view, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl'", LinearLayout.class);
      view2131428505 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = Utils.findRequiredView(source, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl' and method 'onViewClicked'");
      target.mCopyKeystoreItemLl = Utils.castView(view, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl'", LinearLayout.class);
      view2131427613 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = Utils.findRequiredView(source, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl' and method 'onViewClicked'");
      target.mCopyPrivatekeyItemLl = Utils.castView(view, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl'", LinearLayout.class);
      view2131427619 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The mnemonic row is bound as a plain field with no click listener.
      target.mCopyMnenonicItemLl = Utils.findRequiredViewAsType(source, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl'", LinearLayout.class);
      view = Utils.findRequiredView(source, R.id.delete_wallet_tv, "field 'mDeleteWalletTv' and method 'onViewClicked'");
      target.mDeleteWalletTv = Utils.castView(view, R.id.delete_wallet_tv, "field 'mDeleteWalletTv'", AppCompatTextView.class);
      view2131427685 = view;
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
      NasManageWalletActivity target = this.target;
      // target is read and then nulled before anything else, so a second unbind call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling the fields drops the activity's references to the bound views.
      target.mToolbarTitleTv = null;
      target.mToolbarActionTv = null;
      target.mToolbarAddIv = null;
      target.mToolbar = null;
      target.mManageWalletaddressTv = null;
      target.mWalletaddressItemLl = null;
      target.mManageWalletanameTv = null;
      target.mWalletnameItemLl = null;
      target.mWalletpasswordItemLl = null;
      target.mCopyKeystoreItemLl = null;
      target.mCopyPrivatekeyItemLl = null;
      target.mCopyMnenonicItemLl = null;
      target.mDeleteWalletTv = null;
      target.mNoSecertPayTv = null;
      target.mNoSecertPayLl = null;

      // Removing the listeners stops the views from holding the anonymous listeners, each of which
      // references target.
      view2131428502.setOnClickListener(null);
      view2131428502 = null;
      view2131428505.setOnClickListener(null);
      view2131428505 = null;
      view2131427613.setOnClickListener(null);
      view2131427613 = null;
      view2131427619.setOnClickListener(null);
      view2131427619 = null;
      view2131427685.setOnClickListener(null);
      view2131427685 = null;
    }
  }
