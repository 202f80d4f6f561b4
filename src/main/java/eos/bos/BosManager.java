/*
 * Holds a single manager that gives out BOS services. The RPC service is created once and shared,
 * while each call for the account or wallet service returns a fresh instance.
 */
package eos.bos;

import app.chain.store.ChainService;
import app.chain.store.ChainServiceImpl;

public class BosManager {

    private BosManager(){

    }

    public static final BosManager getInstance() {
        return BosManager.InstanceHolder.instance;
    }

    /**
     * The holder class is initialized on the first getInstance call, which creates the instance
     * lazily.
     */
    private static final class InstanceHolder {
        private static final BosManager instance = new BosManager();
    }

    private EosRpcService eosRpcService = new EosRpcService();
    public EosRpcService getEosRpcService(){
        return this.eosRpcService;
    }

    public BosAccountService getBosService() {
        return new BosAccountServiceImpl();
    }

    public ChainService getWalletService() {
        return new ChainServiceImpl();
    }
}
