/*
 * Binds the title, toolbar, key text, copy text and done button of the success screen from a root
 * view. Clicks on the copy text and on the done button both go to the same onViewClicked method,
 * which receives the tapped view and branches on its id. unbind clears the five fields and both
 * listeners, and throws if it is called twice.
 */
package com.melnetix.module.torrenix.ui.activity.create;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.module.torrenix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateZilWalletSuccessfulActivity_ViewBinding implements Unbinder {
    private CreateZilWalletSuccessfulActivity activity;

    /**
     * Both clickable views are kept here so their listeners can be removed after the matching
     * activity fields are nulled.
     */
    private View copyKeystoreView;

    private View keystoreCopyDoneView;

    @UiThread
    public CreateZilWalletSuccessfulActivity_ViewBinding(CreateZilWalletSuccessfulActivity activity) {
        // Binds against the window's decor view, which requires the layout to be set first.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CreateZilWalletSuccessfulActivity_ViewBinding(final CreateZilWalletSuccessfulActivity activity, View source) {
        this.activity = activity;

        activity.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mKeysoteTv = Utils.findRequiredViewAsType(source, R.id.keysote_tv, "field 'mKeysoteTv'", AppCompatTextView.class);
        View copyKeystoreTv_field;
        copyKeystoreTv_field = Utils.findRequiredView(source, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv' and method 'onViewClicked'");
        activity.mCopyKeystoreTv = Utils.castView(copyKeystoreTv_field, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv'", AppCompatTextView.class);
        copyKeystoreView = copyKeystoreTv_field;
        // Passes the clicked view itself; onViewClicked compares its id against copy_keystore_tv
        // and keystore_copy_done_btn.
        copyKeystoreTv_field.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View keystoreCopyDoneBtn_field;
        keystoreCopyDoneBtn_field = Utils.findRequiredView(source, R.id.keystore_copy_done_btn, "field 'mKeystoreCopyDoneBtn' and method 'onViewClicked'");
        activity.mKeystoreCopyDoneBtn = Utils.castView(keystoreCopyDoneBtn_field, R.id.keystore_copy_done_btn, "field 'mKeystoreCopyDoneBtn'", AppCompatButton.class);
        keystoreCopyDoneView = keystoreCopyDoneBtn_field;
        // The done button shares the handler, and the view passed in is what tells the two apart.
        keystoreCopyDoneBtn_field.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CreateZilWalletSuccessfulActivity target = activity;
        // Throws on a second call, since the first one cleared the activity reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mKeysoteTv = null;
        target.mCopyKeystoreTv = null;
        target.mKeystoreCopyDoneBtn = null;

        copyKeystoreView.setOnClickListener(null);
        copyKeystoreView = null;
        keystoreCopyDoneView.setOnClickListener(null);
        keystoreCopyDoneView = null;
    }
}
