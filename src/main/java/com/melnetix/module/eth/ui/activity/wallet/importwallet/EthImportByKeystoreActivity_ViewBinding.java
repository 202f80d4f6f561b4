/*
 * Connects the keystore import screen's fields to its layout and disconnects them again. The
 * constructor looks up each required view by id under the given root and stores it in the
 * activity's field. When only the activity is passed, the root is its window's decor view. The
 * service text also gets a click listener that forwards to onViewClicked. unbind nulls every field
 * and that listener, and it can run only once.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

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

import com.melnetix.module.eth.R;

public class EthImportByKeystoreActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    private EthImportByKeystoreActivity target;

    /**
     * Kept only so unbind can detach the click listener it installed.
     */
    private View serviceTvView;

    @UiThread
    public EthImportByKeystoreActivity_ViewBinding(EthImportByKeystoreActivity target) {
        // Searching from the decor view covers the activity's whole window.
        this(target, target.getWindow()
                           .getDecorView());
    }

    @UiThread
    public EthImportByKeystoreActivity_ViewBinding(final EthImportByKeystoreActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has
        // another type, naming the field from the description string.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mImportKeystoreEdit = Utils.findRequiredViewAsType(source, R.id.import_keystore_edit, "field 'mImportKeystoreEdit'", AppCompatEditText.class);
        target.mImportKeystorePasswordEdit = Utils.findRequiredViewAsType(source, R.id.import_keystore_password_edit, "field 'mImportKeystorePasswordEdit'", AppCompatEditText.class);
        target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
        // Looked up as a plain View first because the same view is needed both for the field and
        // for the click listener.
        view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
        target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
        serviceTvView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mImportWalletBtn = Utils.findRequiredViewAsType(source, R.id.import_wallet_btn, "field 'mImportWalletBtn'", AppCompatButton.class);
        target.mImportWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.import_walletName_edit, "field 'mImportWalletNameEdit'", AppCompatEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EthImportByKeystoreActivity target = this.target;
        // A second unbind fails here instead of nulling fields on an activity that is already
        // unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mImportKeystoreEdit = null;
        target.mImportKeystorePasswordEdit = null;
        target.mServiceCheckbox = null;
        target.mServiceTv = null;
        target.mImportWalletBtn = null;
        target.mImportWalletNameEdit = null;

        // Detaching the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        serviceTvView.setOnClickListener(null);
        serviceTvView = null;
    }
}
