/*
 * Connects ImportTrxWalletActivity's annotated fields and its click method to the views. The
 * constructor looks up each view in the given root, casts it to the field's type and assigns it.
 * The four option rows also get a debounced click listener that forwards to onViewClicked, and
 * those views are kept here so unbind can remove the listeners. unbind clears every field and
 * listener once and refuses to run a second time.
 */
package com.melnetix.module.trx.ui.activity.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.module.trx.R;

public class ImportTrxWalletActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it as the marker that bindings were already cleared.
     */
    private ImportTrxWalletActivity target;

    /**
     * These four views are held only so unbind can detach their click listeners; the activity's
     * own fields are nulled separately.
     */
    private View keystoreItemView;
    private View privatekeyItemView;
    private View mnenonicItemView;
    private View wifItemView;

    @UiThread
    public ImportTrxWalletActivity_ViewBinding(ImportTrxWalletActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImportTrxWalletActivity_ViewBinding(final ImportTrxWalletActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when an id is missing from the layout or the view has another
        // type, so the layout must contain every bound id.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Lookup, cast and listener are separate steps because the same view backs both a field
        // and the click method.
        view = Utils.findRequiredView(source, R.id.keystore_item_ll, "field 'mKeystoreItemLl' and method 'onViewClicked'");
        target.mKeystoreItemLl = Utils.castView(view, R.id.keystore_item_ll, "field 'mKeystoreItemLl'", LinearLayout.class);
        keystoreItemView = view;
        // The debounced listener ignores rapid repeated taps and passes the tapped row on to the
        // activity's id-based dispatcher.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl' and method 'onViewClicked'");
        target.mPrivatekeyItemLl = Utils.castView(view, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl'", LinearLayout.class);
        privatekeyItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl' and method 'onViewClicked'");
        target.mMnenonicItemLl = Utils.castView(view, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl'", LinearLayout.class);
        mnenonicItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wif_item_ll, "field 'mWifItemLl' and method 'onViewClicked'");
        target.mWifItemLl = Utils.castView(view, R.id.wif_item_ll, "field 'mWifItemLl'", LinearLayout.class);
        wifItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The divider fields are plain View, so no cast is needed.
        target.mLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'mLine1'");
        target.mLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'mLine2'");
        target.mLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'mLine3'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportTrxWalletActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mKeystoreItemLl = null;
        target.mPrivatekeyItemLl = null;
        target.mMnenonicItemLl = null;
        target.mWifItemLl = null;
        target.mLine1 = null;
        target.mLine2 = null;
        target.mLine3 = null;

        // Removing the listeners drops the anonymous classes' reference to the activity, so the
        // views no longer keep it reachable.
        keystoreItemView.setOnClickListener(null);
        keystoreItemView = null;
        privatekeyItemView.setOnClickListener(null);
        privatekeyItemView = null;
        mnenonicItemView.setOnClickListener(null);
        mnenonicItemView = null;
        wifItemView.setOnClickListener(null);
        wifItemView = null;
    }
}
