package com.melnetix.module.trx.ui.activity.manage;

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

import app.wallet.core.trx.R;

/**
 * Binds the views of TrxManageWalletActivity's layout to its fields and wires five rows to
 * onViewClicked, then undoes all of it in unbind. The constructor looks up each view by id in the
 * source view, which by default is the window's decor view. It fails at once if a required view is
 * missing or has the wrong type. The five view fields hold the clickable views so that unbind can
 * remove their listeners after the activity's fields are cleared.
 */
public class TrxManageWalletActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is caught.
     */
    private TrxManageWalletActivity target;

    private View copyKeystoreItemView;
    private View walletnameItemView;
    private View deleteWalletView;
    private View walletPasswordItemView;
    private View copyWifItemView;

    @UiThread
    public TrxManageWalletActivity_ViewBinding(TrxManageWalletActivity target) {
        // Searches the whole window's view tree, so this must run after the activity's content
        // view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrxManageWalletActivity_ViewBinding(final TrxManageWalletActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // not found, instead of leaving the field null.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mWalletaddressItemLl = Utils.findRequiredViewAsType(source, R.id.walletaddress_item_ll, "field 'mWalletaddressItemLl'", LinearLayout.class);
        // Clickable views are first found without a cast so the same reference can be kept for the
        // listener, and are then cast for the activity field.
        walletnameItemView = Utils.findRequiredView(source, R.id.walletname_item_ll, "field 'mWalletnameItemLl' and method 'onViewClicked'");
        target.mWalletnameItemLl = Utils.castView(walletnameItemView, R.id.walletname_item_ll, "field 'mWalletnameItemLl'", LinearLayout.class);
        // The debouncing listener ignores clicks that follow one another before it resets on the
        // main thread, so a quick double tap runs onViewClicked once.
        walletnameItemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        copyKeystoreItemView = Utils.findRequiredView(source, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl' and method 'onViewClicked'");
        target.mCopyKeystoreItemLl = Utils.castView(copyKeystoreItemView, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl'", LinearLayout.class);
        copyKeystoreItemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        copyWifItemView = Utils.findRequiredView(source, R.id.copy_wif_item_ll, "field 'mCopyWifItemLl' and method 'onViewClicked'");
        target.mCopyWifItemLl = Utils.castView(copyWifItemView, R.id.copy_wif_item_ll, "field 'mCopyWifItemLl'", LinearLayout.class);
        copyWifItemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        deleteWalletView = Utils.findRequiredView(source, R.id.delete_wallet_tv, "field 'mDeleteWalletTv' and method 'onViewClicked'");
        target.mDeleteWalletTv = Utils.castView(deleteWalletView, R.id.delete_wallet_tv, "field 'mDeleteWalletTv'", AppCompatTextView.class);
        deleteWalletView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The address text and name text are plain field bindings with no listener.
        target.mManageWalletaddressTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaddress_tv, "field 'mManageWalletaddressTv'", AutofitTextView.class);
        target.mManageWalletanameTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaname_tv, "field 'mManageWalletanameTv'", AppCompatTextView.class);
        walletPasswordItemView = Utils.findRequiredView(source, R.id.trx_walletpassword_item_ll, "field 'mWalletPasswordLl' and method 'onViewClicked'");
        target.mWalletPasswordLl = Utils.castView(walletPasswordItemView, R.id.trx_walletpassword_item_ll, "field 'mWalletPasswordLl'", LinearLayout.class);
        walletPasswordItemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mNoSecertPayTv = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_tv, "field 'mNoSecertPayTv'", AppCompatTextView.class);
        target.mNoSecertPayLl = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_ll, "field 'mNoSecertPayLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrxManageWalletActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the view tree be collected even while the activity object is
        // still referenced.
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

        // Listeners are removed so that the anonymous classes, which hold target, no longer tie it
        // to the views.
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
