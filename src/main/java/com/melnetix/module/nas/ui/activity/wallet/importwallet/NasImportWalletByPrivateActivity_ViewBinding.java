/*
 * Binds the private-key import screen's views to its fields, wires click handling, and undoes all
 * of it on unbind. The constructor looks up each field's view by id in the source view, failing if
 * a view is missing or has the wrong type. It also sets debounced click listeners on the terms
 * text and the import button, both routed to onViewClicked. unbind clears the target, nulls every
 * bound field and removes both listeners; calling it a second time throws.
 */
package com.melnetix.module.nas.ui.activity.wallet.importwallet;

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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.base.res.R;

public class NasImportWalletByPrivateActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; a null value afterwards marks the binding as cleared.
     */
    private NasImportWalletByPrivateActivity target;

    /**
     * Kept so that unbind can remove the listener set on this view.
     */
    private View serviceView;
    private View importWalletView;

    @UiThread
    public NasImportWalletByPrivateActivity_ViewBinding(NasImportWalletByPrivateActivity target) {
        // Uses the window's decor view as the root for every lookup, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NasImportWalletByPrivateActivity_ViewBinding(final NasImportWalletByPrivateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error message.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
        target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mImportPrivatekeyEdit = Utils.findRequiredViewAsType(source, R.id.import_privatekey_edit, "field 'mImportPrivatekeyEdit'", AppCompatEditText.class);
        target.mTitleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'mTitleNameTv'", AppCompatTextView.class);
        target.mSetWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.set_walletName_edit, "field 'mSetWalletNameEdit'", AppCompatEditText.class);
        target.mTitlePasswordTv = Utils.findRequiredViewAsType(source, R.id.title_password_tv, "field 'mTitlePasswordTv'", AppCompatTextView.class);
        target.mSetWalletPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_edit, "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);
        target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
        target.mTitlePasswordRepeatTv = Utils.findRequiredViewAsType(source, R.id.title_password_repeat_tv, "field 'mTitlePasswordRepeatTv'", AppCompatTextView.class);
        target.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
        target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
        target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
        // Looked up once as a plain View so the same reference both fills the field and carries
        // the click listener.
        view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
        target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
        serviceView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // dispatched, so rapid repeat taps reach onViewClicked only once.
        serviceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The import button gets the same treatment: one lookup, cast into the field, and a
        // debounced listener.
        view = Utils.findRequiredView(source, R.id.import_wallet_btn, "field 'mImportWalletBtn' and method 'onViewClicked'");
        target.mImportWalletBtn = Utils.castView(view, R.id.import_wallet_btn, "field 'mImportWalletBtn'", AppCompatButton.class);
        importWalletView = view;
        importWalletView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
        target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
        target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
        target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
        target.mQrImportLl = Utils.findRequiredViewAsType(source, R.id.qr_import_ll, "field 'mQrImportLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so the field can be cleared before the views are
        // nulled through the local.
        NasImportWalletByPrivateActivity target = this.target;
        // Calling unbind twice reaches this check with a null target and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbarActionTv = null;
        target.mToolbarAddIv = null;
        target.mToolbar = null;
        target.mImportPrivatekeyEdit = null;
        target.mTitleNameTv = null;
        target.mSetWalletNameEdit = null;
        target.mTitlePasswordTv = null;
        target.mSetWalletPasswordEdit = null;
        target.mPasswordSatusTv = null;
        target.mTitlePasswordRepeatTv = null;
        target.mSetWalletPasswordAgainEdit = null;
        target.mPasswordSameIv = null;
        target.mServiceCheckbox = null;
        target.mServiceTv = null;
        target.mImportWalletBtn = null;
        target.mPasswordRequireIv1 = null;
        target.mPasswordRequireIv2 = null;
        target.mPasswordRequireIv3 = null;
        target.mPasswordRequireIv4 = null;
        target.mQrImportLl = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to the
        // target activity.
        serviceView.setOnClickListener(null);
        serviceView = null;
        importWalletView.setOnClickListener(null);
        importWalletView = null;
    }
}
