/*
 * Binds the seven view fields of EnuAddAccountActivity to views looked up by id under the
 * activity's window, and sets them to null again on unbind.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import v.k.c.i.R;

public class EnuAddAccountActivity_ViewBinding implements Unbinder {
    private EnuAddAccountActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set when
     * this runs.
     */
    @UiThread
    public EnuAddAccountActivity_ViewBinding(EnuAddAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws when the id is missing or the view has another type. The quoted string
     * names the field in that error.
     */
    @UiThread
    public EnuAddAccountActivity_ViewBinding(EnuAddAccountActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAddAccountEdit = Utils.findRequiredViewAsType(source, R.id.add_account_edit, "field 'mAddAccountEdit'", AppCompatEditText.class);
        target.mSelectFatherPermissionNameTv = Utils.findRequiredViewAsType(source, R.id.select_father_permission_name_tv, "field 'mSelectFatherPermissionNameTv'", AppCompatTextView.class);
        target.mAddPermissionLl = Utils.findRequiredViewAsType(source, R.id.add_permission_ll, "field 'mAddPermissionLl'", LinearLayout.class);
        target.mSetAccountWeightEdit = Utils.findRequiredViewAsType(source, R.id.set_account_weight_edit, "field 'mSetAccountWeightEdit'", AppCompatEditText.class);
        target.mAddAccountBtn = Utils.findRequiredViewAsType(source, R.id.add_account_btn, "field 'mAddAccountBtn'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnuAddAccountActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null and must not be used.
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mAddAccountEdit = null;
        target.mSelectFatherPermissionNameTv = null;
        target.mAddPermissionLl = null;
        target.mSetAccountWeightEdit = null;
        target.mAddAccountBtn = null;
    }
}
