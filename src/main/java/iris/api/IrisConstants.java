/*
 * Fixed IRIS chain settings: symbols, minimal denomination, chain id, decimals, timeout and
 * derivation path; only enabled is mutable, starting false.
 */
package iris.api;

public class IrisConstants {
    public static boolean enabled = false;

    public static final int TIMEOUT_SECONDS = 15;
    public static final String SYMBOL = "IRIS";
    public static final String MINIMAL_DENOM = "iris-atto";
    public static final String DISPLAY_SYMBOL = "IRIS";
    public static final String CHAIN_NAME = "IRISnet";
    public static final String CHAIN_ID = "iris";
    public static final int DECIMALS = 6;
    public static final String DERIVATION_PATH = "m/44'/118'/0'/0/0";
}
