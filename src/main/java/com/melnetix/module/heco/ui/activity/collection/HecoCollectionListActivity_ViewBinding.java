/*
 * Binds four views by id from a root view into the list activity's package-visible fields,
 * including the refresh layout that drives paging, and clears them on unbind. Each lookup must
 * find a view of the stated type, or construction fails with an error naming the field.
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

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.wallet.module.heco.R;

public class HecoCollectionListActivity_ViewBinding implements Unbinder {

    private HecoCollectionListActivity target;

    @UiThread
    public HecoCollectionListActivity_ViewBinding(HecoCollectionListActivity activity) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // inflated.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public HecoCollectionListActivity_ViewBinding(HecoCollectionListActivity target, View source) {
        this.target = target;
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv,
                "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
                "field 'mToolbar'", Toolbar.class);
        target.mCollectionsRlv = Utils.findRequiredViewAsType(source, R.id.collections_rlv,
                "field 'mCollectionsRlv'", RecyclerView.class);
        // Typed lookup: if the view is not a SmartRefreshLayout, binding fails instead of casting
        // later.
        target.mCollectionSrl = Utils.findRequiredViewAsType(source, R.id.collection_srl,
                "field 'mCollectionSrl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HecoCollectionListActivity target = this.target;
        // Guards against a repeated unbind; the target is cleared before its four view fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mCollectionsRlv = null;
        target.mCollectionSrl = null;
    }
}
