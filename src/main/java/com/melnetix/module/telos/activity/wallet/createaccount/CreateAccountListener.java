/*
 * Turns the presenter's PairCallback results into navigation to the success screen. The extras
 * carry the account name, the password and a key, under the names that
 * TelosCreateWalletSuccessActivity reads. It holds the creating activity so it can hide its
 * keyboard and reach its analytics presenter.
 */
package com.melnetix.module.telos.activity.wallet.createaccount;

import android.text.TextUtils;

import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;

import com.alibaba.android.arouter.launcher.ARouter;
import app.callback.account.PairCallback;

class CreateAccountListener implements PairCallback {

    final String accountName;
    final String password;

    final TelosCreateAccountActivity activity;

    CreateAccountListener(TelosCreateAccountActivity activity, String accountName, String password) {
        this.activity = activity;
        this.accountName = accountName;
        this.password = password;
    }

    @Override
    public void onPairResult(String privateKey, String publicKey) {
        // A null or empty key means there is nothing to show, so the result is dropped and the
        // user stays on the form.
        if (!TextUtils.isEmpty(privateKey)) {
            activity.hideKeyboard();
            // Only this path logs the creation event; onPairUpdate navigates without sending any
            // log.
            activity.keysPresenter.uploadAppLog(new AppLog(AppLogEvent.CREATEWALLET.getEvent(), new AppLogParams(12, accountName)));
            ARouter.getInstance().build("/telos/createAccountSuccess")
                    .withString("TELOS_PRIVATEKEY", privateKey)
                    .withString("TELOS_ACCOUNTNAME", accountName)
                    .withString("TELOS_PASSWORD", password)
                    .navigation();
        }
    }

    @Override
    public void onPairUpdate(String inviteCode, String error) {
        // TelosCreateAccountPresenter passes its freshly generated private key here as the first
        // argument when creation fails for a reason other than an invite-code error. The success
        // screen therefore still shows the key, together with the error text.
        if (!TextUtils.isEmpty(inviteCode)) {
            activity.hideKeyboard();
            ARouter.getInstance().build("/telos/createAccountSuccess")
                    .withString("TELOS_PRIVATEKEY", inviteCode)
                    .withString("TELOS_ACCOUNTNAME", accountName)
                    .withString("TELOS_PASSWORD", password)
                    .withString("TELOS_ERROR", error)
                    .navigation();
        }
    }
}
