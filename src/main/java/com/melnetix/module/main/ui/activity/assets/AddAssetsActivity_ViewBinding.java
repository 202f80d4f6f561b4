/*
 * Binds the activity's views by id into its fields and routes clicks on the search row to its
 * onViewClicked handler. The constructor does every lookup at once and fails if a required view is
 * missing; unbind later clears each field and the listener, and may run only once.
 */
package com.melnetix.module.main.ui.activity.assets;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.core.main.R;

public class AddAssetsActivity_ViewBinding implements Unbinder {
    private AddAssetsActivity target;

    private View searchtokenView;

    @UiThread
    public AddAssetsActivity_ViewBinding(AddAssetsActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAssetsActivity_ViewBinding(final AddAssetsActivity target, View source) {
        this.target = target;

        View view;
        target.mAddassetsDragRlv = Utils.findRequiredViewAsType(source, R.id.addassets_drag_rlv, "field 'mAddassetsDragRlv'", RecyclerView.class);
        target.mAddassetsChooseRlv = Utils.findRequiredViewAsType(source, R.id.addassets_choose_rlv, "field 'mAddassetsChooseRlv'", RecyclerView.class);
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // The search row is both a field and a click source, so the view is kept here to remove
        // its listener in unbind.
        view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
        target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
        searchtokenView = view;
        // The debouncing listener drops a click that follows another too closely, so one tap opens
        // the search screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mActionbar = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mActionbar'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAssetsActivity target = this.target;
        // A second unbind finds target already null and throws, so the activity must unbind
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAddassetsDragRlv = null;
        target.mAddassetsChooseRlv = null;
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mSearchtokenLl = null;
        target.mActionbar = null;

        // Clearing the listener drops the reference to the activity that it holds through target.
        searchtokenView.setOnClickListener(null);
        searchtokenView = null;
    }
}
