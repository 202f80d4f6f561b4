/*
 * Connects BosManagePermissionActivity's toolbar title, toolbar and permission container to its
 * layout. The lookup root is the given view or the window's decor view. No click listeners are set
 * up here. unbind clears the fields and throws if it is called a second time.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.R;

public class BosManagePermissionActivity_ViewBinding implements Unbinder
{

    private BosManagePermissionActivity target;

    @UiThread
    public BosManagePermissionActivity_ViewBinding(BosManagePermissionActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BosManagePermissionActivity_ViewBinding(BosManagePermissionActivity target, View source)
    {
        this.target = target;

        // A required lookup throws when the id is missing or has the wrong type, so the layout
        // must contain all three views.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source,
                R.id.toolbar_title_tv,
                "field 'mToolbarTitleTv'",
                AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAccountPermissionLl = Utils.findRequiredViewAsType(source,
                R.id.account_permission_ll,
                "field 'mAccountPermissionLl'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        BosManagePermissionActivity target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mAccountPermissionLl = null;
    }
}
