/*
 * Binds the four view fields of ImportByOtherChainActivity to views under the source view and
 * clears them on unbind. Each lookup fails, naming the field, if its id is missing or the view has
 * another type. No click listeners are attached here.
 */
package com.melnetix.module.main.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vendor.kit.core.res.R;

public class ImportByOtherChainActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the binding as cleared.
     */
    private ImportByOtherChainActivity target;

    /**
     * Looks views up from the window's decor view, so the content view must already be set.
     */
    @UiThread
    public ImportByOtherChainActivity_ViewBinding(ImportByOtherChainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImportByOtherChainActivity_ViewBinding(ImportByOtherChainActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.other_chain_rlv, "field 'mRecyclerView'", RecyclerView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.other_chain_ll, "field 'mLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportByOtherChainActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mLinearLayout = null;
    }
}
