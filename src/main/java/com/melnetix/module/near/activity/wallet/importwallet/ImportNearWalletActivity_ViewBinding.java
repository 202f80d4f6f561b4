/*
 * Binds ImportNearWalletActivity's fields to views found by ID under a root view. Clicks on the
 * private key and mnemonic rows are forwarded to the activity's onViewClicked through debounced
 * listeners. unbind nulls every field, removes both listeners and may be called only once.
 */
package com.melnetix.module.near.activity.wallet.importwallet;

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

import wallet.kit.common.res.R;

public class ImportNearWalletActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a second unbind is detected.
     */
    private ImportNearWalletActivity target;

    /**
     * The two clickable rows are kept here so unbind can remove their listeners.
     */
    private View privatekeyItemView;
    private View mnemonicItemView;

    @UiThread
    public ImportNearWalletActivity_ViewBinding(ImportNearWalletActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImportNearWalletActivity_ViewBinding(final ImportNearWalletActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the ID is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
        target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mKeystoreItemLl = Utils.findRequiredViewAsType(source, R.id.keystore_item_ll, "field 'mKeystoreItemLl'", LinearLayout.class);
        // The row is looked up as a plain View first so the same reference can be cast for the
        // field and also given a click listener.
        View view = Utils.findRequiredView(source, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl' and method 'onViewClicked'");
        target.mPrivatekeyItemLl = Utils.castView(view, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl'", LinearLayout.class);
        privatekeyItemView = view;
        // The debouncing listener ignores rapid repeat taps, so one tap causes one onViewClicked
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl' and method 'onViewClicked'");
        target.mMnenonicItemLl = Utils.castView(view, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl'", LinearLayout.class);
        mnemonicItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mWifItemLl = Utils.findRequiredViewAsType(source, R.id.wif_item_ll, "field 'mWifItemLl'", LinearLayout.class);
        // The dividers are plain Views, so no cast is needed.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line1, "field 'mViewLine'");
        target.mViewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportNearWalletActivity target = this.target;
        // Unbinding twice throws instead of failing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbarActionTv = null;
        target.mToolbarAddIv = null;
        target.mToolbar = null;
        target.mKeystoreItemLl = null;
        target.mPrivatekeyItemLl = null;
        target.mMnenonicItemLl = null;
        target.mWifItemLl = null;
        target.mViewLine = null;
        target.mViewLine2 = null;

        // Clearing the listeners stops the views from holding the old activity through their
        // anonymous listeners.
        privatekeyItemView.setOnClickListener(null);
        privatekeyItemView = null;
        mnemonicItemView.setOnClickListener(null);
        mnemonicItemView = null;
    }
}
