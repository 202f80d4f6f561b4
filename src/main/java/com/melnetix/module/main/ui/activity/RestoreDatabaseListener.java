/*
 * Starts a database restore on any click of the dialog, since the button index is ignored. When
 * the restore completes, a WalletSession built with 60 is posted to the default EventBus.
 */
package com.melnetix.module.main.ui.activity;

import android.content.DialogInterface;

import com.melnetix.module.common.widgets.session.WalletSession;

import app.remote.api.BackupTask;

import org.greenrobot.eventbus.EventBus;

/**
 * restore database
 *
 */

class RestoreDatabaseListener implements DialogInterface.OnClickListener {

    final NoWalletActivity activity;

    RestoreDatabaseListener(NoWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The task is bound to the held NoWalletActivity and runs with the single string argument
        // shown. The dialog itself is not dismissed here.
        new BackupTask(activity, new BackupTask.Callback() {
            @Override
            public void callback() {
                EventBus.getDefault().post(new WalletSession(60));
            }
        }).execute(new String[]{"restroeDatabase"});
    }
}
