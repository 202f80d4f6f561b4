/*
 * Binds three views by id from a root view into the detail activity's package-visible fields and
 * clears them on unbind. Each lookup must find a view of the stated type, or construction fails.
 */
package com.melnetix.module.heco.ui.activity.collection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.module.heco.R;

public class HecoCollectionDetailActivity_ViewBinding implements Unbinder {

    private HecoCollectionDetailActivity target;

    @UiThread
    public HecoCollectionDetailActivity_ViewBinding(HecoCollectionDetailActivity activity) {
        // Uses the window's decor view as the root for the lookups, so the content view must
        // already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public HecoCollectionDetailActivity_ViewBinding(HecoCollectionDetailActivity target, View source) {
        this.target = target;
        // Utils.findRequiredViewAsType throws if the id is missing or the view has another type;
        // the quoted field name appears in that error.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv,
                "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
                "field 'mToolbar'", Toolbar.class);
        target.mCollectionsRlv = Utils.findRequiredViewAsType(source, R.id.collections_transactions_rlv,
                "field 'mCollectionsRlv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HecoCollectionDetailActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its target first, then nulls each view field so the activity keeps no
        // stale references.
        this.target = null;
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mCollectionsRlv = null;
    }
}
