/*
 * Receives the account names found for a private key and opens the account-import screen through
 * ARouter, passing the name list and the key as extras; the variant that also takes a hash does
 * nothing.
 */
package com.melnetix.module.telos.activity.wallet.importwallet;

import java.util.ArrayList;

import com.alibaba.android.arouter.launcher.ARouter;
import app.callback.account.ListCallback;

class AccountListCallback implements ListCallback {

    final TelosImportByPrivateKeyActivity activity;

    final String privateKey;

    AccountListCallback(TelosImportByPrivateKeyActivity activity, String privateKey) {
        this.activity = activity;
        this.privateKey = privateKey;
    }

    @Override
    public void showList(ArrayList<String> data) {
        // The receiving route must read the same extra keys, TELOS_ACCOUNT and TELOS_PRIVATEKEY.
        ARouter.getInstance().build("/telos/importAccount")
                .withStringArrayList("TELOS_ACCOUNT", data)
                .withString("TELOS_PRIVATEKEY", privateKey)
                .navigation();
    }

    @Override
    public void showList(ArrayList<String> all, String hash) {

    }
}
