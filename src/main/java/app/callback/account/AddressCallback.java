/*
 * Single-method listener that passes an address string to its implementer through showAddress.
 */
package app.callback.account;

public interface AddressCallback {

    void showAddress(String address);

}
