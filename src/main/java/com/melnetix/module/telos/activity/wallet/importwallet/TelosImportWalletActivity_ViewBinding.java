/*
 * ButterKnife view binding for TelosImportWalletActivity: the constructor looks up each layout
 * view by id, assigns it to the activity's fields and routes clicks on the private key row to
 * onViewClicked, while unbind clears all of it. Only the private key row gets a listener; the
 * keystore and mnemonic rows are bound as fields only. Each binding can be unbound only once.
 */
package com.melnetix.module.telos.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.R;

public class TelosImportWalletActivity_ViewBinding implements Unbinder {

    private TelosImportWalletActivity activity;
    /**
     * Kept so that unbind can detach the click listener after the activity fields are cleared.
     */
    private View privatekeyItemView;

    @UiThread
    public TelosImportWalletActivity_ViewBinding(TelosImportWalletActivity activity) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TelosImportWalletActivity_ViewBinding(final TelosImportWalletActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that error.
        activity.mToolbarTitleTv = Utils.findRequiredViewAsType(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mKeystoreItemLl = Utils.findRequiredViewAsType(view, R.id.keystore_item_ll, "field 'mKeystoreItemLl'", LinearLayout.class);
        // Looked up untyped first because the same view is both a field and a click target; the
        // message names both.
        View view2 = Utils.findRequiredView(view, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl' and method 'onViewClicked'");
        activity.mPrivatekeyItemLl = Utils.castView(view2, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl'", LinearLayout.class);
        privatekeyItemView = view2;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps
        // run onViewClicked once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.mMnenonicItemLl = Utils.findRequiredViewAsType(view, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl'", LinearLayout.class);
        activity.mView1 = Utils.findRequiredView(view, R.id.view1, "field 'mView1'");
        activity.mView2 = Utils.findRequiredView(view, R.id.view2, "field 'mView2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TelosImportWalletActivity activity = this.activity;
        // A second unbind finds activity null and throws, which makes double unbinding an error.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mToolbarTitleTv = null;
        activity.mToolbar = null;
        activity.mKeystoreItemLl = null;
        activity.mPrivatekeyItemLl = null;
        activity.mMnenonicItemLl = null;
        activity.mView1 = null;
        activity.mView2 = null;
        // Removing the listener drops its reference to the activity.
        privatekeyItemView.setOnClickListener(null);
        privatekeyItemView = null;
    }
}
