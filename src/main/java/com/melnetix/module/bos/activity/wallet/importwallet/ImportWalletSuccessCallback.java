/*
 * Finishes a successful BOS import by hiding the keyboard, uploading an import-wallet log event
 * with the wallet name through the activity's analytics presenter, and opening the main route.
 */
package com.melnetix.module.bos.activity.wallet.importwallet;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;

import app.callback.account.ResultCallback2;
import com.alibaba.android.arouter.launcher.ARouter;

class ImportWalletSuccessCallback implements ResultCallback2 {

    final BosImportAccountActivity activity;

    ImportWalletSuccessCallback(BosImportAccountActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResult(String walletName) {
        this.activity.hideKeyboard();

        activity.importPresenter.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(10, walletName)));


        // NEW_TASK with CLEAR_TASK empties the task first, so Back cannot return to the import
        // screens.
        ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }
}
