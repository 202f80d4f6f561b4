package com.melnetix.module.common.http.subsciber;

import android.content.Context;
import android.util.Log;

import app.wallet.core.common.http.exception.ApiException;
import rx.Subscriber;

/**
 * Subscriber that turns every failure into an ApiException. Subclasses handle it in whichever of
 * onError, onApiError, onFailure, onApiException or onSubscribe they override; each one passes
 * the error on to the next.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    private static final String TAG = "BaseSubscriber";

    private final Context context;

    public BaseSubscriber() {
        this(null);
    }

    public BaseSubscriber(Context context) {
        this.context = context;
    }

    Context context() {
        return context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onError(ApiException.fromThrowable(e));
    }

    public void onError(ApiException e) {
        onApiError(e);
    }

    public void onApiError(ApiException e) {
        onFailure(e);
    }

    public void onFailure(ApiException e) {
        onApiException(e);
    }

    public void onApiException(ApiException e) {
        onSubscribe(e);
    }

    public void onSubscribe(ApiException e) {
        Log.e(TAG, "code " + e.getCode() + ": " + e.getMessage(), e.getCause());
    }
}
