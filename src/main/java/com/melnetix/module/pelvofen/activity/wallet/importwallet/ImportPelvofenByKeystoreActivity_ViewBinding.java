/*
 * Wires the keystore import screen's eight fields to views found in a source view, and clears them
 * again. The one-argument constructor uses the window's decor view as the source. Each required
 * lookup fails if the id is missing or has the wrong type, and names the field in its message.
 * Only service_tv gets a click listener; it is kept in serviceTextView so unbind can remove it.
 */
package com.melnetix.module.pelvofen.activity.wallet.importwallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.module.pelvofen.R;

public class ImportPelvofenByKeystoreActivity_ViewBinding implements Unbinder {
    private ImportPelvofenByKeystoreActivity target;

    /**
     * Held apart from target.mServiceTv because unbind nulls the target's fields before it removes
     * the listener.
     */
    private View serviceTextView;

    @UiThread
    public ImportPelvofenByKeystoreActivity_ViewBinding(ImportPelvofenByKeystoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImportPelvofenByKeystoreActivity_ViewBinding(final ImportPelvofenByKeystoreActivity target,
                                                      View source) {
        this.target = target;

        View view;
        target.mToolbarTitleTv =
                Utils.findRequiredViewAsType(
                        source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mImportKeystoreEdit =
                Utils.findRequiredViewAsType(
                        source, R.id.import_keystore_edit, "field 'mImportKeystoreEdit'", AppCompatEditText.class);
        target.mImportKeystorePasswordEdit =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.import_keystore_password_edit,
                        "field 'mImportKeystorePasswordEdit'",
                        AppCompatEditText.class);
        target.mServiceCheckbox =
                Utils.findRequiredViewAsType(
                        source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
        view =
                Utils.findRequiredView(
                        source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
        target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
        serviceTextView = view;
        // Drops clicks that follow too closely, then passes the clicked view to onViewClicked so
        // its id check can match service_tv.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.mImportWalletBtn =
                Utils.findRequiredViewAsType(
                        source, R.id.import_wallet_btn, "field 'mImportWalletBtn'", AppCompatButton.class);
        target.mImportWalletNameEdit =
                Utils.findRequiredViewAsType(
                        source, R.id.import_walletName_edit, "field 'mImportWalletNameEdit'", AppCompatEditText.class);
    }

    /**
     * A second unbind throws because target is nulled on the first. All eight fields are reset to
     * null, so the activity keeps no views after teardown.
     */
    @Override
    @CallSuper
    public void unbind() {
        ImportPelvofenByKeystoreActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mImportKeystoreEdit = null;
        target.mImportKeystorePasswordEdit = null;
        target.mServiceCheckbox = null;
        target.mServiceTv = null;
        target.mImportWalletBtn = null;
        target.mImportWalletNameEdit = null;

        // Removing the listener releases the anonymous listener, which holds the activity through
        // the captured target.
        serviceTextView.setOnClickListener(null);
        serviceTextView = null;
    }
}
