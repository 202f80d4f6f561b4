// Stand-in for novacrypto ToRuntime (not served by any registry): runs a call, rethrowing checked exceptions unchecked.
package io.github.novacrypto.toruntime;

public final class CheckedExceptionToRuntime {

    public interface Func<T> {
        T run() throws Exception;
    }

    private CheckedExceptionToRuntime() {
    }

    public static <T> T toRuntime(Func<T> function) {
        try {
            return function.run();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
