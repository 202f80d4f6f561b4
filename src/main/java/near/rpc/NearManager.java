/*
 * Hands out one shared NearRpcService through a lazily initialized singleton. The holder class
 * creates the instance on the first getInstance call.
 */
package near.rpc;

public class NearManager {

    public static final NearManager getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        private static final NearManager instance = new NearManager();
    }

    private NearRpcService nearRpcService = new NearRpcService();

    public NearRpcService getService() {
        return nearRpcService;
    }
}
