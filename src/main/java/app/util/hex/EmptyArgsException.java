package app.util.hex;

/**
 * Thrown when a required argument is null or empty; the code names the case, the message tells it.
 */
public class EmptyArgsException extends RuntimeException {

    public EmptyArgsException(String code, String message) {
        super(code + ": " + message);
    }
}
