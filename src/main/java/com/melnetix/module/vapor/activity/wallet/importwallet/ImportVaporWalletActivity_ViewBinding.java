/*
 * Connects ImportVaporWalletActivity's fields to views in its layout with Butter Knife and wires
 * two rows to onViewClicked. The constructor resolves each view by id and fails if one is missing;
 * unbind undoes every assignment and listener and may run only once per binding.
 */
package com.melnetix.module.vapor.activity.wallet.importwallet;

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

public class ImportVaporWalletActivity_ViewBinding implements Unbinder {

    private ImportVaporWalletActivity target;
    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View view2131428106;
    private View view2131428021;

    @UiThread
    public ImportVaporWalletActivity_ViewBinding(ImportVaporWalletActivity target) {
        // Binds against the activity window's decor view, so the layout must already be set for
        // the lookups to find these views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImportVaporWalletActivity_ViewBinding(final ImportVaporWalletActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
        target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mKeystoreItemLl = Utils.findRequiredViewAsType(source, R.id.keystore_item_ll, "field 'mKeystoreItemLl'", LinearLayout.class);
        // Views with a click handler are looked up untyped first, so the same View can be cast for
        // the field and also given a listener.
        view = Utils.findRequiredView(source, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl' and method 'onViewClicked'");
        target.mPrivatekeyItemLl = Utils.castView(view, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl'", LinearLayout.class);
        view2131428106 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has finished
        // handling the current one, then passes the clicked view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl' and method 'onViewClicked'");
        target.mMnenonicItemLl = Utils.castView(view, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl'", LinearLayout.class);
        view2131428021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mWifItemLl = Utils.findRequiredViewAsType(source, R.id.wif_item_ll, "field 'mWifItemLl'", LinearLayout.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line1, "field 'mViewLine'");
        target.mViewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportVaporWalletActivity target = this.target;
        // The first unbind sets target to null, so a second call is detected here and throws.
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

        // Clearing the listeners stops the views from holding the activity through the anonymous
        // listeners.
        view2131428106.setOnClickListener(null);
        view2131428106 = null;
        view2131428021.setOnClickListener(null);
        view2131428021 = null;
    }
}
