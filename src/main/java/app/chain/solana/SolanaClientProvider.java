/*
 * Holds one SolanaRpcClient for the process, created along with the singleton when getInstance
 * first loads InstanceHolder.
 */
package app.chain.solana;

/**
 * Singleton that provides the Solana RPC client and fee calculator.
 */
public class SolanaClientProvider {

    private SolanaRpcClient rpcClient = new SolanaRpcClient();

    public static final SolanaClientProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public SolanaRpcClient getRpcClient() {
        return rpcClient;
    }

    /**
     * A new DefaultFeeCalculator is returned on each call; it holds no state.
     */
    public FeeCalculator getFeeCalculator() {
        return new DefaultFeeCalculator();
    }

    private SolanaClientProvider() {
    }

    private static final class InstanceHolder {
        private static final SolanaClientProvider INSTANCE = new SolanaClientProvider();
    }
}
