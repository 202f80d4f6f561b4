/*
 * Binds ManageNeoWalletActivity's view fields to views in its layout and routes clicks on five
 * rows to its single onViewClicked handler. The constructor looks up each id under a root view,
 * assigns the matching activity field, and keeps the clickable views so unbind can later remove
 * their listeners. unbind nulls every field and listener, and it may run only once.
 */
package com.melnetix.module.neo.ui.activity.manageneowallet;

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

import neo.res.R;

public class ManageNeoWalletActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private ManageNeoWalletActivity target;

    /**
     * Kept only so unbind can detach listeners from these views after the activity's fields have
     * been nulled.
     */
    private View walletnameItemView;
    private View copyKeystoreItemView;
    private View copyWifItemView;
    private View deleteWalletView;
    private View walletPasswordItemView;

    @UiThread
    public ManageNeoWalletActivity_ViewBinding(ManageNeoWalletActivity target) {
        // Uses the window's decor view as the root, so any id inside the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManageNeoWalletActivity_ViewBinding(final ManageNeoWalletActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not of the given class; the quoted text names
        // the field in that error.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mWalletaddressItemLl = Utils.findRequiredViewAsType(source, R.id.walletaddress_item_ll, "field 'mWalletaddressItemLl'", LinearLayout.class);
        // Clickable views are found first and then cast, so one View both fills the field and gets
        // the listener; the description names the field and the method for error messages.
        view = Utils.findRequiredView(source, R.id.walletname_item_ll, "field 'mWalletnameItemLl' and method 'onViewClicked'");
        target.mWalletnameItemLl = Utils.castView(view, R.id.walletname_item_ll, "field 'mWalletnameItemLl'", LinearLayout.class);
        walletnameItemView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has processed its
        // re-enable step, so a double tap cannot open two screens or two password dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl' and method 'onViewClicked'");
        target.mCopyKeystoreItemLl = Utils.castView(view, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl'", LinearLayout.class);
        copyKeystoreItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_wif_item_ll, "field 'mCopyWifItemLl' and method 'onViewClicked'");
        target.mCopyWifItemLl = Utils.castView(view, R.id.copy_wif_item_ll, "field 'mCopyWifItemLl'", LinearLayout.class);
        copyWifItemView = view;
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
        // Display-only views: bound to fields with no listener, so unbind only nulls them.
        target.mManageWalletaddressTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaddress_tv, "field 'mManageWalletaddressTv'", AutofitTextView.class);
        target.mManageWalletanameTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaname_tv, "field 'mManageWalletanameTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.neo_walletpassword_item_ll, "field 'mWalletPasswordLl' and method 'onViewClicked'");
        target.mWalletPasswordLl = Utils.castView(view, R.id.neo_walletpassword_item_ll, "field 'mWalletPasswordLl'", LinearLayout.class);
        walletPasswordItemView = view;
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
        ManageNeoWalletActivity target = this.target;
        // A second unbind fails fast instead of calling setOnClickListener on views that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
        // The anonymous listeners capture target, so detaching them keeps the views from holding
        // the activity after unbind.
        walletnameItemView.setOnClickListener(null);
        walletnameItemView = null;
        copyKeystoreItemView.setOnClickListener(null);
        copyKeystoreItemView = null;
        copyWifItemView.setOnClickListener(null);
        copyWifItemView = null;
        deleteWalletView.setOnClickListener(null);
        deleteWalletView = null;
        walletPasswordItemView.setOnClickListener(null);
        walletPasswordItemView = null;
    }
}
