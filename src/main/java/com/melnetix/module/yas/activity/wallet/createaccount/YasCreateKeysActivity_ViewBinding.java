/*
 * Binds the views of YasCreateKeysActivity's layout to its fields. It wires clicks on four of them
 * (the toolbar add icon, the copy-public-key text, the copy-private-key text and the backup
 * button) to the activity's single onViewClicked(View) method, which must tell them apart by the
 * view it receives. All binding happens in the constructor. unbind clears the activity's fields
 * and the click listeners and may be called only once. The four clickable views are kept in fields
 * so unbind can still detach their listeners after nulling the activity's own references.
 */
package com.melnetix.module.yas.activity.wallet.createaccount;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.core.res.R;

public class YasCreateKeysActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a second call.
     */
    private YasCreateKeysActivity activity;
    /**
     * Each of these four is the same object as the matching activity field, kept only so unbind
     * can remove its click listener.
     */
    private View toolbarAddView;
    private View copyPublickeyView;
    private View copyPrivateView;
    private View backupAccountView;

    @UiThread
    public YasCreateKeysActivity_ViewBinding(YasCreateKeysActivity view) {
        // Binds against the window's decor view, so it must run after the activity has set its
        // content view, or the required lookups fail.
        this(view, view.getWindow().getDecorView());
    }

    @UiThread
    public YasCreateKeysActivity_ViewBinding(final YasCreateKeysActivity activity, View view) {
        this.activity = activity;
        // Each findRequired call throws IllegalStateException, naming the quoted field, when the
        // id is missing from the layout, so dropping any of these ids from the layout stops the
        // whole binding.
        activity.mToolbarTitleTv = Utils.findRequiredViewAsType(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        View toolbarAddDotView = Utils.findRequiredView(view, R.id.toolbar_add_iv, "field 'mToolbarAddIv' and method 'onViewClicked'");
        activity.mToolbarAddIv = Utils.castView(toolbarAddDotView, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
        toolbarAddView = toolbarAddDotView;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself on
        // the next main-thread pass, so a fast double tap reaches onViewClicked once.
        toolbarAddDotView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mEosPublickeyTv = Utils.findRequiredViewAsType(view, R.id.eos_publickey_tv, "field 'mEosPublickeyTv'", AppCompatTextView.class);
        View copyPublickeyTxView = Utils.findRequiredView(view, R.id.copy_publickey_tv, "field 'mCopyPublickeyTv' and method 'onViewClicked'");
        activity.mCopyPublickeyTv = Utils.castView(copyPublickeyTxView, R.id.copy_publickey_tv, "field 'mCopyPublickeyTv'", AppCompatTextView.class);
        copyPublickeyView = copyPublickeyTxView;
        copyPublickeyTxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.mEosPrivatekeyTv = Utils.findRequiredViewAsType(view, R.id.eos_privatekey_tv, "field 'mEosPrivatekeyTv'", AppCompatTextView.class);
        View copyPrivateTxView = Utils.findRequiredView(view, R.id.copy_private_tv, "field 'mCopyPrivateTv' and method 'onViewClicked'");
        activity.mCopyPrivateTv = Utils.castView(copyPrivateTxView, R.id.copy_private_tv, "field 'mCopyPrivateTv'", AppCompatTextView.class);
        copyPrivateView = copyPrivateTxView;
        copyPrivateTxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // These two texts are bound but get no click listener.
        activity.mSoltaRixPublicTv = Utils.findRequiredViewAsType(view, R.id.eos_force_public_tv, "field 'mSoltaRixPublicTv'", AppCompatTextView.class);
        activity.mSoltaRixPrivateTv = Utils.findRequiredViewAsType(view, R.id.eos_force_private_tv, "field 'mSoltaRixPrivateTv'", AppCompatTextView.class);
        View backupAccountBnView = Utils.findRequiredView(view, R.id.backup_account_btn, "field 'mBackupAccountBtn' and method 'onViewClicked'");
        activity.mBackupAccountBtn = Utils.castView(backupAccountBnView, R.id.backup_account_btn, "field 'mBackupAccountBtn'", AppCompatButton.class);
        backupAccountView = backupAccountBnView;
        backupAccountBnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YasCreateKeysActivity activity = this.activity;
        // A second unbind throws instead of silently doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The activity reference is cleared first, so any later unbind call is rejected.
            this.activity = null;
            activity.mToolbarTitleTv = null;
            activity.mToolbarAddIv = null;
            activity.mToolbar = null;
            activity.mEosPublickeyTv = null;
            activity.mCopyPublickeyTv = null;
            activity.mEosPrivatekeyTv = null;
            activity.mCopyPrivateTv = null;
            activity.mSoltaRixPublicTv = null;
            activity.mSoltaRixPrivateTv = null;
            activity.mBackupAccountBtn = null;
            // Listeners are removed through the kept views, because the matching activity fields
            // were just set to null.
            toolbarAddView.setOnClickListener(null);
            toolbarAddView = null;
            copyPublickeyView.setOnClickListener(null);
            copyPublickeyView = null;
            copyPrivateView.setOnClickListener(null);
            copyPrivateView = null;
            backupAccountView.setOnClickListener(null);
            backupAccountView = null;
        }
    }
}
