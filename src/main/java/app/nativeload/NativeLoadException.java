/*
 * Unchecked exception whose message is the given method name.
 */
package app.nativeload;

public class NativeLoadException extends RuntimeException {
    public NativeLoadException(String methodName) {
        super(methodName);
    }
}
