/*
 * Listener that takes a list of strings, with or without a chain name alongside it.
 */
package app.callback.account;

import java.util.ArrayList;

public interface ListCallback {

    void showList(ArrayList<String> list);

    void showList(ArrayList<String> list, String chainName);
}
