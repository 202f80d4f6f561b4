/*
 * Holds fixed Terra chain values and a helper that swaps one node URL for another.
 */
package terra.api;

public class TerraConstants {
    public static final String NATIVE_DENOM = "uluna";
    public static final String SYMBOL = "LUNC";
    public static final int DECIMALS = 6;
    public static final int DEFAULT_GAS_LIMIT = 40;
    public static final String CHAIN_NAME = "Terra";
    public static String SIGNATURE_ALGORITHM = "sr25519";

    /**
     * The match ignores case, any other URL comes back unchanged, and a null url throws.
     */
    public static String normalizeUrl(String url) {
        return url.equalsIgnoreCase("https://fcd.terra.dev") ? "https://lcd.terra.dev" : url;
    }
}
