package app.wallet.core.common.data.network.eos;

/**
 * Entry to the ENU chain: its node client and its account helper.
 */
public class EosRpcService {

    private final EnuRpcClient rpcClient = new EnuRpcClient();

    private EosRpcService() {
    }

    public static EosRpcService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public EnuRpcClient getApi() {
        return rpcClient;
    }

    public EnuRpcClient getChainApi() {
        return rpcClient;
    }

    public EnuRpcClient getRpcApi() {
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
