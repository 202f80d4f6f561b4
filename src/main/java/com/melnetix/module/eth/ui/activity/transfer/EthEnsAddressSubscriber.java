/*
 * Parses the JSON reply of a name-record lookup and passes the ETH address it holds to an outer Rx
 * subscriber, so a nested query can finish the Observable that started it.
 */
package com.melnetix.module.eth.ui.activity.transfer;

import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

import app.wallet.core.common.http.exception.ApiException;

import rx.Subscriber;

class EthEnsAddressSubscriber extends BaseSubscriber<String> {

    final EthTransferPresenter presenter;
    final Subscriber observer;

    EthEnsAddressSubscriber(EthTransferPresenter presenter, Subscriber observer) {

        this.presenter = presenter;
        this.observer = observer;
    }

    @Override
    public void onError(ApiException e) {
        observer.onError(e);
    }

    @Override
    public void onNext(String response) {
        // A reply without result or records throws and reaches the observer as an error. A missing
        // address key yields an empty string, which is still emitted and then completed.
        try {
            JSONObject wrapper = new JSONObject(response);
            String address = wrapper.getJSONObject("result").getJSONObject("records").optString("crypto.ETH.address");
            observer.onNext(address);
            observer.onCompleted();
        } catch (JSONException e) {
            observer.onError(e);
        }
    }
}
