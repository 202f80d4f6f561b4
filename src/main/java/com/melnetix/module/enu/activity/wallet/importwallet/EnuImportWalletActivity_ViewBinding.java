/*
 * Binds views in an EnuImportWalletActivity's layout to its fields with ButterKnife and wires the
 * private key row's click to onViewClicked. The one-argument constructor binds against the
 * window's decor view. The two-argument one looks up each id and fails if a required view is
 * missing or has the wrong type. The private key row is kept in privatekeyItemView so unbind can
 * detach its listener. unbind nulls every bound field and may run only once.
 */
package com.melnetix.module.enu.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.core.enu.R;

public class EnuImportWalletActivity_ViewBinding implements Unbinder {

    private EnuImportWalletActivity target;

    /**
     * Held only so unbind can clear the click listener; the keystore and mnemonic rows get no
     * listener here.
     */
    private View privatekeyItemView;

    @UiThread
    public EnuImportWalletActivity_ViewBinding(EnuImportWalletActivity target) {
        // Uses the decor view as the lookup root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnuImportWalletActivity_ViewBinding(final EnuImportWalletActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mKeystoreItemLl = Utils.findRequiredViewAsType(source, R.id.keystore_item_ll, "field 'mKeystoreItemLl'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl' and method 'onViewClicked'");
        target.mPrivatekeyItemLl = Utils.castView(view, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl'", LinearLayout.class);
        privatekeyItemView = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMnenonicItemLl = Utils.findRequiredViewAsType(source, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl'", LinearLayout.class);
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    }

    @CallSuper
    @Override
    public void unbind() {
        EnuImportWalletActivity target = this.target;
        // A second unbind fails here, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mKeystoreItemLl = null;
        target.mPrivatekeyItemLl = null;
        target.mMnenonicItemLl = null;
        target.mView1 = null;
        target.mView2 = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity.
        privatekeyItemView.setOnClickListener(null);
        privatekeyItemView = null;
    }
}
