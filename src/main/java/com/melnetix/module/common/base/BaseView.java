/*
 * Callbacks a presenter uses to drive a screen: toasts, completion and error messages by text or
 * resource id, loading and keyboard control, and an Rx lifecycle transformer.
 */
package com.melnetix.module.common.base;

import androidx.annotation.StringRes;

import com.trello.rxlifecycle.LifecycleTransformer;

import app.wallet.core.common.http.exception.ApiException;

public interface BaseView {

    void onToast(@StringRes int resId);

    void onToast(String msg);

    void onCompleted(String msg);

    void onCompleted(@StringRes int resId);

    void onError(String error);

    void onError(@StringRes int resId);

    <T> LifecycleTransformer<T> bindLifecycle();

    void showLoading();

    void hideLoading();

    void hideKeyboard();

    void onError(ApiException apiException);

}
