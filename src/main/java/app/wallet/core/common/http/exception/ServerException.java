package app.wallet.core.common.http.exception;

/**
 * A reply the server delivered but marked as failed, carrying the server's own code and message.
 */
public class ServerException extends RuntimeException {

    private final String code;

    public ServerException(String code, String message) {
        super(message);
        this.code = code;
    }

    public ServerException(int code, String message) {
        this(String.valueOf(code), message);
    }

    public String getCode() {
        return code;
    }
}
