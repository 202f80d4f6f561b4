/*
 * Binds ModifyNeoWalletPasswordActivity's fields to views in its layout and sends debounced clicks
 * on the done button and the forget-password link to onViewClicked. Views that take clicks are
 * kept so unbind can detach their listeners; unbind then nulls every field and may run only once.
 */
package com.melnetix.module.neo.ui.activity.manageneowallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import neo.res.R;

public class ModifyNeoWalletPasswordActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value means the bindings are already released.
     */
    private ModifyNeoWalletPasswordActivity target;
    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View modifyDoneView;
    private View forgetPasswordView;

    @UiThread
    public ModifyNeoWalletPasswordActivity_ViewBinding(ModifyNeoWalletPasswordActivity target) {
        // Looks views up under the window's decor view, so any id in the activity's window is
        // reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyNeoWalletPasswordActivity_ViewBinding(final ModifyNeoWalletPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or has another type, naming the field in the
        // message.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mOldWalletpasswordEdit = Utils.findRequiredViewAsType(source, R.id.old_walletpassword_edit, "field 'mOldWalletpasswordEdit'", AppCompatEditText.class);
        target.mNewWalletpasswordEdit = Utils.findRequiredViewAsType(source, R.id.new_walletpassword_edit, "field 'mNewWalletpasswordEdit'", AppCompatEditText.class);
        target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
        target.mNewWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.new_wallet_password_again_edit, "field 'mNewWalletPasswordAgainEdit'", AppCompatEditText.class);
        // The done button is both a field, whose enabled state the activity drives, and a click
        // source, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.modify_done_btn, "field 'mModifyDoneBtn' and method 'onViewClicked'");
        target.mModifyDoneBtn = Utils.castView(view, R.id.modify_done_btn, "field 'mModifyDoneBtn'", AppCompatButton.class);
        modifyDoneView = view;
        // Debouncing drops repeated taps until the main thread re-enables clicks, so one tap sends
        // one modify request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
        target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
        target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
        target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
        target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
        // The forget-password link has no field and is looked up only to attach the listener, so
        // its description names just the method.
        view = Utils.findRequiredView(source, R.id.wallet_forget_password_tv, "method 'onViewClicked'");
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyNeoWalletPasswordActivity target = this.target;
        // A repeated unbind throws here before it can reach the already-nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mOldWalletpasswordEdit = null;
        target.mNewWalletpasswordEdit = null;
        target.mPasswordSatusTv = null;
        target.mNewWalletPasswordAgainEdit = null;
        target.mModifyDoneBtn = null;
        target.mPasswordSameIv = null;
        target.mPasswordRequireIv1 = null;
        target.mPasswordRequireIv2 = null;
        target.mPasswordRequireIv3 = null;
        target.mPasswordRequireIv4 = null;
        // Detaching these listeners releases their captured reference to the activity.
        modifyDoneView.setOnClickListener(null);
        modifyDoneView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
    }
}
