/*
 * Settings for Secret Network: symbols including the micro-unit name, chain name, address length,
 * decimal count and derivation path; addressPrefix and debugMode can change.
 */
package secret;

public class SecretConstants {
    public static String addressPrefix = "secret";
    public static boolean debugMode;

    public static final int ADDRESS_LENGTH = 34;

    public static final String SYMBOL = "SCRT";

    public static final String COIN_SYMBOL = "SCRT";

    public static final String MICRO_SYMBOL = "USCRT";

    public static final String CHAIN_NAME = "Secret Network";


    public static final int DECIMALS = 6;

    public static final String DERIVATION_PATH = "m/44'/118'/0'/0/0";
}
