/*
 * Binds the views of ImportTrxWalletByPrivateKeyActivity's layout to its fields and wires clicks
 * through ButterKnife. The constructor looks up each view by resource id under a root view and
 * stores it on the target. The service text and the import button also get click listeners that
 * forward to target.onViewClicked. unbind reverses this once: it clears every bound field, then
 * detaches the two listeners kept in serviceTvView and importWalletBtnView.
 */
package com.melnetix.module.trx.ui.activity.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.core.trx.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImportTrxWalletByPrivateKeyActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; a null value means the binding has already been
     * released.
     */
    private ImportTrxWalletByPrivateKeyActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these same view objects.
     */
    private View serviceTvView;
    private View importWalletBtnView;

    @UiThread
    public ImportTrxWalletByPrivateKeyActivity_ViewBinding(ImportTrxWalletByPrivateKeyActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImportTrxWalletByPrivateKeyActivity_ViewBinding(final ImportTrxWalletByPrivateKeyActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent under source or the view is not of the
        // given class. The quoted text names the field in that error.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mImportPrivatekeyEdit = Utils.findRequiredViewAsType(source, R.id.import_privatekey_edit, "field 'mImportPrivatekeyEdit'", AppCompatEditText.class);
        target.mSetWalletPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_edit, "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);
        target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
        target.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
        target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
        View view;
        // Found as a plain View first because the same object must also receive a listener. The
        // message names both the field and the handler for the error case.
        view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
        target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
        serviceTvView = view;
        // A DebouncingOnClickListener drops a click that arrives before it has re-enabled itself
        // after the previous one, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both listeners call the same onViewClicked, so the activity must tell the
                // service text from the import button by the clicked view.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.import_wallet_btn, "field 'mImportWalletBtn' and method 'onViewClicked'");
        target.mImportWalletBtn = Utils.castView(view, R.id.import_wallet_btn, "field 'mImportWalletBtn'", AppCompatButton.class);
        importWalletBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
        target.mSetWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.set_walletName_edit, "field 'mSetWalletNameEdit'", AppCompatEditText.class);
        target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
        target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
        target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
        target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
        target.mQrImportLl = Utils.findRequiredViewAsType(source, R.id.qr_import_ll, "field 'mQrImportLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportTrxWalletByPrivateKeyActivity target = this.target;
        // A second unbind call throws IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mImportPrivatekeyEdit = null;
        target.mSetWalletPasswordEdit = null;
        target.mPasswordSatusTv = null;
        target.mSetWalletPasswordAgainEdit = null;
        target.mServiceCheckbox = null;
        target.mServiceTv = null;
        target.mImportWalletBtn = null;
        target.mPasswordSameIv = null;
        target.mSetWalletNameEdit = null;
        target.mPasswordRequireIv1 = null;
        target.mPasswordRequireIv2 = null;
        target.mPasswordRequireIv3 = null;
        target.mPasswordRequireIv4 = null;
        target.mQrImportLl = null;

        // Detaching the listeners drops the anonymous classes that hold target, so the views no
        // longer reach the activity through them.
        serviceTvView.setOnClickListener(null);
        serviceTvView = null;
        importWalletBtnView.setOnClickListener(null);
        importWalletBtnView = null;
    }
}
