/*
 * Receives the account names found for a private key and opens the ENU account import screen with
 * them.
 */
package com.melnetix.module.enu.activity.wallet.importwallet;

import java.util.ArrayList;

import app.callback.account.ListCallback;

import com.alibaba.android.arouter.launcher.ARouter;

class ImportByPrivateKeyCallback implements ListCallback {
    final EnuImportByPrivateKeyActivity activity;
    final String privateKey;

    ImportByPrivateKeyCallback(EnuImportByPrivateKeyActivity activity, String privateKey) {
        this.activity = activity;
        this.privateKey = privateKey;
    }

    /**
     * Passes the list and the key captured at construction to the /enu/importAccount route as the
     * ENU_ACCOUNT and ENU_PRIVATEKEY extras.
     */
    @Override
    public void showList(ArrayList<String> namelist) {
        ARouter.getInstance()
                .build("/enu/importAccount")
                .withStringArrayList("ENU_ACCOUNT", namelist)
                .withString("ENU_PRIVATEKEY", privateKey)
                .navigation();
    }

    /**
     * This two-argument form does nothing; ImportByPrivateKeyPresenter calls only the one-argument
     * form.
     */
    @Override
    public void showList(ArrayList<String> namelist, String privateKey) {
    }
}
