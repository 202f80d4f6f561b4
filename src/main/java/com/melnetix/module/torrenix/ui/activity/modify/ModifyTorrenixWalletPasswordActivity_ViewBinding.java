/*
 * Binds the activity's annotated fields to views in its layout and wires the done button's click
 * to onViewClicked. The constructor looks up each id under a root view, and a missing id or a
 * wrong view type throws at bind time, not at first use. The button view is kept in a field so
 * that unbind can remove its listener. unbind clears every bound field and the listener, and may
 * be called only once.
 */
package com.melnetix.module.torrenix.ui.activity.modify;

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

import wallet.mobile.core.res.R;

public class ModifyTorrenixWalletPasswordActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are bound; unbind sets it to null, and that null marks the bindings as
     * already cleared.
     */
    private ModifyTorrenixWalletPasswordActivity target;
    /**
     * Kept only so unbind can detach the click listener from the same view.
     */
    private View modifyDoneBtnView;
    @UiThread
    public ModifyTorrenixWalletPasswordActivity_ViewBinding(ModifyTorrenixWalletPasswordActivity modifyTorrenixWalletPasswordActivity) {
        // One-argument form searches the activity's decor view, so every id in the content layout
        // can be found.
        this(modifyTorrenixWalletPasswordActivity, modifyTorrenixWalletPasswordActivity.getWindow().getDecorView());
    }

    @UiThread
    public ModifyTorrenixWalletPasswordActivity_ViewBinding(final ModifyTorrenixWalletPasswordActivity modifyTorrenixWalletPasswordActivity, View view) {
        this.target = modifyTorrenixWalletPasswordActivity;
        modifyTorrenixWalletPasswordActivity.mToolbarTitleTv = Utils.findRequiredViewAsType(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        modifyTorrenixWalletPasswordActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        modifyTorrenixWalletPasswordActivity.mOldWalletpasswordEdit = Utils.findRequiredViewAsType(view, R.id.old_walletpassword_edit, "field 'mOldWalletpasswordEdit'", AppCompatEditText.class);
        modifyTorrenixWalletPasswordActivity.mNewWalletpasswordEdit = Utils.findRequiredViewAsType(view, R.id.new_walletpassword_edit, "field 'mNewWalletpasswordEdit'", AppCompatEditText.class);
        modifyTorrenixWalletPasswordActivity.mPasswordSatusTv = Utils.findRequiredViewAsType(view, R.id.password_satus_tv, "field 'mPasswordSatusTv'", AppCompatTextView.class);
        modifyTorrenixWalletPasswordActivity.mNewWalletPasswordAgainEdit = Utils.findRequiredViewAsType(view, R.id.new_wallet_password_again_edit, "field 'mNewWalletPasswordAgainEdit'", AppCompatEditText.class);
        // The button is both a field and a click target, so it is fetched once as a plain View,
        // cast for the field, and reused for the listener.
        View view1 = Utils.findRequiredView(view, R.id.modify_done_btn, "field 'mModifyDoneBtn' and method 'onViewClicked'");
        modifyTorrenixWalletPasswordActivity.mModifyDoneBtn = Utils.castView(view1, R.id.modify_done_btn, "field 'mModifyDoneBtn'", AppCompatButton.class);
        modifyDoneBtnView = view1;
        // DebouncingOnClickListener collapses rapid repeated taps, so a double tap does not start
        // two password changes.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                modifyTorrenixWalletPasswordActivity.onViewClicked(clickedView);
            }
        });
        modifyTorrenixWalletPasswordActivity.mPasswordSameIv = Utils.findRequiredViewAsType(view, R.id.password_same_iv, "field 'mPasswordSameIv'", AppCompatImageView.class);
        modifyTorrenixWalletPasswordActivity.mPasswordRequireIv1 = Utils.findRequiredViewAsType(view, R.id.password_require_iv1, "field 'mPasswordRequireIv1'", AppCompatImageView.class);
        modifyTorrenixWalletPasswordActivity.mPasswordRequireIv2 = Utils.findRequiredViewAsType(view, R.id.password_require_iv2, "field 'mPasswordRequireIv2'", AppCompatImageView.class);
        modifyTorrenixWalletPasswordActivity.mPasswordRequireIv3 = Utils.findRequiredViewAsType(view, R.id.password_require_iv3, "field 'mPasswordRequireIv3'", AppCompatImageView.class);
        modifyTorrenixWalletPasswordActivity.mPasswordRequireIv4 = Utils.findRequiredViewAsType(view, R.id.password_require_iv4, "field 'mPasswordRequireIv4'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyTorrenixWalletPasswordActivity modifyTorrenixWalletPasswordActivity = target;
        // A second unbind throws instead of silently clearing fields again.
        if (modifyTorrenixWalletPasswordActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the instance is marked unbound even though the rest of the
        // method works through the local reference.
        target = null;
        modifyTorrenixWalletPasswordActivity.mToolbarTitleTv = null;
        modifyTorrenixWalletPasswordActivity.mToolbar = null;
        modifyTorrenixWalletPasswordActivity.mOldWalletpasswordEdit = null;
        modifyTorrenixWalletPasswordActivity.mNewWalletpasswordEdit = null;
        modifyTorrenixWalletPasswordActivity.mPasswordSatusTv = null;
        modifyTorrenixWalletPasswordActivity.mNewWalletPasswordAgainEdit = null;
        modifyTorrenixWalletPasswordActivity.mModifyDoneBtn = null;
        modifyTorrenixWalletPasswordActivity.mPasswordSameIv = null;
        modifyTorrenixWalletPasswordActivity.mPasswordRequireIv1 = null;
        modifyTorrenixWalletPasswordActivity.mPasswordRequireIv2 = null;
        modifyTorrenixWalletPasswordActivity.mPasswordRequireIv3 = null;
        modifyTorrenixWalletPasswordActivity.mPasswordRequireIv4 = null;

        // Removes the listener so the view no longer holds a reference back to the activity.
        modifyDoneBtnView.setOnClickListener(null);
        modifyDoneBtnView = null;
    }
}
