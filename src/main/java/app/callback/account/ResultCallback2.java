/*
 * Single-method listener that passes one result string to its implementer through onResult.
 */
package app.callback.account;

public interface ResultCallback2 {
    void onResult(String result);
}
