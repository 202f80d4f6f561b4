/*
 * Runs one blocking query off the main thread and delivers its outcome back on the Android main
 * thread. subscribe wraps the input in a one-item Flowable and calls contract.query on the io
 * scheduler. It then passes the value to onSuccess, or any exception to onError, on the main
 * thread. When a lifecycle provider is given, the first DESTROY event disposes the RxJava 2
 * subscription. That lifecycle stream is an RxJava 1 Observable, so the two Rx versions meet only
 * through that dispose call.
 */
package com.melnetix.module.common.utils.crypto2;

import io.reactivex.annotations.NonNull;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * Maps an input through {@link AssetDetailContract#query} asynchronously and hands the
 * result or the error back to the contract.
 */
public class PresenterHolder {

    public static <T, P> io.reactivex.disposables.Disposable subscribe(final AssetDetailContract<T, P> contract, T t,
                             final com.trello.rxlifecycle.LifecycleProvider<com.trello.rxlifecycle.android.ActivityEvent> callback) {
        final io.reactivex.disposables.Disposable disposable = Flowable.just(t)
                .map(new Function<T, P>() {
                    @Override
                    public P apply(T t) throws Exception {
                        // RxJava 2 does not allow a map to return null, so a null result from
                        // query, or a null contract, is signalled as a NullPointerException to the
                        // error consumer rather than to onSuccess.
                        return (contract != null) ? contract.query(t) : null;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<P>() {

                    @Override
                    public void accept(P p) throws Exception {
                        if (contract != null) {
                            contract.onSuccess(p);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {

                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Because an error consumer is always supplied, failures reach only
                        // onError and never the global RxJava error handler; with a null contract
                        // they are dropped.
                        if (contract != null) {
                            contract.onError(throwable);
                        }
                    }
                });
        if (callback != null) {
            // Only DESTROY cancels the work, and takeFirst ends the lifecycle subscription after
            // that first match. If the query has already finished, dispose has no effect.
            callback.lifecycle()
                    .takeFirst(new rx.functions.Func1<com.trello.rxlifecycle.android.ActivityEvent, Boolean>() {
                        @Override
                        public Boolean call(com.trello.rxlifecycle.android.ActivityEvent event) {
                            return event == com.trello.rxlifecycle.android.ActivityEvent.DESTROY;
                        }
                    })
                    .subscribe(new rx.functions.Action1<com.trello.rxlifecycle.android.ActivityEvent>() {
                        @Override
                        public void call(com.trello.rxlifecycle.android.ActivityEvent event) {
                            disposable.dispose();
                        }
                    });
        }
        return disposable;
    }

    public static <T, P> io.reactivex.disposables.Disposable subscribe(AssetDetailContract<T, P> contract, T t) {
        // With no lifecycle provider the caller owns the returned Disposable and must dispose it
        // to stop delivery.
        return subscribe(contract, t, null);
    }

    public static abstract class AssetDetailContract<T, P> {

        public abstract P query(T t);

        public abstract void onSuccess(P p);

        /**
         * Errors are ignored unless a subclass overrides this method.
         */
        public void onError(Throwable throwable) {

        }
    }
}
