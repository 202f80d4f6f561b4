/*
 * Lazily created process-wide holder for one shared TelosRpcClient. getDataSource returns a new
 * TelosDataSourceImpl on every call.
 */
package app.telos.api;

public class TelosManager {

    private TelosRpcClient rpcClient;

    public static final TelosManager getInstance() {
        return TelosManager.InstanceHolder.INSTANCE;
    }

    private TelosManager() {
        rpcClient = new TelosRpcClient();
    }

    public TelosRpcClient getRpcClient() {
        return rpcClient;
    }

    public TelosDataSource getDataSource() {
        return new TelosDataSourceImpl();
    }

    private static final class InstanceHolder {
        private static final TelosManager INSTANCE = new TelosManager();
    }
}
