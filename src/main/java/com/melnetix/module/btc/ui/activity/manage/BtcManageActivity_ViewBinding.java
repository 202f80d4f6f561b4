/*
 * Binds BtcManageActivity's view fields and click handling to a layout. The constructor looks up
 * each required view by id and casts it where a typed field needs it. For the five clickable rows
 * it also keeps the view and attaches a debouncing listener that forwards to onViewClicked. unbind
 * reverses this once: it nulls every bound field, removes the five listeners and drops the kept
 * views. A second call to unbind throws.
 */
package com.melnetix.module.btc.ui.activity.manage;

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

import app.wallet.core.res.R;

public class BtcManageActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings are already released.
     */
    private BtcManageActivity target;

    /**
     * The five clickable views are kept so that unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View walletNameItemView;
    private View walletAddressItemView;
    private View deleteWalletView;
    private View walletPasswordItemView;
    private View copyMnemonicItemView;

    @UiThread
    public BtcManageActivity_ViewBinding(BtcManageActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BtcManageActivity_ViewBinding(final BtcManageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted field name goes into that failure message.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Clickable rows are looked up untyped and then cast, so the same reference can be kept
        // here and given a listener.
        view = Utils.findRequiredView(source, R.id.btc_walletaddress_item_ll, "field 'mWalletaddressItemLl' and method 'onViewClicked'");
        target.mWalletaddressItemLl = Utils.castView(view, R.id.btc_walletaddress_item_ll, "field 'mWalletaddressItemLl'", LinearLayout.class);
        walletAddressItemView = view;
        // The debouncing listener ignores repeat clicks that come in quick succession, so a double
        // tap opens only one page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The name row follows the same pattern; its tap reaches openModifyWalletNameActivity
        // through onViewClicked.
        view = Utils.findRequiredView(source, R.id.btc_walletname_item_ll, "field 'mWalletnameItemLl' and method 'onViewClicked'");
        target.mWalletnameItemLl = Utils.castView(view, R.id.btc_walletname_item_ll, "field 'mWalletnameItemLl'", LinearLayout.class);
        walletNameItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound even though initViews may hide this row for type 2 wallets; a hidden view simply
        // receives no taps.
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
        // Display-only views get no listener and are not kept here beyond the activity field.
        target.mManageWalletanameTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaname_tv, "field 'mManageWalletanameTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.btc_walletpassword_item_ll, "field 'mWalletPasswordLl' and method 'onViewClicked'");
        target.mWalletPasswordLl = Utils.castView(view, R.id.btc_walletpassword_item_ll, "field 'mWalletPasswordLl'", LinearLayout.class);
        walletPasswordItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two are plain View fields, so no cast is needed.
        target.mViewMt24Delete = Utils.findRequiredView(source, R.id.view_mt24_delete, "field 'mViewMt24Delete'");
        target.mViewMt24Backup = Utils.findRequiredView(source, R.id.view_mt24_backup, "field 'mViewMt24Backup'");
        target.mManageWalletaddressTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaddress_tv, "field 'mManageWalletaddressTv'", AppCompatTextView.class);
        target.mManageWalletaddressIv = Utils.findRequiredViewAsType(source, R.id.manage_walletaddress_iv, "field 'mManageWalletaddressIv'", AppCompatImageView.class);
        target.mNoSecertPayTv = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_tv, "field 'mNoSecertPayTv'", AppCompatTextView.class);
        target.mNoSecertPayLl = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_ll, "field 'mNoSecertPayLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BtcManageActivity target = this.target;
        // A second unbind fails here instead of touching fields that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so the activity keeps no view references after unbind.
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mWalletaddressItemLl = null;
        target.mWalletnameItemLl = null;
        target.mCopyMnenonicItemLl = null;
        target.mDeleteWalletTv = null;
        target.mManageWalletanameTv = null;
        target.mWalletPasswordLl = null;
        target.mViewMt24Delete = null;
        target.mViewMt24Backup = null;
        target.mManageWalletaddressTv = null;
        target.mManageWalletaddressIv = null;
        target.mNoSecertPayTv = null;
        target.mNoSecertPayLl = null;

        // Listeners are removed before the kept views are dropped, so the rows stop forwarding
        // clicks to the activity.
        walletAddressItemView.setOnClickListener(null);
        walletAddressItemView = null;
        walletNameItemView.setOnClickListener(null);
        walletNameItemView = null;
        copyMnemonicItemView.setOnClickListener(null);
        copyMnemonicItemView = null;
        deleteWalletView.setOnClickListener(null);
        deleteWalletView = null;
        walletPasswordItemView.setOnClickListener(null);
        walletPasswordItemView = null;
    }
}
