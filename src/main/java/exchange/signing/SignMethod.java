/*
 * Lists the supported signing algorithms, each holding the name sent as signature_method.
 */
package exchange.signing;

public enum SignMethod {
    METHOD_RSA("RSA"),
    METHOD_HMACSHA256("HmacSHA256");

    SignMethod(String value) {
        this.value = value;
    }

    private String value;

    public String getValue() {
        return this.value;
    }
}
