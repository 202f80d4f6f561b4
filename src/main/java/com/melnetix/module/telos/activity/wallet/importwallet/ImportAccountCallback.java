/*
 * Completion handler for a successful account import: it hides the keyboard, logs an import event
 * that names the wallet, then restarts the app at the main screen, flagged as a fresh wallet
 * creation.
 */
package com.melnetix.module.telos.activity.wallet.importwallet;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;

import com.alibaba.android.arouter.launcher.ARouter;
import app.callback.account.ResultCallback2;

class ImportAccountCallback implements ResultCallback2 {

    final TelosImportAccountActivity activity;

    ImportAccountCallback(TelosImportAccountActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResult(String walletName) {
        activity.hideKeyboard();
        // walletPresenter must already have been injected into the activity, or this call fails
        // with a NullPointerException.
        activity.walletPresenter.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(),
                new AppLogParams(12, walletName)));
        // NEW_TASK together with CLEAR_TASK discards the whole back stack, so Back cannot return
        // to the import screens.
        ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }
}
