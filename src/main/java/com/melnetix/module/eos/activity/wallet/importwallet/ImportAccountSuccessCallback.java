/*
 * Finishes an account import once it reports a result: it hides the keyboard, uploads an import
 * event through the activity's walletPresenter, and restarts the main screen as a new task.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import android.content.Intent;

import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;

import app.callback.account.ResultCallback2;

class ImportAccountSuccessCallback implements ResultCallback2
{
    final EosImportAccountActivity activity;

    ImportAccountSuccessCallback(EosImportAccountActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(String str)
    {
        EosImportAccountActivity activity = this.activity;
        activity.hideKeyboard();

        // The log carries the result string, with a fixed first parameter of 3.
        activity.walletPresenter.uploadAppLog(new AppLog(
                AppLogEvent.IMPORTWALLET.getEvent(),
                new AppLogParams(3, str)));

        // NEW_TASK with CLEAR_TASK clears the existing task, so Back cannot return to the import
        // screens; CREATE_WALLET_SUCCESS is passed as true.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }
}
