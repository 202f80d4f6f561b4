package com.melnetix.module.enu.activity.wallet.importwallet;

import android.annotation.SuppressLint;

import app.callback.account.ResultCallback2;

import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Runs after an account import succeeds. It logs the import with the account name it receives,
 * then opens the main route as a fresh task.
 */
class ImportAccountCallback implements ResultCallback2 {
    final EnuImportAccountActivity activity;

    ImportAccountCallback(EnuImportAccountActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResult(String address) {
        activity.hideKeyboard();
        activity.walletPresenter.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(11, address)));
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        ARouter.getInstance()
                .build("/main/Main")
                .withFlags(268468224)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }
}
