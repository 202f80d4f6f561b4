/*
 * Binds the three views that EosManagePermissionActivity declares with @BindView to its fields,
 * and unbind clears them again. The one-argument constructor looks the views up under the window's
 * decor view. findRequiredViewAsType fails with an error naming the field if a view is missing or
 * has the wrong type.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.core.res.R;

public class EosManagePermissionActivity_ViewBinding implements Unbinder {
    private EosManagePermissionActivity target;

    @UiThread
    public EosManagePermissionActivity_ViewBinding(EosManagePermissionActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public EosManagePermissionActivity_ViewBinding(EosManagePermissionActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field \'mToolbarTitleTv\'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'mToolbar\'", Toolbar.class);
        target.mAccountPermissionLl = Utils.findRequiredViewAsType(source, R.id.account_permission_ll, "field \'mAccountPermissionLl\'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EosManagePermissionActivity target = this.target;
        // unbind may run only once per binding; a second call throws, because target has already
        // been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mAccountPermissionLl = null;
    }
}
