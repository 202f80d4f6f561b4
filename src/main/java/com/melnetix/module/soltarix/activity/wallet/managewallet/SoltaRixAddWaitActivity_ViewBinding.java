/*
 * Binds the wait screen's layout views to its @BindView fields by id and releases them in unbind.
 * unbind clears the target, so it can succeed only once.
 */
package com.melnetix.module.soltarix.activity.wallet.managewallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.core.soltarix.R;

public class SoltaRixAddWaitActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and that null is what the guard in unbind checks.
     */
    private SoltaRixAddWaitActivity target;

    @UiThread
    public SoltaRixAddWaitActivity_ViewBinding(SoltaRixAddWaitActivity target) {
        // Searches under the window's decor view, which holds the content only after the layout
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SoltaRixAddWaitActivity_ViewBinding(SoltaRixAddWaitActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this throw, with the quoted field name in
        // the message.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSetWaitEdit = Utils.findRequiredViewAsType(source, R.id.set_wait_edit, "field 'mSetWaitEdit'", AppCompatEditText.class);
        target.mSetWaitWeightEdit = Utils.findRequiredViewAsType(source, R.id.set_wait_weight_edit, "field 'mSetWaitWeightEdit'", AppCompatEditText.class);
        target.mAddWaitBtn = Utils.findRequiredViewAsType(source, R.id.add_wait_btn, "field 'mAddWaitBtn'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SoltaRixAddWaitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails at the check above rather than
        // clearing the fields twice.
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mSetWaitEdit = null;
        target.mSetWaitWeightEdit = null;
        target.mAddWaitBtn = null;
    }
}
