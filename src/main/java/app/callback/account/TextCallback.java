/*
 * Single-method listener that passes one text string to its implementer through showText.
 */
package app.callback.account;

public interface TextCallback {

    void showText(String text);
}
