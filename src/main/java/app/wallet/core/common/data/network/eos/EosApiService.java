package app.wallet.core.common.data.network.eos;

/**
 * Entry to the YAS chain: its node client and its account helper.
 */
public class EosApiService {

    private final YasRpcClient rpcClient = new YasRpcClient();

    private EosApiService() {
    }

    public static EosApiService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public YasRpcClient getApi() {
        return rpcClient;
    }

    public YasRpcClient getChainApi() {
        return rpcClient;
    }

    public YasRpcClient getRpcApi() {
        return rpcClient;
    }

    public YasRpcClient getRpcService() {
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
