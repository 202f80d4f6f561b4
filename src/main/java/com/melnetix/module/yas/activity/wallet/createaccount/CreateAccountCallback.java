/*
 * Receives the outcome of YAS account creation. When a private key is present, it hides the
 * keyboard and opens the "/yas/createAccountSuccess" screen, passing the key, account name and
 * password as extras. The result path also logs a create-wallet event through the activity's
 * accountPresenter. The update path sends the error tip as an extra instead.
 */
package com.melnetix.module.yas.activity.wallet.createaccount;

import android.text.TextUtils;

import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;

import app.callback.account.PairCallback;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 创建YAS钱包的回调
 */
class CreateAccountCallback implements PairCallback {

    /**
     * Host activity, used to hide the keyboard and to reach its injected accountPresenter.
     */
    final YasCreateAccountActivity activity;
    final String accountName;
    final String password;

    CreateAccountCallback(YasCreateAccountActivity activity, String accountName, String password) {
        this.activity = activity;
        this.accountName = accountName;
        this.password = password;
    }

    @Override
    public void onPairResult(String privateKey, String identifier) {
        // An empty or null key means no key pair reached this callback, so the call does nothing;
        // identifier is not read at all.
        if(!TextUtils.isEmpty(privateKey)){
            activity.hideKeyboard();
            activity.accountPresenter
                    .uploadAppLog(new AppLog(AppLogEvent.CREATEWALLET.getEvent(),
                            new AppLogParams(3005, accountName)));
            ARouter
                    .getInstance()
                    .build("/yas/createAccountSuccess")
                    .withString("YAS_PRIVATEKEY", privateKey)
                    .withString("YAS_ACCOUNTNAME", accountName)
                    .withString("YAS_PASSWORD",password)
                    .navigation();
        }
    }

    @Override
    public void onPairUpdate(String privateKey, String tips) {
        // Same guard as onPairResult; here tips holds the failure message, which the next screen
        // shows as an error.
        if(!TextUtils.isEmpty(privateKey)){
            activity.hideKeyboard();
            ARouter
                    .getInstance()
                    .build("/yas/createAccountSuccess")
                    .withString("YAS_PRIVATEKEY", privateKey)
                    .withString("YAS_ACCOUNTNAME", accountName)
                    .withString("YAS_PASSWORD",password)
                    .withString("YAS_ERROR",tips)
                    .navigation();
        }
    }
}
