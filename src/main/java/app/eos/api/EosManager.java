/*
 * Process-wide holder for one shared EosRpcClient, created when getInstance first loads the holder
 * class. The data-source and store getters hand out a new object on every call.
 */
package app.eos.api;

import app.chain.store.ChainService;
import app.chain.store.ChainServiceImpl;

public class EosManager {

    private EosRpcClient rpcClient;

    public static final EosManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private EosManager() {
        rpcClient = new EosRpcClient();
    }

    public EosRpcClient getRpcClient() {
        return rpcClient;
    }

    public EosDataSource getDataSource() { return new EosDataSourceImpl(); }

    public ChainService getEosStore() {
        return new ChainServiceImpl();
    }

    private static final class InstanceHolder {
        private static final EosManager INSTANCE = new EosManager();
    }
}
