package com.melnetix.module.cosmos.activity.wallet.importwallet;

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

import app.wallet.module.cosmos.R;

/**
 * Assigns the activity's view fields and the service_tv click handler; unbind undoes both and may
 * run only once.
 */
public class TerraImportByPrivatekeyActivity_ViewBinding implements Unbinder {
    private TerraImportByPrivatekeyActivity target;
    private View viewsourceR2idservice_tv;

    @UiThread
    public TerraImportByPrivatekeyActivity_ViewBinding(TerraImportByPrivatekeyActivity target) {
        // The decor view is the search root, so ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TerraImportByPrivatekeyActivity_ViewBinding(final TerraImportByPrivatekeyActivity target, View source) {
        this.target = target;

        // Each required lookup fails at bind time if the layout lacks the id or the view has
        // another type.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mImportKeystoreEdit = Utils.findRequiredViewAsType(source, R.id.import_keystore_edit, "field 'mImportKeystoreEdit'", AppCompatEditText.class);
        target.mImportKeystorePasswordEdit = Utils.findRequiredViewAsType(source, R.id.import_keystore_password_edit, "field 'mImportKeystorePasswordEdit'", AppCompatEditText.class);
        target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
        View view;
        // service_tv is also kept as a plain View so unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
        target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
        viewsourceR2idservice_tv = view;
        // The debouncing listener drops repeated taps that arrive in the same frame as the first
        // one.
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
        TerraImportByPrivatekeyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind hits the check above and throws.
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mImportKeystoreEdit = null;
        target.mImportKeystorePasswordEdit = null;
        target.mServiceCheckbox = null;
        target.mServiceTv = null;
        target.mImportWalletBtn = null;
        target.mImportWalletNameEdit = null;

        // Removing the listener drops the view's last hold on the activity through the captured
        // target.
        viewsourceR2idservice_tv.setOnClickListener(null);
        viewsourceR2idservice_tv = null;
    }
}
