/*
 * Listener that takes a message either as a plain string or as a string resource id.
 */
package app.callback;

import androidx.annotation.StringRes;

public interface MessageCallback {
    void showMessage(String message);
    void showMessageRes(@StringRes int message);
}
