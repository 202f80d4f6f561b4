/*
 * Listener with two calls that each pass a key and value string pair, one for a result and one for
 * an update.
 */
package app.callback.account;

public interface PairCallback {

    void onPairResult(String key, String value);

    void onPairUpdate(String key, String value);
}
