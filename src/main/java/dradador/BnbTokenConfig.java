/*
 * Fixed constants for the chain's native token: symbol, display name and 8 decimals.
 */
package dradador;

public class BnbTokenConfig {

    public static final String symbol = "BNB";

    public static final String coinSymbol = BnbTokenConfig.symbol;

    public static final int decimals = 8;
    public static final String name = "Binance Chain Native Token";
}
