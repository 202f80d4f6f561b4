/*
 * Binds views from a PositionActivity layout to the activity's fields, sends clicks on the two
 * toolbar icons to the activity's onViewClicked, and undoes all of this in unbind. The
 * one-argument constructor searches from the window's decor view, and each required lookup throws
 * if its id is missing or the view has the wrong type. Unbind works once per binding, because it
 * clears the activity reference that it checks to detect a second call.
 */
package com.melnetix.module.position.ui.activity.position;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.dropdown.DropDownView;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.position.R;

public class PositionActivity_ViewBinding implements Unbinder {

    private PositionActivity activity;

    /**
     * Keeps the clickable views so that unbind can detach their listeners after the activity's
     * fields are cleared.
     */
    private View mToolbarActionTvView;
    private View mToolbarAddIvView;

    @UiThread
    public PositionActivity_ViewBinding(PositionActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PositionActivity_ViewBinding(final PositionActivity activity, View view) {
        this.activity = activity;

        View view1 = Utils.findRequiredView(view, R.id.toolbar_action_tv, "field 'mToolbarActionTv' and method 'onViewClicked'");
        activity.mToolbarActionTv = Utils.castView(view1, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatImageView.class);
        mToolbarActionTvView = view1;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being handled, so a quick double tap calls onViewClicked only once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });

        View view2 = Utils.findRequiredView(view, R.id.toolbar_add_iv, "field 'mToolbarAddIv' and method 'onViewClicked'");
        activity.mToolbarAddIv = Utils.castView(view2, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
        mToolbarAddIvView = view2;
        // Both icons call the same handler with the clicked view, so the handler has to tell them
        // apart from that argument.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });

        // These four views are bound only as fields and get no listeners.
        activity.mDropDownMenu = Utils.findRequiredViewAsType(view, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mPositionListRlv = Utils.findRequiredViewAsType(view, R.id.position_lsit_rlv, "field 'mPositionListRlv'", RecyclerView.class);
        activity.mPositionSrl = Utils.findRequiredViewAsType(view, R.id.position_srl, "field 'mPositionSrl'", SmartRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        PositionActivity activity1 = this.activity;
        if (activity1 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity1.mToolbarActionTv = null;
            activity1.mToolbarAddIv = null;
            activity1.mDropDownMenu = null;
            activity1.mToolbar = null;
            activity1.mPositionListRlv = null;
            activity1.mPositionSrl = null;
            // Clearing the listeners releases the anonymous listener objects, which hold a
            // reference to the activity.
            this.mToolbarActionTvView.setOnClickListener(null);
            this.mToolbarActionTvView = null;
            this.mToolbarAddIvView.setOnClickListener(null);
            this.mToolbarAddIvView = null;
        }
    }
}
