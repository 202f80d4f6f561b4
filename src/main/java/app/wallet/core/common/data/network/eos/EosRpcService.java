package app.wallet.core.common.data.network.eos;

/**
 * Entry to the ENU chain: its node client and its account helper.
 */
public class EosRpcService {

    private final EosChainRpcClient rpcClient = new EosChainRpcClient("enu");

    private EosRpcService() {
    }

    public static EosRpcService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public EosChainRpcClient getApi() {
        return rpcClient;
    }

    public EosChainRpcClient getChainApi() {
        return rpcClient;
    }

    public EosChainRpcClient getRpcApi() {
        return rpcClient;
    }

    public EnuAccountHelper getAccountService() {
        return new EnuAccountHelper();
    }

    public EnuAccountHelper getEnuService() {
        return new EnuAccountHelper();
    }

    private static final class InstanceHolder {
        private static final EosRpcService INSTANCE = new EosRpcService();
    }
}
