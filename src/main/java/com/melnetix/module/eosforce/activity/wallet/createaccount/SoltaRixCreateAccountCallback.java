package com.melnetix.module.eosforce.activity.wallet.createaccount;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;

import app.callback.account.PairCallback;

/**
 * Receives the private key made for a new account and opens the success screen with it, the
 * account name and the password; a failed order also passes its message.
 */
class SoltaRixCreateAccountCallback implements PairCallback {

    final SoltaRixCreateAccountActivity activity;
    final String accountName;
    final String password;

    SoltaRixCreateAccountCallback(SoltaRixCreateAccountActivity activity, String accountName, String password) {
        this.activity = activity;
        this.accountName = accountName;
        this.password = password;
    }

    @Override
    public void onPairResult(String privateKey, String identifier) {
        if (!TextUtils.isEmpty(privateKey)) {
            activity.hideKeyboard();
            activity.keysPresenter.uploadAppLog(new AppLog(AppLogEvent.CREATEWALLET.getEvent(), new AppLogParams(4, accountName)));
            ARouter.getInstance()
                    .build("/soltarix/createAccountSuccess")
                    .withString(SoltaRixCreateAccountActivity.SOLTARIX_PRIVATEKEY, privateKey)
                    .withString(SoltaRixCreateAccountActivity.SOLTARIX_ACCOUNTNAME, accountName)
                    .withString(SoltaRixCreateAccountActivity.SOLTARIX_PASSWORD, password)
                    .navigation();
        }
    }

    @Override
    public void onPairUpdate(String privateKey, String error) {
        if (!TextUtils.isEmpty(privateKey)) {
            activity.hideKeyboard();
            ARouter.getInstance()
                    .build("/soltarix/createAccountSuccess")
                    .withString(SoltaRixCreateAccountActivity.SOLTARIX_PRIVATEKEY, privateKey)
                    .withString(SoltaRixCreateAccountActivity.SOLTARIX_ACCOUNTNAME, accountName)
                    .withString(SoltaRixCreateAccountActivity.SOLTARIX_PASSWORD, password)
                    .withString(SoltaRixCreateAccountActivity.SOLTARIX_ERROR, error)
                    .navigation();
        }
    }
}
