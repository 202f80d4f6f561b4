package com.melnetix.module.common.utils.crypto2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a callback's work off the main thread and hands its result, or its error, back on the main
 * thread.
 */
public class AsyncRunner {

    public abstract static class Callback<I, O> {

        public abstract O doInBackground(I input);

        public abstract void onResult(O result);

        public void onError(Throwable t) {
            t.printStackTrace();
        }
    }

    public static <I, O> void execute(final Callback<I, O> callback, final I input) {
        Observable.fromCallable(() -> callback.doInBackground(input))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResult, callback::onError);
    }
}
