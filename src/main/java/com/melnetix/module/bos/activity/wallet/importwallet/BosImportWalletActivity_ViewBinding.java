/*
 * Binds the views of the BosImportWalletActivity layout into the activity's fields and wires a
 * click handler on the private-key row. The constructors look up each id under a root view and
 * fail if one is missing or of the wrong type. unbind later clears every field and detaches that
 * one listener. It may run only once per binding, because it drops the target reference first and
 * throws if called again.
 */
package com.melnetix.module.bos.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.kit.core.res.R;

public class BosImportWalletActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind, which uses null here to detect a repeated
     * call.
     */
    private BosImportWalletActivity target;

    /**
     * Kept separately because this is the only view given a listener, so unbind can still remove
     * it after the activity's field is cleared.
     */
    private View privatekeyItemView;

    @UiThread
    public BosImportWalletActivity_ViewBinding(BosImportWalletActivity target) {
        // Without an explicit root the whole window's decor view is searched, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BosImportWalletActivity_ViewBinding(final BosImportWalletActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mKeystoreItemLl = Utils.findRequiredViewAsType(source, R.id.keystore_item_ll, "field 'mKeystoreItemLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl' and method 'onViewClicked'");
        target.mPrivatekeyItemLl = Utils.castView(view, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl'", LinearLayout.class);
        privatekeyItemView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on the row reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mMnenonicItemLl = Utils.findRequiredViewAsType(source, R.id.mnemonic_item_ll, "field 'mMnenonicItemLl'", LinearLayout.class);
        target.mView1 = Utils.findRequiredView(source, R.id.view_1, "field 'mView1'");
        target.mView2 = Utils.findRequiredView(source, R.id.view_2, "field 'mView2'");
    }

    @CallSuper
    @Override
    public void unbind() {
        BosImportWalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mKeystoreItemLl = null;
        target.mPrivatekeyItemLl = null;
        target.mMnenonicItemLl = null;
        target.mView1 = null;
        target.mView2 = null;

        privatekeyItemView.setOnClickListener(null);
        privatekeyItemView = null;
    }
}
