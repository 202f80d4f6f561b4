package app.chain.error;

/**
 * A chain client failure: a code such as NETWORK_ERROR, PASSWORD_ERROR or a node's own error code,
 * with a message and the detail text the node sent.
 */
public class ChainException extends Exception {

    private String code;
    private String message;
    private String detail;

    public ChainException() {
    }

    public ChainException(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        if (message != null) {
            return message;
        }
        return detail;
    }
}
