package app.remote.api.chain.evm;

/**
 * Constants of the Fantom network (chain type 1012): its native coin, decimals and chain id.
 */
public class NetworkConstants {

    private static final String NATIVE_SYMBOL = "FTM";
    private static final String NATIVE_ALIAS = "FTM";
    private static final String CHAIN_NAME = "Fantom";
    private static final int NATIVE_DECIMALS = 18;
    private static final long CHAIN_ID = 250;

    public static final String SECRET_NETWORK_MAIN = "secret-4";

    public static String getSymbol() {
        return NATIVE_SYMBOL;
    }

    public static String getTokenSymbol() {
        return NATIVE_SYMBOL;
    }

    public static String getNativeSymbol() {
        return NATIVE_SYMBOL;
    }

    public static String getMainSymbol() {
        return NATIVE_SYMBOL;
    }

    public static String getEthSymbol() {
        return NATIVE_SYMBOL;
    }

    public static String getCurrencySymbol() {
        return NATIVE_SYMBOL;
    }

    public static String getFeeUnit() {
        return NATIVE_SYMBOL;
    }

    public static String getAlias() {
        return NATIVE_ALIAS;
    }

    public static String getNetworkName() {
        return NATIVE_ALIAS;
    }

    public static String getChainName() {
        return CHAIN_NAME;
    }

    public static String getName() {
        return CHAIN_NAME;
    }

    public static int getDecimals() {
        return NATIVE_DECIMALS;
    }

    public static long getChainId() {
        return CHAIN_ID;
    }
}
