/*
 * Assigns the key screen's layout views to its @BindView fields by id, and unbind sets them back
 * to null. unbind also clears the target reference, so a second call throws.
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

public class SoltaRixAddKeyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    private SoltaRixAddKeyActivity target;

    @UiThread
    public SoltaRixAddKeyActivity_ViewBinding(SoltaRixAddKeyActivity target) {
        // Uses the decor view as the search root, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SoltaRixAddKeyActivity_ViewBinding(SoltaRixAddKeyActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, and names the
        // field in the message.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mInputKeyEdit = Utils.findRequiredViewAsType(source, R.id.input_key_edit, "field 'mInputKeyEdit'", AppCompatEditText.class);
        target.mSetKeyWeightEdit = Utils.findRequiredViewAsType(source, R.id.set_key_weight_edit, "field 'mSetKeyWeightEdit'", AppCompatEditText.class);
        target.mAddKeyBtn = Utils.findRequiredViewAsType(source, R.id.add_key_btn, "field 'mAddKeyBtn'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SoltaRixAddKeyActivity target = this.target;
        // Bindings cleared by an earlier unbind cause an IllegalStateException here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mInputKeyEdit = null;
        target.mSetKeyWeightEdit = null;
        target.mAddKeyBtn = null;
    }
}
