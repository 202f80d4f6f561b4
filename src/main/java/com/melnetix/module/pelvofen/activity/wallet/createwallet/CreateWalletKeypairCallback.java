/*
 * Relays the plugin's key-generation result to the activity: on error it hides loading and shows
 * the error, and on success it passes the key pair, the activity's chain and the trimmed wallet
 * name to the presenter's createWallet.
 */
package com.melnetix.module.pelvofen.activity.wallet.createwallet;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;

import app.wallet.core.common.http.exception.ApiException;

class CreateWalletKeypairCallback implements ZalraLixKeypairCallBack {
    /**
     * Holds the activity for as long as the plugin keeps this callback.
     */
    final CreatePelvofenWalletActivity activity;

    CreateWalletKeypairCallback(CreatePelvofenWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void errorException(ApiException apiException) {
        // Loading is hidden before the error so the spinner does not stay over the message.
        activity.hideLoading();
        activity.onError(apiException);
    }

    @Override
    public void keypairCallBack(KeypairsBean bean) {
        // The name is read when the key pair arrives, not when the dialog was confirmed, so any
        // edit in between is used; loading is not hidden here.
        activity.presenter.createWallet(activity.chainBean, bean,
                activity.mSetWalletNameEdit.getText().toString().trim());
    }
}
