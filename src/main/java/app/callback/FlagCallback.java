/*
 * Single-method listener that passes one boolean to its implementer through setEnabled.
 */
package app.callback;

public interface FlagCallback {

    void setEnabled(boolean isEnabled);

}
