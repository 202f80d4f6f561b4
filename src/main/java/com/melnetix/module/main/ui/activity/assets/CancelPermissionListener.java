package com.melnetix.module.main.ui.activity.assets;

import android.content.DialogInterface;

import com.yanzhenjie.permission.h;

/**
 * Dialog listener that calls request.a() for any button; which is ignored.
 */
class CancelPermissionListener implements DialogInterface.OnClickListener {
    final AddCustomTokenActivity activity;
    final h request;

    CancelPermissionListener(AddCustomTokenActivity activity, h request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        request.a();
    }
}
