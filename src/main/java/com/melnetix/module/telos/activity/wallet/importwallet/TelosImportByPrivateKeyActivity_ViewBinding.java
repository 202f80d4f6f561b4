/*
 * Binds the private-key screen's five views to the activity's fields by id and clears them again
 * in unbind. No click listeners are set here, because the activity listens for clicks through Rx
 * streams.
 */
package com.melnetix.module.telos.activity.wallet.importwallet;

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

import com.wallet.app.telos.R;

public class TelosImportByPrivateKeyActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled in unbind, where a null value makes a second call throw.
     */
    private TelosImportByPrivateKeyActivity target;


    /**
     * Uses the window's decor view as the search root, so the content must be set before this
     * runs.
     */
    @UiThread
    public TelosImportByPrivateKeyActivity_ViewBinding(TelosImportByPrivateKeyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TelosImportByPrivateKeyActivity_ViewBinding(final TelosImportByPrivateKeyActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view is not of the given class.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mQrImportLl = Utils.findRequiredViewAsType(source, R.id.qr_import_ll, "field 'mQrImportLl'", LinearLayout.class);
        target.mImportPrivatekeyEdit = Utils.findRequiredViewAsType(source, R.id.import_privatekey_edit, "field 'mImportPrivatekeyEdit'", AppCompatEditText.class);
        target.mImportPrivatekeyBtn = Utils.findRequiredViewAsType(source, R.id.import_privatekey_btn, "field 'mImportPrivatekeyBtn'", AppCompatButton.class);
    }

    /**
     * Drops the target first and then nulls each field, so the activity holds no view references
     * afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        TelosImportByPrivateKeyActivity _this  = this.target;
        if (_this == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        _this.mToolbarTitleTv = null;
        _this.mToolbar = null;
        _this.mQrImportLl = null;
        _this.mImportPrivatekeyEdit = null;
        _this.mImportPrivatekeyBtn = null;


    }
}
