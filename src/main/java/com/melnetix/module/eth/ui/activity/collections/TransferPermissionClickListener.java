/*
 * Resumes the held permission rationale when the dialog is clicked, whichever button was pressed,
 * so the pending permission request goes ahead.
 */
package com.melnetix.module.eth.ui.activity.collections;

import android.content.DialogInterface;

import com.yanzhenjie.permission.Rationale;

class TransferPermissionClickListener implements DialogInterface.OnClickListener {

    final EthCollectionTransferActivity activity;
    final Rationale request;

    TransferPermissionClickListener(EthCollectionTransferActivity target, Rationale request) {
        this.activity = target;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        request.resume();
    }
}
