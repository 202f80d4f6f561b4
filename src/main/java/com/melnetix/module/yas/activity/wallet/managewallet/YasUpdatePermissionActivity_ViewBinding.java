/*
 * Binds the update-permission screen's toolbar title, toolbar and permission container to
 * YasUpdatePermissionActivity's fields, with no click handlers. The one-argument constructor
 * searches the window's decor view. unbind nulls the three fields and the target, and throws
 * IllegalStateException if it is called a second time.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.core.res.R;

public class YasUpdatePermissionActivity_ViewBinding implements Unbinder {
    private YasUpdatePermissionActivity target;

    @UiThread
    public YasUpdatePermissionActivity_ViewBinding(YasUpdatePermissionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YasUpdatePermissionActivity_ViewBinding(YasUpdatePermissionActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has another type.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mUpdatePermissionLl = Utils.findRequiredViewAsType(source, R.id.update_permission_ll, "field 'mUpdatePermissionLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YasUpdatePermissionActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mUpdatePermissionLl = null;
    }
}
