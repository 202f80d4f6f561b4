/*
 * Looks up each view the activity needs in a root view, casts it to the field's type and stores it
 * on the activity, failing with a message naming the field if a view is missing or of another
 * type. The terms text also gets a click listener that forwards to onViewClicked. unbind reverses
 * all of it: it nulls every view field and removes that listener, and it can run only once.
 */
package com.melnetix.module.torrenix.ui.activity.create;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.module.torrenix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateZilWalletActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; null means the bindings were already cleared.
     */
    private CreateZilWalletActivity activity;

    /**
     * Kept apart from mServiceTv so unbind can still remove the listener after that field is
     * nulled.
     */
    private View serviceTvView;

    @UiThread
    public CreateZilWalletActivity_ViewBinding(CreateZilWalletActivity activity) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CreateZilWalletActivity_ViewBinding(final CreateZilWalletActivity activity, View source) {
        this.activity = activity;

        activity.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mSetWalletNameEdit = Utils.findRequiredViewAsType(source, R.id.set_walletName_edit, "field 'mSetWalletNameEdit'", AppCompatEditText.class);
        activity.mSetWalletPasswordEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_edit, "field 'mSetWalletPasswordEdit'", AppCompatEditText.class);
        activity.mSetWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.set_wallet_password_again_edit, "field 'mSetWalletPasswordAgainEdit'", AppCompatEditText.class);
        activity.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
        View serviceTv_field;
        // One lookup serves both the field and the click listener; the description names both
        // uses, so a missing view reports each of them.
        serviceTv_field = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
        activity.mServiceTv = Utils.castView(serviceTv_field, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
        serviceTvView = serviceTv_field;
        // Forwards to onViewClicked, which opens the service agreement page.
        serviceTv_field.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                activity.onViewClicked();
            }
        });
        activity.mCreateWalletBtn = Utils.findRequiredViewAsType(source, R.id.create_wallet_btn, "field 'mCreateWalletBtn'", AppCompatButton.class);
        activity.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
        activity.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
        activity.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
        activity.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
        activity.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
        activity.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CreateZilWalletActivity target = activity;
        // A second call throws because the first one cleared the activity reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mSetWalletNameEdit = null;
        target.mSetWalletPasswordEdit = null;
        target.mSetWalletPasswordAgainEdit = null;
        target.mServiceCheckbox = null;
        target.mServiceTv = null;
        target.mCreateWalletBtn = null;
        target.mPasswordSatusTv = null;
        target.mPasswordRequireIv1 = null;
        target.mPasswordRequireIv2 = null;
        target.mPasswordRequireIv3 = null;
        target.mPasswordRequireIv4 = null;
        target.mPasswordSameIv = null;

        // This is the only listener the constructor attached, so it is the only one removed.
        serviceTvView.setOnClickListener(null);
        serviceTvView = null;
    }
}
