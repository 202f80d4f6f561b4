/*
 * Listener that receives text messages through showMessage and one completion signal through
 * onSuccess.
 */
package app.callback;

public interface ProgressCallback {

    void showMessage(String message);

    void onSuccess();

}
