package com.melnetix.module.common.http.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Scheduler transformers: work on the io pool, results on the main thread.
 */
public class RxSchedulers {

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<T, T> io() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> ioToMain() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> io_main() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> ioMain() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> ioMainTransformer() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> defaultTransformer() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> transformer() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> schedulers() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> scheduler() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> compatT() {
        return applySchedulers();
    }

    public static <T> Observable.Transformer<T, T> mainThread() {
        return observable -> observable.observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<T, T> workerScheduler() {
        return observable -> observable.subscribeOn(Schedulers.io());
    }
}
