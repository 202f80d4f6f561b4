/*
 * Looks up the views of EnuModifyWalletPasswordActivity by id, assigns them to its fields and
 * routes clicks on the done button and on the forgot-password text to onViewClicked. unbind undoes
 * every assignment and listener. Each lookup is required, so a layout missing any of these ids
 * fails while the binding is constructed. The two clickable views are also kept in fields here
 * only so unbind can remove their listeners.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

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

import v.k.c.i.R;

public class EnuModifyWalletPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private EnuModifyWalletPasswordActivity target;

    private View doneButtonView;
    private View forgetPasswordView;

    /**
     * Searches from the window decor view, so the activity's content view must already be set.
     */
    @UiThread
    public EnuModifyWalletPasswordActivity_ViewBinding(EnuModifyWalletPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnuModifyWalletPasswordActivity_ViewBinding(final EnuModifyWalletPasswordActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mOldWalletpasswordEdit = Utils.findRequiredViewAsType(source, R.id.old_walletpassword_edit, "field 'mOldWalletpasswordEdit'", AppCompatEditText.class);
        target.mNewWalletpasswordEdit = Utils.findRequiredViewAsType(source, R.id.new_walletpassword_edit, "field 'mNewWalletpasswordEdit'", AppCompatEditText.class);
        target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
        target.mNewWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.new_wallet_password_again_edit, "field 'mNewWalletPasswordAgainEdit'", AppCompatEditText.class);
        // One lookup serves both the field and the click handler; the description string names
        // both so a missing id reports both uses.
        View view = Utils.findRequiredView(source, R.id.modify_done_btn, "field 'mModifyDoneBtn' and method 'onViewClicked'");
        target.mModifyDoneBtn = Utils.castView(view, R.id.modify_done_btn, "field 'mModifyDoneBtn'", AppCompatButton.class);
        doneButtonView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that come in quick succession,
        // which keeps a double tap from calling changePassword twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
        target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
        target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
        target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
        target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
        // This view has no field on the activity; only its click is wired.
        view = Utils.findRequiredView(source, R.id.wallet_forget_password_tv, "method 'onViewClicked'");
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EnuModifyWalletPasswordActivity target = this.target;
        // A second unbind throws instead of passing silently.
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

        // Removing the listeners stops these views from holding the activity through the captured
        // target.
        doneButtonView.setOnClickListener(null);
        doneButtonView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
    }
}
