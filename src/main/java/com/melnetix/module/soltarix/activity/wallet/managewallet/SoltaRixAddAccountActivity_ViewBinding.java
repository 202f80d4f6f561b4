/*
 * Connects the layout views of SoltaRixAddAccountActivity to its @BindView fields and disconnects
 * them again. The constructor looks up each view by id under a source view and assigns it to the
 * matching field. unbind sets those fields back to null and drops the stored target, so the object
 * can be unbound only once.
 */
package com.melnetix.module.soltarix.activity.wallet.managewallet;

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

import app.wallet.core.soltarix.R;

public class SoltaRixAddAccountActivity_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind; null marks the bindings as cleared.
     */
    private SoltaRixAddAccountActivity target;

    @UiThread
    public SoltaRixAddAccountActivity_ViewBinding(SoltaRixAddAccountActivity target) {
        // With no explicit source, views are searched under the window's decor view, so the
        // activity's content must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SoltaRixAddAccountActivity_ViewBinding(SoltaRixAddAccountActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name appears in that error message.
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
        SoltaRixAddAccountActivity target = this.target;
        // A second call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mAddAccountEdit = null;
        target.mSelectFatherPermissionNameTv = null;
        target.mAddPermissionLl = null;
        target.mSetAccountWeightEdit = null;
        target.mAddAccountBtn = null;
    }
}
