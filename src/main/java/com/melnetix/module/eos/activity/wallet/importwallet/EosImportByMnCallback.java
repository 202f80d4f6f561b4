/*
 * Serves as the ListCallback for mnemonic import. Only the two-argument showList reacts: it opens
 * the /eos/importAccount route with the found account names, the key string under "MN" and the
 * activity's isEnglish flag under "ISCN".
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import java.util.ArrayList;

import app.callback.account.ListCallback;
import com.alibaba.android.arouter.launcher.ARouter;

class EosImportByMnCallback implements ListCallback {
    final EosImportByMnActivity activity;

    EosImportByMnCallback(EosImportByMnActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls through the one-argument overload produce no navigation at all.
     */
    @Override
    public void showList(ArrayList<String> strings) {
        // Ignore
    }

    @Override
    public void showList(ArrayList<String> strings, final String privateKey) {
        ARouter.getInstance().build("/eos/importAccount")
                .withStringArrayList("EOS_ACCOUNT", strings)
                .withString("MN", privateKey)
                .withBoolean("ISCN", activity.isEnglish)
                .navigation();
    }

}
