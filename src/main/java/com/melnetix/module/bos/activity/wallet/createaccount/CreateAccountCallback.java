/*
 * Receives the outcome of account registration from CreateAccountPresenter and opens the success
 * screen at /bos/createAccountSuccess with the private key, account name and password as extras.
 * onPairResult handles success and also calls uploadAppLog on the activity's accountPresenter.
 * onPairUpdate handles an error report and adds its message as BOS_ERROR. Both ignore a call with
 * an empty private key, and both hide the keyboard before navigating.
 */
package com.melnetix.module.bos.activity.wallet.createaccount;

import android.text.TextUtils;

import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;

import com.alibaba.android.arouter.launcher.ARouter;
import app.callback.account.PairCallback;

class CreateAccountCallback implements PairCallback {

    final BosCreateAccountActivity activity;
    final String accountName;
    final String password;

    CreateAccountCallback(BosCreateAccountActivity activity, String accountName, String password) {
        this.activity = activity;
        this.accountName = accountName;
        this.password = password;
    }

    @Override
    public void onPairResult(String privateKey, String message) {
        if (!TextUtils.isEmpty(privateKey)) {
            // The app log is sent only on this success path, before the keyboard is hidden and the
            // screen changes.
            activity.accountPresenter.uploadAppLog(new AppLog(AppLogEvent.CREATEWALLET.getEvent(), new AppLogParams(10, accountName)));
            activity.hideKeyboard();
            //BosCreateWalletSuccessActivity
            ARouter.getInstance().build("/bos/createAccountSuccess")
                    .withString("BOS_PRIVATEKEY", privateKey)
                    .withString("BOS_ACCOUNTNAME", accountName)
                    .withString("BOS_PASSWORD", password)
                    .navigation();
        }
    }

    @Override
    public void onPairUpdate(String privateKey, String message) {
        // The key was made locally before the request, so even after an error the user reaches the
        // screen that shows it for backup.
        if (!TextUtils.isEmpty(privateKey)) {
            activity.hideKeyboard();
            ARouter.getInstance().build("/bos/createAccountSuccess")
                    .withString("BOS_PRIVATEKEY", privateKey)
                    .withString("BOS_ACCOUNTNAME", accountName)
                    .withString("BOS_PASSWORD", password)
                    .withString("BOS_ERROR", message)
                    .navigation();
        }
    }
}
