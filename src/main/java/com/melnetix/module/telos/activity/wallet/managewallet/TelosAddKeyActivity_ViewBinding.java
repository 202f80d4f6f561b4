/*
 * Connects the key screen's view fields to the views in its layout and clears them again. Each
 * lookup finds a view by id under the source root and casts it to the field's type. The quoted
 * field name is used in the failure message when the view is missing. unbind nulls all five fields
 * and can run only once.
 */
package com.melnetix.module.telos.activity.wallet.managewallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.module.telos.R;

public class TelosAddKeyActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private TelosAddKeyActivity target;

    @UiThread
    public TelosAddKeyActivity_ViewBinding(TelosAddKeyActivity target) {
        // Searches from the window's decor view, so the layout must be inflated before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TelosAddKeyActivity_ViewBinding(TelosAddKeyActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mInputKeyEdit = Utils.findRequiredViewAsType(source, R.id.input_key_edit, "field 'mInputKeyEdit'", AppCompatEditText.class);
        target.mSetKeyWeightEdit = Utils.findRequiredViewAsType(source, R.id.set_key_weight_edit, "field 'mSetKeyWeightEdit'", AppCompatEditText.class);
        target.mAddKeyBtn = Utils.findRequiredViewAsType(source, R.id.add_key_btn, "field 'mAddKeyBtn'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TelosAddKeyActivity target = this.target;
        // A second unbind throws rather than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mInputKeyEdit = null;
        target.mSetKeyWeightEdit = null;
        target.mAddKeyBtn = null;
    }
}
