/*
 * Handles a successful ENU account import for EnuImportAccountActivity. onResult hides the
 * keyboard, uploads an import log entry through the activity's walletPresenter, and routes to the
 * main screen. walletPresenter must have been injected before onResult runs.
 */
package com.melnetix.module.enu.activity.wallet.importwallet;

import android.annotation.SuppressLint;
import android.content.Intent;

import app.callback.account.ResultCallback2;

import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;

import com.alibaba.android.arouter.launcher.ARouter;

class ImportAccountCallback implements ResultCallback2 {
    final EnuImportAccountActivity activity;

    ImportAccountCallback(EnuImportAccountActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResult(String address) {
        activity.hideKeyboard();
        // The log entry carries the IMPORTWALLET event together with the imported address.
        activity.walletPresenter.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(11, address)));
        // The new-task and clear-task flags discard the current back stack, so back from the main
        // screen does not return to the import flow; CREATE_WALLET_SUCCESS is passed as true.
        ARouter.getInstance()
                .build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }
}
