/*
 * Handles the result of the account check started by the verification screen. On a true result it
 * opens the import route that matches the import type and attaches the account name under
 * FT_ACCOUNTNAME.
 */
package com.melnetix.module.ft.ui.wallet.importwallet;

import app.callback.FlagCallback;

import com.alibaba.android.arouter.launcher.ARouter;

class VerificationAccountCallback implements FlagCallback {
    final FTVerificationAccountActivity activity;
    /**
     * Holds the import type read from the launching intent, not a type reported by the check.
     */
    final int accountType;
    final String accountName;

    VerificationAccountCallback(FTVerificationAccountActivity activity, int accountType, String accountName) {
        this.activity = activity;
        this.accountType = accountType;
        this.accountName = accountName;
    }

    @Override
    public void setEnabled(boolean enable) {
        // A false result causes no navigation, so the user stays on the verification screen.
        if (enable) {
            // Type 1 opens the private-key route, 2 the keystore route and 3 the importByMn route.
            // Any other value, such as the default 0, navigates nowhere.
            if (accountType == 1) {
                // 跳转私钥导入
                ARouter.getInstance()
                        .build("/ft/importByPrivateKey")
                        .withString(FTVerificationAccountActivity.FT_ACCOUNTNAME, accountName)
                        .navigation();
            } else if (accountType == 2) {
                //跳转keystore
                ARouter.getInstance()
                        .build("/ft/importByKeystore")
                        .withString(FTVerificationAccountActivity.FT_ACCOUNTNAME, accountName)
                        .navigation();
            } else if (accountType == 3) {
                //跳转助记词
                ARouter.getInstance()
                        .build("/ft/importByMn")
                        .withString(FTVerificationAccountActivity.FT_ACCOUNTNAME, accountName)
                        .navigation();
            }

        }

    }

}
