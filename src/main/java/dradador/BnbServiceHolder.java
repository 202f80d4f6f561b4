/*
 * Lazy singleton: the nested holder builds the one instance on the first getInstance call, and
 * that instance creates its BnbService.
 */
package dradador;

public class BnbServiceHolder {

    private static final class InstanceHolder {
        private static final BnbServiceHolder instance = new BnbServiceHolder();
    }

    public final static BnbServiceHolder getInstance() {
        return InstanceHolder.instance;
    }

    private BnbService service = new BnbService();
    private BnbServiceHolder() {}

    public BnbService getService() {
        return service;
    }

}
