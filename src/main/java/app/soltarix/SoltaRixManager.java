/*
 * Keeps one shared EosRpcApi for the process, reached through getInstance, while the wallet and
 * chain service getters build a new object on every call.
 */
package app.soltarix;

import app.chain.store.ChainService;
import app.chain.store.ChainServiceImpl;

public class SoltaRixManager {

    private EosRpcApi api;

    private SoltaRixManager() {
        this.api = new EosRpcApi();
    }

    public static final SoltaRixManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public EosRpcApi getApi() {
        return api;
    }

    public SoltaRixWalletApi getWalletService(){
        return new SoltaRixWalletImpl();
    }

    public ChainService getChainService(){
        return new ChainServiceImpl();
    }

    /**
     * Loaded on the first getInstance call, so the singleton is built lazily and only once.
     */
    private static final class InstanceHolder {
        private static final SoltaRixManager INSTANCE = new SoltaRixManager();
    }

}
