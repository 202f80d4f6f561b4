/*
 * Connects the account screen's view fields to the views in its layout and clears them again. Each
 * required lookup finds a view by id under the source root and casts it to the field's type. The
 * quoted field name is used in the failure message when the view is missing. unbind nulls every
 * bound field, and it can run only once per binding.
 */
package com.melnetix.module.telos.activity.wallet.managewallet;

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

import app.wallet.module.telos.R;

public class TelosAddAccountActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private TelosAddAccountActivity target;

    @UiThread
    public TelosAddAccountActivity_ViewBinding(TelosAddAccountActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TelosAddAccountActivity_ViewBinding(TelosAddAccountActivity target, View source) {
        this.target = target;

        // Each lookup needs the layout to be inflated already, or the required view cannot be
        // found.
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
        TelosAddAccountActivity target = this.target;
        // A second unbind throws instead of silently nulling the fields again.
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
