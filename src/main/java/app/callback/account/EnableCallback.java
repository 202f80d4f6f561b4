/*
 * Single-method listener that passes one boolean to its implementer through setEnabled.
 */
package app.callback.account;

public interface EnableCallback {

    void setEnabled(boolean isEnabled);

}
