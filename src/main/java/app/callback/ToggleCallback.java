/*
 * Single-method listener that passes one boolean to its implementer through setChecked.
 */
package app.callback;

public interface ToggleCallback {

    void setChecked(boolean isChecked);

}
