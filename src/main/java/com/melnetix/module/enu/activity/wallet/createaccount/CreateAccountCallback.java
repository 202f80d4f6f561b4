/*
 * Takes the result of CreateAccountPresenter.createAccount. Whenever a non-empty key arrives, it
 * hides the keyboard and routes to the create-account success page, passing the key, the account
 * name and the password as extras. A full success also uploads a create-wallet log through the
 * activity's keysPresenter first. An update instead carries the server message as ENU_ERROR so the
 * success page can show it.
 */
package com.melnetix.module.enu.activity.wallet.createaccount;

import android.text.TextUtils;

import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;

import com.alibaba.android.arouter.launcher.ARouter;
import app.callback.account.PairCallback;

class CreateAccountCallback implements PairCallback {

    /**
     * Kept so results can reach the activity's keyboard and logging presenter. accountName and
     * password are fixed at construction and forwarded unchanged.
     */
    final EnuCreateAccountActivity activity;
    final String accountName;
    final String password;

    CreateAccountCallback(EnuCreateAccountActivity activity, String accountName, String password) {
        this.activity = activity;
        this.accountName = accountName;
        this.password = password;
    }

    @Override
    public void onPairResult(String eosPublic, String msg) {
        // A null or empty first argument ends the call with no navigation and no log.
        // CreateAccountPresenter passes its generated private key here, which is why it goes out
        // under ENU_PRIVATEKEY.
        if (!TextUtils.isEmpty(eosPublic)) {
            activity.hideKeyboard();
            // Only the full-success path logs, putting 11 and the account name into AppLogParams.
            activity.keysPresenter.uploadAppLog(new AppLog(AppLogEvent.CREATEWALLET.getEvent(),
                    new AppLogParams(11, accountName)));
            ARouter.getInstance()
                    .build("/enu/createAccountSuccess")
                    .withString("ENU_PRIVATEKEY", eosPublic)
                    .withString("ENU_ACCOUNTNAME", accountName)
                    .withString("ENU_PASSWORD", password)
                    .navigation();
        }
    }

    @Override
    public void onPairUpdate(String eosPublic, String msg) {
        // Reached when opening the account failed with any error other than an invite-code error.
        // The key still goes to the success page, and msg goes with it as ENU_ERROR.
        if (!TextUtils.isEmpty(eosPublic)) {
            activity.hideKeyboard();
            ARouter.getInstance()
                    .build("/enu/createAccountSuccess")
                    .withString("ENU_PRIVATEKEY", eosPublic)
                    .withString("ENU_ACCOUNTNAME", accountName)
                    .withString("ENU_PASSWORD", password)
                    .withString("ENU_ERROR", msg)
                    .navigation();
        }
    }
}
