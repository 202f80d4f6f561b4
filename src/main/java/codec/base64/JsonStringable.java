package codec.base64;

/**
 * json的基类
 */
public interface JsonStringable {
    /**
     * Returns the value as a JSON-encoded string.
     *
     * @return the value as a JSON-encoded string
     */
    String toJSONString();
}
