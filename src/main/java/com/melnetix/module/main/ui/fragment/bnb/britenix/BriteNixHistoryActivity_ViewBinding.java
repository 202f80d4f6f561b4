/*
 * Binds three views of BriteNixHistoryActivity with Butter Knife. The constructor looks them up by
 * id and stores them in the activity's fields, and unbind clears them, which it can do once per
 * binding.
 */
package com.melnetix.module.main.ui.fragment.bnb.britenix;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.core.lib.res.R;

public class BriteNixHistoryActivity_ViewBinding implements Unbinder {

    private BriteNixHistoryActivity target;

    @UiThread
    public BriteNixHistoryActivity_ViewBinding(BriteNixHistoryActivity target) {
        // Uses the window decor view as the search root, so the activity's content view must be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BriteNixHistoryActivity_ViewBinding(BriteNixHistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has another type, and the
        // quoted text names the field in that message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bnb_exchange_record_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BriteNixHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call hits the check above
        // and throws.
        this.target = null;

        target.mRecyclerView = null;
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
    }
}
