/*
 * Butter Knife binding for DalriTorImportByPrivateKeyActivity. The constructor looks up each bound
 * field of the activity in the given root view and casts it to the field's class. It also attaches
 * debouncing click listeners that forward the terms text and the import button to onViewClicked.
 * unbind reverses this by nulling the activity's fields and removing both listeners, and it may
 * run only once per binding.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.importwallet;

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

import com.wallet.core.res.R;

/**
 * Binds the views of DalriTorImportByPrivateKeyActivity by id and wires the service text and
 * import button clicks to onViewClicked.
 */
public class DalriTorImportByPrivateKeyActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private DalriTorImportByPrivateKeyActivity target;

    /**
     * The import button view is kept so unbind can detach its click listener.
     */
    private View viewImportWalletBtn;

    /**
     * The terms text view is kept for the same reason as the import button view.
     */
    private View viewServiceTv;

    @UiThread
    public DalriTorImportByPrivateKeyActivity_ViewBinding(DalriTorImportByPrivateKeyActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DalriTorImportByPrivateKeyActivity_ViewBinding(final DalriTorImportByPrivateKeyActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing from the layout or the view is not of the given class.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mImportPrivatekeyEdit = Utils.findRequiredViewAsType(source, R.id.import_privatekey_edit, "field 'mImportPrivatekeyEdit'", AppCompatEditText.class);
        target.mSetWalletPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_edit, "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);
        target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
        target.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
        target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
        // One lookup serves both the field and the click listener, so the description string names
        // both for the error message.
        view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
        target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
        viewServiceTv = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern for the import button, whose forwarded click makes onViewClicked run
        // importWallet.
        view = Utils.findRequiredView(source, R.id.import_wallet_btn, "field 'mImportWalletBtn' and method 'onViewClicked'");
        target.mImportWalletBtn = Utils.castView(view, R.id.import_wallet_btn, "field 'mImportWalletBtn'", AppCompatButton.class);
        viewImportWalletBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
        target.mSetWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.set_walletName_edit, "field 'mSetWalletNameEdit'", AppCompatEditText.class);
        target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
        target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
        target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
        target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
        target.mQrImportLl = Utils.findRequiredViewAsType(source, R.id.qr_import_ll, "field 'mQrImportLl'", LinearLayout.class);
        target.mMnPathLl = Utils.findRequiredViewAsType(source, R.id.mn_path_ll, "field 'mMnPathLl'", LinearLayout.class);
        target.mMnPathChildLl = Utils.findRequiredViewAsType(source, R.id.mn_path_child_ll, "field 'mMnPathChildLl'", LinearLayout.class);
        target.mMnPathTitleTv = Utils.findRequiredViewAsType(source, R.id.mn_path_title_tv, "field 'mMnPathTitleTv'", AppCompatTextView.class);
        target.mMnPathEdit = Utils.findRequiredViewAsType(source, R.id.mn_path_edit, "field 'mMnPathEdit'", AppCompatEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DalriTorImportByPrivateKeyActivity target = this.target;
        // A second unbind finds target null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the references to the views, so the activity must not use them
        // after unbind.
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
        target.mMnPathLl = null;
        target.mMnPathChildLl = null;
        target.mMnPathTitleTv = null;
        target.mMnPathEdit = null;

        // Listeners are detached before the view references are dropped.
        viewServiceTv.setOnClickListener(null);
        viewServiceTv = null;
        viewImportWalletBtn.setOnClickListener(null);
        viewImportWalletBtn = null;
    }
}
