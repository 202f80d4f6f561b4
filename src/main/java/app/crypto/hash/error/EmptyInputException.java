package app.crypto.hash.error;

public class EmptyInputException extends RuntimeException {

    private final String code;

    public EmptyInputException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
