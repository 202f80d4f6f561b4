/*
 * View binder for AddIdentityActivity: the constructor looks up each view by id and assigns it to
 * the activity's matching field, and unbind() clears those fields once.
 */
package com.melnetix.module.main.ui.activity.identity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.horizontalnavigationbar.IdentityHorizontalNavigationBar;

import app.wallet.module.main.R;

/**
 * Holds the activity only between binding and unbind(); a null reference marks the binding as
 * cleared.
 */
public class AddIdentityActivity_ViewBinding implements Unbinder {
    private AddIdentityActivity activity;

    @UiThread
    public AddIdentityActivity_ViewBinding(AddIdentityActivity activity) {
        // Without an explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AddIdentityActivity_ViewBinding(AddIdentityActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given type,
        // using the quoted field description in its message, so a layout change that drops any of
        // these ids fails at bind time.
        activity.mToolbarTitleTv = Utils.findRequiredViewAsType(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        activity.mToolbarActionTv = Utils.findRequiredViewAsType(view, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
        activity.mToolbarAddIv = Utils.findRequiredViewAsType(view, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mSearchEditText = Utils.findRequiredViewAsType(view, R.id.searchEditText, "field 'mSearchEditText'", AppCompatTextView.class);
        activity.mIdentityHsv = Utils.findRequiredViewAsType(view, R.id.identity_hsv, "field 'mIdentityHsv'", IdentityHorizontalNavigationBar.class);
        activity.mIdentityRlv = Utils.findRequiredViewAsType(view, R.id.identity_rlv, "field 'mIdentityRlv'", RecyclerView.class);
        activity.mIdentityCreateBtn = Utils.findRequiredViewAsType(view, R.id.identity_create_btn, "field 'mIdentityCreateBtn'", AppCompatButton.class);
        activity.mSearchtokenLl = Utils.findRequiredViewAsType(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity's views are released.
        AddIdentityActivity activity = this.activity;
        if (activity == null) {
            // A second unbind() is rejected rather than ignored.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Nulling each field drops the activity's references to its views.
        activity.mToolbarTitleTv = null;
        activity.mToolbarActionTv = null;
        activity.mToolbarAddIv = null;
        activity.mToolbar = null;
        activity.mSearchEditText = null;
        activity.mIdentityHsv = null;
        activity.mIdentityRlv = null;
        activity.mIdentityCreateBtn = null;
        activity.mSearchtokenLl = null;
    }
}
