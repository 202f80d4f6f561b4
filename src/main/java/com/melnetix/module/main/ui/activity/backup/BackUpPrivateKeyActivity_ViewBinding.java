/*
 * Connects BackUpPrivateKeyActivity to its layout. The constructor looks up six views by id,
 * stores them in the activity's fields and gives the three tappable ones a debouncing listener
 * that forwards to onViewClicked. unbind reverses this only once: it clears the fields and
 * detaches the listeners, and a second call throws.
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

public class BackUpPrivateKeyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value is how a repeated unbind is detected.
     */
    private BackUpPrivateKeyActivity target;

    /**
     * The three clickable views are kept here only so that unbind can remove their listeners after
     * the activity's own fields are cleared.
     */
    private View copyDoneView;
    private View copyPrivateView;
    private View copyQrView;

    @UiThread
    public BackUpPrivateKeyActivity_ViewBinding(BackUpPrivateKeyActivity target) {
        // With no root given, the search starts at the window's decor view, so the layout must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BackUpPrivateKeyActivity_ViewBinding(final BackUpPrivateKeyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the quoted text names the field in that error.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mPrivatekeyTv = Utils.findRequiredViewAsType(source, R.id.privatekey_tv, "field 'mPrivatekeyTv'", AppCompatTextView.class);
        // The view is found once and then cast, because the same instance serves both as a field
        // and as a click source.
        view = Utils.findRequiredView(source, R.id.copy_private_tv, "field 'mCopyPrivateTv' and method 'onViewClicked'");
        target.mCopyPrivateTv = Utils.castView(view, R.id.copy_private_tv, "field 'mCopyPrivateTv'", AppCompatTextView.class);
        copyPrivateView = view;
        // Butter Knife's debouncing listener drops repeated clicks that arrive before the previous
        // one has run, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_qr_tv, "field 'mCopyQrTv' and method 'onViewClicked'");
        target.mCopyQrTv = Utils.castView(view, R.id.copy_qr_tv, "field 'mCopyQrTv'", AppCompatTextView.class);
        copyQrView = view;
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
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before clearing the member, so the fields can still be
        // reset after this binder lets go of the activity.
        BackUpPrivateKeyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mPrivatekeyTv = null;
        target.mCopyPrivateTv = null;
        target.mCopyQrTv = null;
        target.mPrivatekeyCopyDoneBtn = null;

        // Removing the listeners stops the anonymous classes, which capture the target, from
        // keeping the activity reachable through the views.
        copyPrivateView.setOnClickListener(null);
        copyPrivateView = null;
        copyQrView.setOnClickListener(null);
        copyQrView = null;
        copyDoneView.setOnClickListener(null);
        copyDoneView = null;
    }
}
