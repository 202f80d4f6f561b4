/*
 * Binds BackUpWIFActivity to the shared private-key layout. Five views go into the activity's
 * fields. Three views get debouncing listeners that forward to onViewClicked, including the QR
 * copy view, which has no field. unbind works only once: it clears the fields and detaches every
 * listener, and it throws if the bindings were already cleared.
 */
package com.melnetix.module.main.ui.activity.backup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.common.values.R;

public class BackUpWIFActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which marks the bindings as cleared.
     */
    private BackUpWIFActivity target;

    private View copyDoneView;
    private View copyPrivateView;
    private View copyQrView;

    @UiThread
    public BackUpWIFActivity_ViewBinding(BackUpWIFActivity target) {
        // Searching from the decor view needs the content layout to be in place first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BackUpWIFActivity_ViewBinding(final BackUpWIFActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type, and it
        // names the field in the message.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mPrivatekeyTv = Utils.findRequiredViewAsType(source, R.id.privatekey_tv, "field 'mPrivatekeyTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.copy_private_tv, "field 'mCopyPrivateTv' and method 'onViewClicked'");
        target.mCopyPrivateTv = Utils.castView(view, R.id.copy_private_tv, "field 'mCopyPrivateTv'", AppCompatTextView.class);
        copyPrivateView = view;
        // Debouncing keeps a fast double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.privatekey_copy_done_btn, "field 'mPrivatekeyCopyDoneBtn' and method 'onViewClicked'");
        target.mPrivatekeyCopyDoneBtn = Utils.castView(view, R.id.privatekey_copy_done_btn, "field 'mPrivatekeyCopyDoneBtn'", AppCompatButton.class);
        copyDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The QR copy view has no field in the activity, only a click handler.
        view = Utils.findRequiredView(source, R.id.copy_qr_tv, "method 'onViewClicked'");
        copyQrView = view;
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
        BackUpWIFActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The member is cleared before the fields, so a second unbind hits the check above.
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mPrivatekeyTv = null;
        target.mCopyPrivateTv = null;
        target.mPrivatekeyCopyDoneBtn = null;

        copyPrivateView.setOnClickListener(null);
        copyPrivateView = null;
        copyDoneView.setOnClickListener(null);
        copyDoneView = null;
        // The QR view was never stored in the activity, so only its listener and this reference
        // need clearing.
        copyQrView.setOnClickListener(null);
        copyQrView = null;
    }
}
