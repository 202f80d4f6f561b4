/*
 * Serves as the ListCallback for private-key import. The key is fixed at construction, and only
 * the one-argument showList reacts, opening /eos/importAccount with the account names and that key
 * under "EOS_PRIVATEKEY".
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import java.util.ArrayList;

import app.callback.account.ListCallback;
import com.alibaba.android.arouter.launcher.ARouter;

class EosImportByPrivateKeyCallback implements ListCallback {
    final EosImportByPrivateKeyActivity activity;
    final String privateKey;

    EosImportByPrivateKeyCallback(EosImportByPrivateKeyActivity activity, String privateKey) {
        this.activity = activity;
        this.privateKey = privateKey;
    }

    @Override
    public void showList(ArrayList<String> strings) {
        ARouter.getInstance().build("/eos/importAccount")
                .withStringArrayList("EOS_ACCOUNT", strings)
                .withString("EOS_PRIVATEKEY", privateKey).navigation();
    }

    /**
     * The keyed overload is ignored, so its key argument never replaces the stored one.
     */
    @Override
    public void showList(ArrayList<String> strings, String key) {
        // Ignore
    }

}
