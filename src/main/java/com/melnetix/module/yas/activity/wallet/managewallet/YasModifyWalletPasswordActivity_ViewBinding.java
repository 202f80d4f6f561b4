/*
 * Binds the change-password screen's views to the activity's fields and routes clicks on the done
 * button and the forgot-password text to onViewClicked. The one-argument constructor searches the
 * window's decor view; the two-argument one accepts any root view. unbind undoes the binding once:
 * it clears the target, nulls every bound field and removes both click listeners, and a second
 * call throws IllegalStateException.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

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

import app.wallet.core.res.R;

public class YasModifyWalletPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which also marks this binding as spent.
     */
    private YasModifyWalletPasswordActivity target;

    /**
     * Kept so unbind can remove the listener, even though the same view is also stored in
     * mModifyDoneBtn.
     */
    private View viewModifyDoneBtn;
    /**
     * The forgot-password view has no activity field, so this is the only reference that can clear
     * its listener.
     */
    private View viewWalletForgetPassword;

    @UiThread
    public YasModifyWalletPasswordActivity_ViewBinding(YasModifyWalletPasswordActivity target) {
        // Uses the decor view, so it must run after the activity's content view is set; otherwise
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YasModifyWalletPasswordActivity_ViewBinding(final YasModifyWalletPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, and the string names the field in that error.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mOldWalletpasswordEdit = Utils.findRequiredViewAsType(source, R.id.old_walletpassword_edit, "field 'mOldWalletpasswordEdit'", AppCompatEditText.class);
        target.mNewWalletpasswordEdit = Utils.findRequiredViewAsType(source, R.id.new_walletpassword_edit, "field 'mNewWalletpasswordEdit'", AppCompatEditText.class);
        target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
        target.mNewWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.new_wallet_password_again_edit, "field 'mNewWalletPasswordAgainEdit'", AppCompatEditText.class);
        // Fetched as a plain View first because it serves both as a field and as a click source.
        view = Utils.findRequiredView(source, R.id.modify_done_btn, "field 'mModifyDoneBtn' and method 'onViewClicked'");
        target.mModifyDoneBtn = Utils.castView(view, R.id.modify_done_btn, "field 'mModifyDoneBtn'", AppCompatButton.class);
        viewModifyDoneBtn = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a double tap does not send two change requests.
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
        // Only a click listener is bound here, so the error text names the method and not a field.
        view = Utils.findRequiredView(source, R.id.wallet_forget_password_tv, "method 'onViewClicked'");
        viewWalletForgetPassword = view;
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
        YasModifyWalletPasswordActivity target = this.target;
        // Guards against unbinding twice.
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

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        viewModifyDoneBtn.setOnClickListener(null);
        viewModifyDoneBtn = null;
        viewWalletForgetPassword.setOnClickListener(null);
        viewWalletForgetPassword = null;
    }
}
