/*
 * Holds Polygon settings behind static getters and tells whether an RPC URL is one of the two
 * built-in endpoints.
 */
package matic.config;

public class MaticConfig {

//    matic network config
    /**
     * token symbol
     */
    private static final String symbol = "MATIC";

    /**
     * token symbol
     */
    private static final String symbolAlias = "MATIC";

    /**
     * main net work name
     */
    private static final String chainName = "Polygon";

    /**
     * token decimals
     */
    private static final int decimals = 18;
    /**
     * coin name
     */
    private static final String coinName = "Polygon";

    /**
     * token main net chain id
     */
    private static final long chainId = 137;

    /**
     * mumbai test net chain id
     */
    private static final int testnetChainId = 80001;


    public static final String defaultRpcUrl = "https://rpc-mumbai.maticvigil.com/";
    private static final String fallbackRpcUrl = "https://rpc-mumbai.matic.today/";

    /**
     * Exact, case-sensitive comparison with defaultRpcUrl and fallbackRpcUrl, so a URL differing
     * only by case or a trailing slash gives false; url must not be null.
     */
    public static boolean isDefaultRpcUrl(String url) {
        return url.equals(defaultRpcUrl) || url.equals(fallbackRpcUrl);
    }

    public static String getSymbol() {
        return symbol;
    }

    public static long getChainId() {
        return chainId;
    }

    public static int getDecimals() {
        return decimals;
    }

    public static String getChainName() {
        return chainName;
    }

    /**
     * Returns symbolAlias, which holds the same text as symbol.
     */
    public static String getTokenSymbol() {
        return symbolAlias;
    }
}
