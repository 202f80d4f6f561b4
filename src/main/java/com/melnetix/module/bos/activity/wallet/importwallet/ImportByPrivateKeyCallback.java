/*
 * Turns the account names found for a private key into navigation to the BOS import-account
 * screen, passing the names and the same private key along as route extras.
 */
package com.melnetix.module.bos.activity.wallet.importwallet;

import java.util.ArrayList;

import com.alibaba.android.arouter.launcher.ARouter;
import app.callback.account.ListCallback;

class ImportByPrivateKeyCallback implements ListCallback {

    final BosImportByPrivateKeyActivity activity;
    final String privateKey;

    ImportByPrivateKeyCallback(BosImportByPrivateKeyActivity activity, String privateKey) {
        this.activity = activity;
        this.privateKey = privateKey;
    }

    @Override
    public void showList(ArrayList<String> data) {
        // The list is passed on as is; ImportByPrivateKeyPresenter calls this only with a
        // non-empty list.
        ARouter.getInstance().build("/bos/importAccount")
                .withStringArrayList("BOS_ACCOUNT", data)
                .withString("BOS_PRIVATEKEY", privateKey)
                .navigation();
    }

    /**
     * Lists that name a chain are ignored; only the one-argument showList leads anywhere.
     */
    @Override
    public void showList(ArrayList<String> data, String flag) {
    }
}
