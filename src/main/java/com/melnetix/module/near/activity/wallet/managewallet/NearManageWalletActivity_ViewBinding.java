/*
 * Connects NearManageWalletActivity's view fields to the views in its layout and sends clicks on
 * six rows to onViewClicked. The one-argument constructor searches the activity's window decor
 * view. The two-argument one looks up every id under source and throws if a required view is
 * missing or has the wrong type. The clickable views are also kept in this object's fields, so
 * unbind can remove their listeners. unbind nulls every bound field and may run only once.
 */
package com.melnetix.module.near.activity.wallet.managewallet;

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

import app.kit.core.near.R;

public class NearManageWalletActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared at the start of unbind; null means the bindings are
     * already released.
     */
    private NearManageWalletActivity target;

    /**
     * These six fields keep the clickable views, so their listeners can be removed after the
     * target's own fields are nulled.
     */
    private View walletNameView;
    private View walletPasswordView;
    private View copyPrivateKeyView;
    private View copyMnemonicView;
    private View deleteWalletView;
    private View managerPermissionView;

    @UiThread
    public NearManageWalletActivity_ViewBinding(NearManageWalletActivity target) {
        // The decor view holds the whole content hierarchy, so the layout must already be set on
        // the window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NearManageWalletActivity_ViewBinding(final NearManageWalletActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not the requested
        // class; the quoted field description names the culprit in that error.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mWalletaddressItemLl = Utils.findRequiredViewAsType(source, R.id.walletaddress_item_ll, "field 'mWalletaddressItemLl'", LinearLayout.class);
        // Clickable rows are looked up once as plain views and then cast. That single view serves
        // both as the activity's field and as the owner of the click listener.
        view = Utils.findRequiredView(source, R.id.walletname_item_ll, "field 'mWalletnameItemLl' and method 'onViewClicked'");
        target.mWalletnameItemLl = Utils.castView(view, R.id.walletname_item_ll, "field 'mWalletnameItemLl'", LinearLayout.class);
        walletNameView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a fast double tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl' and method 'onViewClicked'");
        target.mWalletpasswordItemLl = Utils.castView(view, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl'", LinearLayout.class);
        walletPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Non-clickable views go straight through findRequiredViewAsType, since no listener or
        // stored reference is needed for them.
        target.mCopyKeystoreItemLl = Utils.findRequiredViewAsType(source, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl' and method 'onViewClicked'");
        target.mCopyPrivatekeyItemLl = Utils.castView(view, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl'", LinearLayout.class);
        copyPrivateKeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl' and method 'onViewClicked'");
        target.mCopyMnenonicItemLl = Utils.castView(view, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl'", LinearLayout.class);
        copyMnemonicView = view;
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
        // Bound as plain View without a cast, so any widget type under these ids is accepted.
        target.mCopyKeystoreItemLlMt24V = Utils.findRequiredView(source, R.id.copy_keystore_item_ll_mt_24_v, "field 'mCopyKeystoreItemLlMt24V'");
        target.mDeleteWalletMt24 = Utils.findRequiredView(source, R.id.delete_wallet_mt24, "field 'mDeleteWalletMt24'");
        target.mDeleteWalletTvBottomV = Utils.findRequiredView(source, R.id.delete_wallet_tv_bottom_v, "field 'mDeleteWalletTvBottomV'");
        target.mWalletpasswordItemLlV = Utils.findRequiredView(source, R.id.walletpassword_item_ll_v, "field 'mWalletpasswordItemLlV'");
        target.mView = Utils.findRequiredView(source, R.id.copy_privatekey_item_view, "field 'mView'");
        target.mNoSecertPayTv = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_tv, "field 'mNoSecertPayTv'", AppCompatTextView.class);
        target.mNoSecertPayLl = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_ll, "field 'mNoSecertPayLl'", LinearLayout.class);
        // The sixth clickable row. Like the others, its listener calls onViewClicked, which tells
        // the rows apart by view id.
        view = Utils.findRequiredView(source, R.id.manager_permission_ll, "field 'mManagerPermissionItemLl' and method 'onViewClicked'");
        target.mManagerPermissionItemLl = Utils.castView(view, R.id.manager_permission_ll, "field 'mManagerPermissionItemLl'", LinearLayout.class);
        managerPermissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NearManageWalletActivity target = this.target;
        // A second unbind throws, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the layout's views. Any later use
        // of these fields by the activity then fails with a NullPointerException.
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
        target.mManagerPermissionItemLl = null;

        // The listeners are removed before the references are dropped, so the views can no longer
        // call back into the activity.
        walletNameView.setOnClickListener(null);
        walletNameView = null;
        walletPasswordView.setOnClickListener(null);
        walletPasswordView = null;
        copyPrivateKeyView.setOnClickListener(null);
        copyPrivateKeyView = null;
        copyMnemonicView.setOnClickListener(null);
        copyMnemonicView = null;
        deleteWalletView.setOnClickListener(null);
        deleteWalletView = null;
        managerPermissionView.setOnClickListener(null);
        managerPermissionView = null;
    }
}
