/*
 * Binds the four ButterKnife-annotated views of EthCollectionListActivity, including the
 * SmartRefreshLayout. The constructors resolve each id under a source view and throw if a view is
 * absent or of the wrong type, and unbind nulls the fields so the activity no longer holds them.
 */
package com.melnetix.module.eth.ui.activity.collections;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.wallet.module.eth.R;

public class EthCollectionListActivity_ViewBinding implements Unbinder {
    private EthCollectionListActivity target;

    @UiThread
    public EthCollectionListActivity_ViewBinding(EthCollectionListActivity target) {
        // The default source is the window's decor view, which holds the views only once the
        // activity's content layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EthCollectionListActivity_ViewBinding(EthCollectionListActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCollectionsRlv = Utils.findRequiredViewAsType(source, R.id.collections_rlv, "field 'mCollectionsRlv'", RecyclerView.class);
        target.mCollectionSrl = Utils.findRequiredViewAsType(source, R.id.collection_srl, "field 'mCollectionSrl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EthCollectionListActivity target = this.target;
        // A second unbind call throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mCollectionsRlv = null;
        target.mCollectionSrl = null;
    }
}
