/*
 * Asynchronous callback that delivers either a typed result or an ApiException.
 */
package app.mvp;

import app.wallet.core.common.http.exception.ApiException;

public interface ResultCallback2<T> {
    void onSuccess(T result);

    void onError(ApiException error);
}
