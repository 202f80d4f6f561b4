/*
 * Looks up the toolbar title, the toolbar, the name field and the create button by id under the
 * given root, the decor view by default, and stores them in EosCreateNameActivity. Each lookup
 * throws with the quoted field description if the view is missing or of another type. unbind
 * clears those fields once and throws if called again.
 */
package com.melnetix.module.eos.activity.wallet.createaccount;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import v.wallet.modules.eos.R;

public class EosCreateNameActivity_ViewBinding implements Unbinder {
    private EosCreateNameActivity target;

    @UiThread
    public EosCreateNameActivity_ViewBinding(EosCreateNameActivity target) {
        // Using the window's decor view as the root lets the lookups find views anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EosCreateNameActivity_ViewBinding(EosCreateNameActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSetAccountNameEdit = Utils.findRequiredViewAsType(source, R.id.set_account_name_edit, "field 'mSetAccountNameEdit'", AppCompatEditText.class);
        target.mCreateNameBtn = Utils.findRequiredViewAsType(source, R.id.create_name_btn, "field 'mCreateNameBtn'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EosCreateNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mSetAccountNameEdit = null;
        target.mCreateNameBtn = null;
    }
}
