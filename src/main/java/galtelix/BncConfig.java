/*
 * BNC asset constants with 12 decimals; signatureScheme and version are non-final, so they can be
 * reassigned.
 */
package galtelix;

public class BncConfig {
    public static final String symbol = "BNC";
    public static final String coinSymbol = "BNC";
    public static final int decimals = 12;
    public static String signatureScheme = "sr25519";
    public static String version = "0.016";
}
