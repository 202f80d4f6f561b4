package app.wallet.core.common.data.network.eos;

/**
 * Entry to the YAS chain: its node client and its account helper.
 */
public class EosApiService {

    private final EosChainRpcClient rpcClient = new EosChainRpcClient("yas");

    private EosApiService() {
    }

    public static EosApiService getInstance() {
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

    public EosChainRpcClient getRpcService() {
        return rpcClient;
    }

    public YasAccountHelper getAccountHelper() {
        return new YasAccountHelper();
    }

    public YasAccountHelper getWalletHelper() {
        return new YasAccountHelper();
    }

    private static final class InstanceHolder {
        private static final EosApiService INSTANCE = new EosApiService();
    }
}
