/*
 * Holds one BriteNixService behind a lazy singleton: the nested holder class is initialized, and
 * the instance built, on the first getInstance call.
 */
package britenix;

public class BriteNixServiceHolder {

    private BriteNixService service;

    private static final class InstanceHolder {
        private static final BriteNixServiceHolder instance = new BriteNixServiceHolder();
    }

    public final static BriteNixServiceHolder getInstance() {
        return InstanceHolder.instance;
    }

    private BriteNixServiceHolder() {
        service = new BriteNixService();
    }

    public BriteNixService getService() {
        return service;
    }

}
