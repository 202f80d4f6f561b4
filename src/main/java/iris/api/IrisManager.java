/*
 * Lazily creates one IrisService for the process through the holder idiom; the JVM initializes
 * Holder once, on the first getInstance call.
 */
package iris.api;

public class IrisManager {
    public static final IrisManager getInstance() {
        return Holder.INSTANCE;
    }

    private IrisService service;

    public IrisService getService() {
        return service;
    }

    private IrisManager() {
        service = new IrisService();
    }

    private static final class Holder {
        private final static IrisManager INSTANCE = new IrisManager();
    }
}
