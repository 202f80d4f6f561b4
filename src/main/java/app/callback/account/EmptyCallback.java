/*
 * Single-method listener whose only call, onEmpty, takes no arguments.
 */
package app.callback.account;

public interface EmptyCallback {

    void onEmpty();
}
