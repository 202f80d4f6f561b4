/*
 * Password dialog callback: on a password it shows loading and decrypts the stored mnemonic,
 * subscribing SaveIdentitySubscriber to the result; on a message resource it reports that as an
 * error.
 */
package com.melnetix.module.main.ui.activity.identity;

import com.melnetix.module.common.data.db.model.identity.IdentityDb;

import java.util.List;

import app.callback.MessageCallback;
import com.melnetix.module.common.http.rx.RxSchedulers;

class PasswordVerifyCallback implements MessageCallback {

    /**
     * Raw List holding the IdentityInfo items chosen in ConfirmClickAction, passed unchanged to
     * createWallets.
     */
    final List identities;
    final ConfirmClickAction confirmClickAction;

    PasswordVerifyCallback(ConfirmClickAction confirmClickAction, List identities) {
        this.confirmClickAction = confirmClickAction;
        this.identities = identities;
    }


    @Override
    public void showMessageRes(int id) {
        // Shows the resource-id message as an error on the activity.
        confirmClickAction.activity.onError(id);
    }

    @Override
    public void showMessage(String password) {
        confirmClickAction.activity.showLoading();
        final IdentityDb identityDb = confirmClickAction.activity.presenter.getNodeConfig().getIdentityDb();
        // Decryption runs off the main thread with results back on it, tied to the activity
        // lifecycle; with no identity database nothing is subscribed.
        if (identityDb != null) {
            identityDb.decryptMnemonic(password)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(this.confirmClickAction.activity.<String>bindLifecycle())
                    .subscribe(new SaveIdentitySubscriber(this, password));
        }
    }
}
