/*
 * Binds the password screen's views and click handlers to the activity's fields, starting from a
 * root view, and clears them again in unbind. The constructor looks up each required view by id
 * and casts it to the field's type; the done button and the forgot-password text both send clicks
 * to onViewClicked, which tells them apart by id. unbind nulls every field and removes both
 * listeners, and it may run only once.
 */
package com.melnetix.module.main.ui.activity.modify;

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

public class CosmosModifyWalletPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null here to detect a second call.
     */
    private CosmosModifyWalletPasswordActivity target;

    /**
     * Kept so unbind can remove the listener; the forgot-password text has no field on the
     * activity, so viewWalletForgetPasswordTv is its only stored reference.
     */
    private View viewModifyDoneBtn;
    private View viewWalletForgetPasswordTv;

    @UiThread
    public CosmosModifyWalletPasswordActivity_ViewBinding(CosmosModifyWalletPasswordActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the activity's
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CosmosModifyWalletPasswordActivity_ViewBinding(final CosmosModifyWalletPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // description string names the field in that error.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mOldWalletpasswordEdit = Utils.findRequiredViewAsType(source, R.id.old_walletpassword_edit, "field 'mOldWalletpasswordEdit'", AppCompatEditText.class);
        target.mNewWalletpasswordEdit = Utils.findRequiredViewAsType(source, R.id.new_walletpassword_edit, "field 'mNewWalletpasswordEdit'", AppCompatEditText.class);
        target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
        target.mNewWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.new_wallet_password_again_edit, "field 'mNewWalletPasswordAgainEdit'", AppCompatEditText.class);
        // The done button is looked up once as a plain View, so the same reference serves both the
        // field cast and the click listener.
        view = Utils.findRequiredView(source, R.id.modify_done_btn, "field 'mModifyDoneBtn' and method 'onViewClicked'");
        target.mModifyDoneBtn = Utils.castView(view, R.id.modify_done_btn, "field 'mModifyDoneBtn'", AppCompatButton.class);
        viewModifyDoneBtn = view;
        // DebouncingOnClickListener drops repeated clicks in quick succession, so a double tap
        // does not start two password changes.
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
        // Only the click handler is bound for this view; the description mentions no field.
        view = Utils.findRequiredView(source, R.id.wallet_forget_password_tv, "method 'onViewClicked'");
        viewWalletForgetPasswordTv = view;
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
        CosmosModifyWalletPasswordActivity target = this.target;
        // A second unbind fails here instead of working on fields that are already cleared.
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

        // Listeners are removed so the views no longer call into the activity after unbinding.
        viewModifyDoneBtn.setOnClickListener(null);
        viewModifyDoneBtn = null;
        viewWalletForgetPasswordTv.setOnClickListener(null);
        viewWalletForgetPasswordTv = null;
    }
}
