package app.chain.darwinia;

/**
 * Shared constants for Darwinia (RING).
 */
public class DarwiniaConstants {
    public static final String TOKEN_SYMBOL = "RING";
    public static final String TOKEN_NAME = "RING";
    public static final int TOKEN_DECIMALS = 9;

    /** Darwinia uses sr25519 crypto (Schnorrkel/Ristretto). */
    public static String SIGNATURE_SCHEME = "sr25519";

    /**
     * Replaces the default Darwinia RPC endpoint with the alternate one; other endpoints pass through.
     */
    public static String remapEndpoint(String endpoint) {
        // A null endpoint throws here. Case is ignored, but the trailing slash must match; without
        // it the URL is returned unchanged.
        if (endpoint.equalsIgnoreCase("wss://rpc.darwinia.network/")) {
            return "wss://cc1.darwinia.network";
        }
        return endpoint;
    }
}
