/*
 * Leaves completion and error callbacks empty, so subclasses need only implement onNext.
 */
package app.rpc.api;

import app.chain.error.ChainException;

public abstract class ResponseCallback<T> implements Observer<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onSubscribe(ChainException e) {

    }
}
