/*
 * Binds the six views of YasCreateWalletSuccessActivity to its fields. It routes taps on the copy
 * text and the done button to the activity's onViewClicked(View), which tells them apart by id.
 * unbind undoes this exactly once: it clears the fields and removes both listeners through the
 * views it kept.
 */
package com.melnetix.module.yas.activity.wallet.createaccount;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.core.res.R;

public class YasCreateWalletSuccessActivity_ViewBinding implements Unbinder {
    private YasCreateWalletSuccessActivity activity;
    /**
     * Kept only so unbind can remove the listeners after the activity fields are cleared.
     */
    private View copyKeystoreView;
    private View keystoreCopyDoneView;

    @UiThread
    public YasCreateWalletSuccessActivity_ViewBinding(YasCreateWalletSuccessActivity view) {
        // Uses the decor view, so the activity's content view must already be set.
        this(view, view.getWindow().getDecorView());
    }

    @UiThread
    public YasCreateWalletSuccessActivity_ViewBinding(final YasCreateWalletSuccessActivity activity, View view) {
        this.activity = activity;
        activity.mToolbarTitleTv = Utils.findRequiredViewAsType(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mKeysoteTv = Utils.findRequiredViewAsType(view, R.id.keysote_tv, "field 'mKeysoteTv'", AppCompatTextView.class);
        // A missing id throws IllegalStateException with the quoted field description and stops
        // the screen's binding.
        View copyKeystoreTxView = Utils.findRequiredView(view, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv' and method 'onViewClicked'");
        activity.mCopyKeystoreTv = Utils.castView(copyKeystoreTxView, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv'", AppCompatTextView.class);
        copyKeystoreView = copyKeystoreTxView;
        // Debounced, so a quick double tap on the copy text or the done button reaches
        // onViewClicked once.
        copyKeystoreTxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View keystoreCopyDoneBnView = Utils.findRequiredView(view, R.id.keystore_copy_done_btn, "field 'mKeystoreCopyDoneBtn' and method 'onViewClicked'");
        activity.mKeystoreCopyDoneBtn = Utils.castView(keystoreCopyDoneBnView, R.id.keystore_copy_done_btn, "field 'mKeystoreCopyDoneBtn'", AppCompatButton.class);
        keystoreCopyDoneView = keystoreCopyDoneBnView;
        keystoreCopyDoneBnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.mEosCreateTitleTv = Utils.findRequiredViewAsType(view, R.id.eos_create_title_tv, "field 'mEosCreateTitleTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YasCreateWalletSuccessActivity activity = this.activity;
        // Calling unbind a second time throws, because the activity reference was already cleared.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.mToolbarTitleTv = null;
            activity.mToolbar = null;
            activity.mKeysoteTv = null;
            activity.mCopyKeystoreTv = null;
            activity.mKeystoreCopyDoneBtn = null;
            activity.mEosCreateTitleTv = null;
            copyKeystoreView.setOnClickListener(null);
            copyKeystoreView = null;
            keystoreCopyDoneView.setOnClickListener(null);
            keystoreCopyDoneView = null;
        }
    }
}
