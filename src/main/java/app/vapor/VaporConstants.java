package app.vapor;

public class VaporConstants {
    /**
     * This is not final, so it can be changed at runtime.
     */
    public static boolean enabled = true;

    public static final String CHAIN_ID = "vapor";
    public static final String NAME = "Vapor";
    public static final String SYMBOL = "BTM";
    public static final String ALIAS = "BTM";
    public static final int PRECISION = 8;
    public static final int DECIMALS = 29;

    // Maps a case-insensitive match of the known node URL to its canonical form
    public static String normalizeUrl(String url) {
        // url must not be null, because equalsIgnoreCase is called on it. Any other URL is
        // returned as is.
        if (url.equalsIgnoreCase("https://node.vendor.example")) {
            return "https://node.vendor.example";
        }
        return url;
    }
}
