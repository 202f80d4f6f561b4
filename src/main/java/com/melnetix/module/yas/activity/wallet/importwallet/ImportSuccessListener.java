/*
 * Finishes a successful import. It hides the activity's keyboard, uploads an import-wallet app log
 * carrying the account name through the activity's walletPresenter, and then routes to the main
 * screen.
 */
package com.melnetix.module.yas.activity.wallet.importwallet;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;

import com.alibaba.android.arouter.launcher.ARouter;
import app.callback.account.ResultCallback2;

class ImportSuccessListener implements ResultCallback2 {
    final YasImportAccountActivity activity;

    ImportSuccessListener(YasImportAccountActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResult(String name) {
        activity.hideKeyboard();
        activity.walletPresenter.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(3005, name)));
        // The new-task and clear-task flags together leave the main screen as the only one in the
        // task, and the boolean extra marks the arrival as a successful wallet creation.
        ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withBoolean("CREATE_WALLET_SUCCESS", true).navigation();
    }
}
