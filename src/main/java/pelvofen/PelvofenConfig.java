/*
 * Network constants plus resolveNodeUrl, which swaps one fixed node URL for another.
 */
package pelvofen;

public class PelvofenConfig {

    /**
     * Non-final, so it can be toggled at runtime.
     */
    public static boolean enabled = true;

    public static final int chainId = 19001;

    public static final String networkName = "Pelvofen";

    public static final String networkId = "pelvofen";

    public static final String symbol = "KSM";
    public static final String coinSymbol = "KSM";
    public static final int decimals = 12;

    public static String signatureScheme = "sr25519";

    public static String resolveNodeUrl(String url) {
        // Matched ignoring case; any other url comes back unchanged, and a null url throws.
        if (url.equalsIgnoreCase("wss://pelvofen.node.example/ws")) {
            return "wss://kusamabak.node.example/ws";
        }
        return url;
    }
}
