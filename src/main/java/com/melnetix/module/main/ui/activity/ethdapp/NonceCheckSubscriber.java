/*
 * Checks whether the sender of a BSC dApp transaction still has a transaction waiting before the
 * transfer goes on. onNext parses the JSON into the bridge's pendingTransaction and asks the node
 * for the sender's transaction count at the latest and the pending block. NonceComparator yields
 * true when the pending count is larger, and BooleanResultSubscriber passes that flag to
 * confirmTransferAndSend. The emitted String is not read; the id and JSON come from the
 * constructor.
 */
package com.melnetix.module.main.ui.activity.ethdapp;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.UnsignedW3Transaction;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import org.web3j.protocol.core.DefaultBlockParameterName;

import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

class NonceCheckSubscriber extends BaseSubscriber<String> {

    final DappWebBridge bridge;
     final String txJson;
    final String requestId;

    NonceCheckSubscriber(DappWebBridge bridge, String txJson, String requestId) {
        this.bridge = bridge;
        this.txJson = txJson;
        this.requestId = requestId;
    }

    @Override
    public void onApiError(ApiException exception) {
        bridge.onError(exception.getMessage());
    }

    @Override
    public void onNext(String s) {
        bridge.pendingTransaction = new Gson().fromJson(txJson, UnsignedW3Transaction.class);

        rx.Observable<Boolean> checkTxCount = rx.Observable.zip( bridge.web3j.ethGetTransactionCount(bridge.pendingTransaction.getFrom(),
                        DefaultBlockParameterName.LATEST).observable(),
                bridge.web3j.ethGetTransactionCount(bridge.pendingTransaction.getFrom(),
                        DefaultBlockParameterName.PENDING).observable(),
                new NonceComparator(this));

        checkTxCount.compose(RxSchedulers.applySchedulers())
                .subscribe(new BooleanResultSubscriber(this, bridge.activity));
    }
}
