package com.melnetix.module.common.utils.crypto2;

import io.reactivex.annotations.NonNull;

import y.h.l;
import y.h.w0.o;

/**
 * Maps an input through {@link AssetDetailContract#query} asynchronously and hands the
 * result or the error back to the contract.
 */
public class PresenterHolder {

    /**
     * The contract may be null, since each step checks it. With a null contract, neither onSuccess
     * nor onError is ever called.
     */
    public static <T, P> y.h.t0.c subscribe(final AssetDetailContract<T, P> contract, T t,
                             final v.p.a.b<v.p.a.p.a> callback) {
        return l.m(t)
                .o(new o<T, P>() {
                    @Override
                    public P apply(T t) throws Exception {
                        return (contract != null) ? contract.query(t) : null;
                    }
                })
                .c(y.h.d1.b.b())
                .a(y.h.s0.d.a.a())
                .b(new y.h.w0.g<P>() {

                    @Override
                    public void accept(P p) throws Exception {
                        if (contract != null) {
                            contract.onSuccess(p);
                        }
                    }
                }, new y.h.w0.g<Throwable>() {

                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (contract != null) {
                            contract.onError(throwable);
                        }
                    }
                });
    }

    public static <T, P> y.h.t0.c subscribe(AssetDetailContract<T, P> contract, T t) {
        return subscribe(contract, t, null);
    }

    public static abstract class AssetDetailContract<T, P> {

        public abstract P query(T t);

        public abstract void onSuccess(P p);

        /**
         * By default, errors are silently dropped. Override this to report them.
         */
        public void onError(Throwable throwable) {

        }
    }
}
