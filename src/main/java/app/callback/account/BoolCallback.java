/*
 * Single-method listener that passes one boolean to its implementer through setChecked.
 */
package app.callback.account;

public interface BoolCallback {
    void setChecked(boolean isChecked);
}
