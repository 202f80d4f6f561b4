/*
 * Connects the fields of an EosModifyWalletPasswordActivity to views in its layout and routes
 * clicks on the done button and the forgot-password text to the activity's onViewClicked. The
 * constructor looks up each view by id, failing if a required view is missing or of the wrong
 * type, and keeps the two clickable views so that unbind can remove their listeners. unbind clears
 * every bound field and listener and may run only once.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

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

import app.wallet.module.eos.R;

public class EosModifyWalletPasswordActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private EosModifyWalletPasswordActivity target;

    /**
     * Kept only so unbind can detach this button's click listener.
     */
    private View modifyDoneBtnView;
    private View walletForgetPasswordTvView;

    @UiThread
    public EosModifyWalletPasswordActivity_ViewBinding(EosModifyWalletPasswordActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EosModifyWalletPasswordActivity_ViewBinding(final EosModifyWalletPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the string names the field in that error message.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mOldWalletpasswordEdit = Utils.findRequiredViewAsType(source, R.id.old_walletpassword_edit, "field 'mOldWalletpasswordEdit'", AppCompatEditText.class);
        target.mNewWalletpasswordEdit = Utils.findRequiredViewAsType(source, R.id.new_walletpassword_edit, "field 'mNewWalletpasswordEdit'", AppCompatEditText.class);
        target.mPasswordSatusTv = Utils.findRequiredViewAsType(source, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
        target.mNewWalletPasswordAgainEdit = Utils.findRequiredViewAsType(source, R.id.new_wallet_password_again_edit, "field 'mNewWalletPasswordAgainEdit'", AppCompatEditText.class);
        // The button is found as a plain View first, so one reference serves the typed field, the
        // stored listener view and the listener setup.
        view = Utils.findRequiredView(source, R.id.modify_done_btn, "field 'mModifyDoneBtn' and method 'onViewClicked'");
        target.mModifyDoneBtn = Utils.castView(view, R.id.modify_done_btn, "field 'mModifyDoneBtn'", AppCompatButton.class);
        modifyDoneBtnView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not
        // run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPasswordSameIv = Utils.findRequiredViewAsType(source, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
        target.mPasswordRequireIv1 = Utils.findRequiredViewAsType(source, R.id.password_require_iv_1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
        target.mPasswordRequireIv2 = Utils.findRequiredViewAsType(source, R.id.password_require_iv_2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
        target.mPasswordRequireIv3 = Utils.findRequiredViewAsType(source, R.id.password_require_iv_3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
        target.mPasswordRequireIv4 = Utils.findRequiredViewAsType(source, R.id.password_require_iv_4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
        // This view has no field on the activity; it is looked up only to attach the click
        // handler, which passes the clicked view so onViewClicked can tell it apart from the done
        // button.
        view = Utils.findRequiredView(source, R.id.wallet_forget_password_tv, "method 'onViewClicked'");
        walletForgetPasswordTvView = view;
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
        EosModifyWalletPasswordActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding no longer holds the activity and the writes below go
        // through the local copy.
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

        // Listeners are removed so the views stop referring to the anonymous listeners, which
        // capture the activity.
        modifyDoneBtnView.setOnClickListener(null);
        modifyDoneBtnView = null;
        walletForgetPasswordTvView.setOnClickListener(null);
        walletForgetPasswordTvView = null;
    }
}
