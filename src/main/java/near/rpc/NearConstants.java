/*
 * Holds the NEAR chain's fixed naming, index and precision values. enabled is a mutable switch
 * shared process-wide.
 */
package near.rpc;

public class NearConstants {
    public static boolean enabled = true;
    public static final String lowerName = "near";
    public static final String displayName = "Near";
    public static final int chainIndex = 31;
    public static final String symbol = "NEAR";
    public static final String tokenName = "NEAR";
    /**
     * 24 decimal places: 1 NEAR is 10^24 of the smallest unit.
     */
    public static final int precision = 24;
}
