/*
 * Butter Knife binder for NearManagePermissionActivity: it finds the title, toolbar and the layout
 * that holds the permission sections in the activity's views, stores them in the activity's
 * fields, and clears them on unbind.
 */
package com.melnetix.module.near.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import v.k.c.y.R;

public class NearManagePermissionActivity_ViewBinding implements Unbinder {
	private NearManagePermissionActivity target;

	@UiThread
	public NearManagePermissionActivity_ViewBinding(NearManagePermissionActivity target) {
		// Searches from the window's decor view, so the content view must be set before binding.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NearManagePermissionActivity_ViewBinding(NearManagePermissionActivity target, View source) {
		this.target = target;

		target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		// Throws an exception naming mAccountPermissionLl if the view is absent or is not a
		// LinearLayout.
		target.mAccountPermissionLl = Utils.findRequiredViewAsType(source, R.id.account_permission_ll, "field 'mAccountPermissionLl'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NearManagePermissionActivity target = this.target;
		// Calling unbind twice throws, because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbarTitleTv = null;
		target.mToolbar = null;
		target.mAccountPermissionLl = null;
	}
}
