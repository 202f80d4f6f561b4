/*
 * Binds the three view fields of FTManagePermissionActivity by id and nulls them again on unbind.
 */
package com.melnetix.module.ft.ui.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.core.modules.ft.R;

public class FTManagePermissionActivity_ViewBinding implements Unbinder {
    private FTManagePermissionActivity target;

    @UiThread
    public FTManagePermissionActivity_ViewBinding(FTManagePermissionActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FTManagePermissionActivity_ViewBinding(FTManagePermissionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name goes into that error message.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAccountPermissionLl = Utils.findRequiredViewAsType(source, R.id.account_permission_ll, "field 'mAccountPermissionLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FTManagePermissionActivity target = this.target;
        // A second unbind throws; clearing target first marks the bindings as released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mAccountPermissionLl = null;
    }
}
