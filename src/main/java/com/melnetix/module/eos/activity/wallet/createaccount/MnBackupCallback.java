/*
 * Receives the text produced by account creation. When that text is non-empty, it hides the
 * activity's keyboard and routes to the backup screen with the text plus the name, password and
 * invite code captured at construction.
 */
package com.melnetix.module.eos.activity.wallet.createaccount;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import app.callback.account.TextCallback;

class MnBackupCallback implements TextCallback {

    final EosCreateAccountActivity activity;
    final String accountName;
    final String password;
    final String inviteCode;

    MnBackupCallback(EosCreateAccountActivity activity, String accountName, String password, String inviteCode) {
        this.activity = activity;
        this.accountName = accountName;
        this.password = password;
        this.inviteCode = inviteCode;
    }

    @Override
    public void showText(String text) {
        // TextUtils.isEmpty is true for both null and "", so either result leaves the user on the
        // current screen.
        if (!TextUtils.isEmpty(text)) {
            activity.hideKeyboard();
            // createType is read from the activity when the callback fires, not when this callback
            // was built.
            ARouter.getInstance()
                    .build("/eos/backUpMn")
                    .withString("MN", text)
                    .withString("EOS_ACCOUNTNAME", accountName)
                    .withString("EOS_PASSWORD", password)
                    .withInt("TYPE", activity.createType)
                    .withString("EOS_INVITE_CODE", inviteCode)
                    .navigation();
        }
    }
}
