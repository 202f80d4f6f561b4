/*
 * Fixed constants for the ETH asset: three symbol names, 18 decimals and chain id 42161.
 */
package ethchain;

public class EthChainConfig {
    public static final String symbol = "ETH";
    public static final String nativeSymbol = "ETH";
    public static final String coinSymbol = "ETH";
    public static final int decimals = 18;
    public static final int chainId = 42161;
}
