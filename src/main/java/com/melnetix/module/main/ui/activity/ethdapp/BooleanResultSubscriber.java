/*
 * Receives the Boolean from the nonce comparison that a NonceCheckSubscriber starts and hands it,
 * with that subscriber's requestId and transaction JSON, to DappWebBridge.confirmTransferAndSend;
 * API errors go to the bridge's onError instead.
 */
package com.melnetix.module.main.ui.activity.ethdapp;

import android.content.Context;

import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import app.wallet.core.common.http.exception.ApiException;

class BooleanResultSubscriber extends ProgressSubscriber<Boolean> {
    final NonceCheckSubscriber parent;
    BooleanResultSubscriber(NonceCheckSubscriber parent, Context context) {
        super(context);
        this.parent = parent;
    }
    @Override
    public void onApiError(ApiException exception) {
        parent.bridge.onError(exception.getMessage());
    }

    @Override
    public void onNext(Boolean aBoolean) {
        this.parent.bridge.confirmTransferAndSend(aBoolean,parent.requestId, parent.txJson);
    }
}
