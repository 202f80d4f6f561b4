/*
 * Forwards the account names found for a private key to the account-import route, sending the name
 * list and the private key as string extras. The key is captured at construction, so the same key
 * travels with whichever list arrives.
 */
package com.melnetix.module.yas.activity.wallet.importwallet;

import java.util.ArrayList;

import com.alibaba.android.arouter.launcher.ARouter;
import app.callback.account.ListCallback;

class PrivateKeyAccountsListener implements ListCallback {
    final YasImportByPrivateKeyActivity activity;
    final String privateKey;

    PrivateKeyAccountsListener(YasImportByPrivateKeyActivity activity, String privateKey) {
        this.activity = activity;
        this.privateKey = privateKey;
    }

    @Override
    public void showList(ArrayList<String> accountName) {
        // The extra keys must match the ones the receiving screen reads, or it gets no accounts or
        // key.
        ARouter.getInstance().build("/yas/importAccount").withStringArrayList("YAS_ACCOUNT", accountName).withString("YAS_PRIVATEKEY", privateKey).navigation();
    }

    @Override
    public void showList(ArrayList<String> accountName, String privateKey) {

    }
}
