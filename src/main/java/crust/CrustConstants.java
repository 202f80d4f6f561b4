/*
 * Settings for the CRU chain: symbols, decimal count, default fee as a decimal string, and a
 * signature scheme name that can be changed.
 */
package crust;

public class CrustConstants {

    public static final String SYMBOL = "CRU";

    public static final String COIN_SYMBOL = "CRU";

    public static final int DECIMALS = 12;

    public static final String DEFAULT_FEE = "0.016";

    public static String signatureScheme = "sr25519";
}
