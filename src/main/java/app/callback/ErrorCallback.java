/*
 * Single-method listener that passes an error message string to its implementer.
 */
package app.callback;

public interface ErrorCallback {

    void showError(String message);

}
