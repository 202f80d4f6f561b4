/*
 * Looks up every view of the private-key import screen in a root view and stores each in a field
 * of the activity. It wires the terms text and the import button to the activity's onViewClicked.
 * The one-argument constructor uses the window's decor view as that root, so it needs the
 * activity's content view set first. Every lookup is required: a missing id or a view of the wrong
 * class throws during binding. unbind clears those fields and both click listeners, then drops the
 * activity, so a second unbind throws.
 */
package com.melnetix.module.torrenix.ui.activity.importwallet;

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

import app.kit.core.torrenix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and click handlers of ImportTorrenixWalletByPrivateKeyActivity and releases them
 * again in unbind.
 */
public class ImportTorrenixWalletByPrivateKeyActivity_ViewBinding implements Unbinder {

    /**
     * Only unbind uses this. It is null once unbind has run, which is how a repeated unbind is
     * detected.
     */
    private ImportTorrenixWalletByPrivateKeyActivity target;

    /**
     * Kept apart from the activity's mServiceTv so that unbind can still remove the listener after
     * it has nulled that field.
     */
    private View viewServiceTv;

    /**
     * Same role as viewServiceTv, for the import button.
     */
    private View viewImportWalletBtn;

    @UiThread
    public ImportTorrenixWalletByPrivateKeyActivity_ViewBinding(ImportTorrenixWalletByPrivateKeyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImportTorrenixWalletByPrivateKeyActivity_ViewBinding(final ImportTorrenixWalletByPrivateKeyActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mImportPrivatekeyEdit = Utils.findRequiredViewAsType(source, R.id.import_privatekey_edit, "field 'mImportPrivatekeyEdit'", AppCompatEditText.class);
        target.mSetWalletPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_edit, "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);
        target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
        target.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
        target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
        // Each clickable view is found first as a plain View and then cast into its field, so the
        // same object also gets the listener. Its error text names both the field and
        // onViewClicked.
        View view;
        view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
        target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
        viewServiceTv = view;
        // Both clickable views call the same onViewClicked, which must tell them apart by the view
        // passed in. Butter Knife's debouncing drops a click that arrives before the previous one
        // has been posted back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.import_wallet_btn, "field 'mImportWalletBtn' and method 'onViewClicked'");
        target.mImportWalletBtn = Utils.castView(view, R.id.import_wallet_btn, "field 'mImportWalletBtn'", AppCompatButton.class);
        viewImportWalletBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views get no listener; they are only looked up and cast.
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
        ImportTorrenixWalletByPrivateKeyActivity target = this.target;
        // target also works as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

        // Listeners are removed through the saved views, because the activity's own fields were
        // cleared just above.
        viewServiceTv.setOnClickListener(null);
        viewServiceTv = null;
        viewImportWalletBtn.setOnClickListener(null);
        viewImportWalletBtn = null;

        // Cleared last, so that any later unbind fails with IllegalStateException.
        this.target = null;
    }
}
