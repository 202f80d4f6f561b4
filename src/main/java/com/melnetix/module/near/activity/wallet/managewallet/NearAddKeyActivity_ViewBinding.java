/*
 * Butter Knife binder for NearAddKeyActivity: it looks up the title, toolbar, key input and add
 * button in the activity's view tree, assigns them to the activity's fields, and nulls them again
 * in unbind.
 */
package com.melnetix.module.near.activity.wallet.managewallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import v.k.c.y.R;

public class NearAddKeyActivity_ViewBinding implements Unbinder {
	private NearAddKeyActivity target;

	@UiThread
	public NearAddKeyActivity_ViewBinding(NearAddKeyActivity target) {
		// Uses the window's decor view as the search root, so the layout must already be set when
		// this constructor runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NearAddKeyActivity_ViewBinding(NearAddKeyActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws an exception that names the field if the view is missing
		// or is not of the given type.
		target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mInputKeyEdit = Utils.findRequiredViewAsType(source, R.id.input_key_edit, "field 'mInputKeyEdit'", AppCompatEditText.class);
		target.mAddKeyBtn = Utils.findRequiredViewAsType(source, R.id.add_key_btn, "field 'mAddKeyBtn'", AppCompatButton.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NearAddKeyActivity target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbarTitleTv = null;
		target.mToolbar = null;
		target.mInputKeyEdit = null;
		target.mAddKeyBtn = null;
	}
}
