/*
 * Binds the toolbar title, toolbar, list and import button of ImportByOtherWalletActivity to views
 * under the source view, and nulls them on unbind. Each lookup fails, naming the field, if its id
 * is missing or the view has another type. The button's click listener is set by the activity
 * itself, not here.
 */
package com.melnetix.module.main.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vendor.kit.core.res.R;

public class ImportByOtherWalletActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the binding as cleared.
     */
    private ImportByOtherWalletActivity target;

    /**
     * Looks views up from the window's decor view, so the content view must already be set.
     */
    @UiThread
    public ImportByOtherWalletActivity_ViewBinding(ImportByOtherWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImportByOtherWalletActivity_ViewBinding(ImportByOtherWalletActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.other_wallet_rlv, "field 'mRecyclerView'", RecyclerView.class);
        target.mAppCompatButton = Utils.findRequiredViewAsType(source, R.id.other_wallet_btn, "field 'mAppCompatButton'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportByOtherWalletActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mAppCompatButton = null;
    }
}
