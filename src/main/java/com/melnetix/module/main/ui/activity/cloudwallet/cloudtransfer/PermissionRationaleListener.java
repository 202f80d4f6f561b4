package com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer;

import android.content.DialogInterface;

import com.yanzhenjie.permission.Rationale;

/**
 * Click handler for a permission rationale dialog. Any button, whatever its value of which, calls
 * executor.resume().
 */
class PermissionRationaleListener implements DialogInterface.OnClickListener {

    final CloudTransferActivity activity;
    final Rationale executor;

    PermissionRationaleListener(CloudTransferActivity activity, Rationale executor) {
        this.activity = activity;
        this.executor = executor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.executor.resume();
    }
}
