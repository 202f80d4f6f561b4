/*
 * Handles the outcome of the no-secret-pay password dialog, reading and writing
 * SettingNoSecretPayActivity's package-private fields directly. An entered password is stored on
 * the activity and checked against the wallet, or against the identity when there is no wallet. A
 * message resource instead shows an error and resets the switch.
 */
package com.melnetix.module.main.ui.activity.setting;

import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import app.callback.MessageCallback;
import app.wallet.core.common.http.exception.ApiException;

class NoSecretPayCallback implements MessageCallback {
    final SettingNoSecretPayActivity activity;

    NoSecretPayCallback(SettingNoSecretPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showMessageRes(int stringId) {
        // A zero id shows no error, but the switch is still put back to the stored state.
        if(stringId != 0){
            activity.onError(stringId);
        }
        activity.refreshNoSecretPaySwitch();
    }

    @Override
    public void showMessage(String message) {
        activity.password = message;
        if (activity.wallet != null) {
            activity.lockManager.verifyWalletPassword(activity.wallet, message);
        } else if(activity.identity != null){
            // On success the flow moves on to fingerprint verification, and the activity's
            // fingerVerifySuccess then saves the password stored above in activity.password.
            activity.identity.decryptMnemonic(message)
                    .subscribe(new ProgressSubscriber<String>() {
                        @Override
                        public void onError(ApiException e) {
                            activity.onError(e.getMessage());
                            activity.refreshNoSecretPaySwitch();
                        }

                        @Override
                        public void onNext(String s) {
                            activity.verifyPresenter.startVerify();
                        }
                    });
        }
    }
}
