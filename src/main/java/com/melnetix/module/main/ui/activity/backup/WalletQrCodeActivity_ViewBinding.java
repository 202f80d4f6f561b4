/*
 * Binds WalletQrCodeActivity's two image views and attaches a debouncing click listener to the
 * dismiss image only. unbind clears both fields and that listener, and it throws if called twice.
 */
package com.melnetix.module.main.ui.activity.backup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.common.values.R;

public class WalletQrCodeActivity_ViewBinding implements Unbinder {
    private WalletQrCodeActivity target;

    private View dismissView;

    @UiThread
    public WalletQrCodeActivity_ViewBinding(WalletQrCodeActivity target) {
        // Lookups start at the decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletQrCodeActivity_ViewBinding(final WalletQrCodeActivity target, View source) {
        this.target = target;

        View view;
        // Found once and then cast, so the same view serves as both a field and the click source.
        view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
        target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
        dismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The QR image is looked up by type only and gets no listener.
        target.mPrivatekeyQrIv = Utils.findRequiredViewAsType(source, R.id.privatekey_qr_iv, "field 'mPrivatekeyQrIv'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletQrCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail at the null check.
        this.target = null;

        target.mClick2dismissIv = null;
        target.mPrivatekeyQrIv = null;

        // This is the only listener set in the constructor, and detaching it means the view no
        // longer refers back to the activity.
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
