/*
 * Looks up the title text, toolbar and permission container of EnuUpdatePermissionActivity by id
 * and assigns them to its fields. Construction fails if the layout lacks any of the three. unbind
 * clears the same three fields; no click handlers are wired.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import v.k.c.i.R;

public class EnuUpdatePermissionActivity_ViewBinding implements Unbinder {
    private EnuUpdatePermissionActivity target;

    @UiThread
    public EnuUpdatePermissionActivity_ViewBinding(EnuUpdatePermissionActivity target) {
        // Searches from the window decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnuUpdatePermissionActivity_ViewBinding(EnuUpdatePermissionActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mUpdatePermissionLl = Utils.findRequiredViewAsType(source, R.id.update_permission_ll, "field 'mUpdatePermissionLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnuUpdatePermissionActivity target = this.target;
        // A second unbind throws, because target is null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mUpdatePermissionLl = null;
    }
}
