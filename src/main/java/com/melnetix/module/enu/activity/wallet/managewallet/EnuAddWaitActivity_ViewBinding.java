/*
 * Binds the five view fields of EnuAddWaitActivity to views looked up by id under the activity's
 * window, and sets them to null again on unbind.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import v.k.c.i.R;

public class EnuAddWaitActivity_ViewBinding implements Unbinder {
    private EnuAddWaitActivity target;

    /**
     * Looks views up under the decor view, so the layout must already be set.
     */
    @UiThread
    public EnuAddWaitActivity_ViewBinding(EnuAddWaitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws when the id is absent or the view has another type, naming the
     * field in the message.
     */
    @UiThread
    public EnuAddWaitActivity_ViewBinding(EnuAddWaitActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSetWaitEdit = Utils.findRequiredViewAsType(source, R.id.set_wait_edit, "field 'mSetWaitEdit'", AppCompatEditText.class);
        target.mSetWaitWeightEdit = Utils.findRequiredViewAsType(source, R.id.set_wait_weight_edit, "field 'mSetWaitWeightEdit'", AppCompatEditText.class);
        target.mAddWaitBtn = Utils.findRequiredViewAsType(source, R.id.add_wait_btn, "field 'mAddWaitBtn'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnuAddWaitActivity target = this.target;
        // Calling unbind a second time throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's view fields are null.
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mSetWaitEdit = null;
        target.mSetWaitWeightEdit = null;
        target.mAddWaitBtn = null;
    }
}
