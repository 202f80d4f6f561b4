// Stand-in for Nebulas walletcore NebulasException (library not served by any registry).
package io.nebulas.walletcore.exceptions;

public class NebulasException extends Exception {

    public NebulasException(String message) {
        super(message);
    }

    public NebulasException(String message, Throwable cause) {
        super(message, cause);
    }
}
