package app.rpc.api;

import app.chain.error.ChainException;

/**
 * Three-event callback. Despite its name, onSubscribe delivers failures as ChainException.
 */
public interface Observer<T> {
    /**
     * Receives the next item.
     *
     * @param t
     *          the item
     */
    void onNext(T t);

    /**
     * Receives a {@link ChainException}.
     *
     * @param e
     *          the exception
     */
    void onSubscribe(ChainException e);

    /**
     * Called when no more items follow.
     */
    void onCompleted();
}
