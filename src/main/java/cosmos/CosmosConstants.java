/*
 * Fixed settings for the Cosmos chain: symbols, chain name, bech32 address prefix, decimal count,
 * mnemonic byte length and derivation path; only debugMode can change.
 */
package cosmos;

public class CosmosConstants {
    public static boolean debugMode;

    public static final int MNEMONIC_BYTES = 16;

    public static final String SYMBOL = "ATOM";

    public static final String COIN_SYMBOL = "ATOM";

    public static final String CHAIN_NAME = "Cosmos";

    public static final String BECH32_PREFIX = "cosmos";

    public static final int DECIMALS = 6;

    public static final String DERIVATION_PATH = "m/44'/118'/0'/0/0";
}
