/*
 * Click listener for a permission rationale dialog that lets the held request continue; the
 * activity passed in is stored in a field next to the request.
 */
package com.melnetix.module.main.ui.activity.assets;

import android.content.DialogInterface;

import com.yanzhenjie.permission.Rationale;

/**
 * Dialog listener that calls request.resume() for any button; which is ignored.
 */
class CancelPermissionListener implements DialogInterface.OnClickListener {
    final AddCustomTokenActivity activity;
    final Rationale request;

    CancelPermissionListener(AddCustomTokenActivity activity, Rationale request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Continues the pending permission request.
        request.resume();
    }
}
