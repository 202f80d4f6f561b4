/*
 * Fixed CET values for the QuareNia chain: asset id 22, token code and symbol, display names and 8
 * decimals; enabled is the only mutable field and starts false.
 */
package quarenia.service;

/**
 * Static CET settings shared by QuareNiaChainProvider.
 */
public class QuareNiaConstants {

    public static boolean enabled = false;

    public static final int assetId = 22;

    public static final String tokenCode = "cet";

    public static final String symbol = "CET";

    public static final String tokenName = "QuareNia Token";

    public static final String chainName = "quarenia";

    public static final int decimals = 8;
}
