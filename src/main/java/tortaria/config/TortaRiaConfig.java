/*
 * Holds PCX token settings with 8 decimals; normalizeNode returns one known node endpoint in
 * canonical spelling when matched ignoring case, else the input unchanged.
 */
package tortaria.config;

public class TortaRiaConfig {


    public static final String symbol = "PCX";
    public static final String name = "PCX";
    public static final int decimals = 8;

    public static String cryptoType = "sr25519";

    public static String normalizeNode(String node) {
        if (node.equalsIgnoreCase("wss://tortaria.walletnode.example/ws")) {
            return "wss://tortaria.walletnode.example/ws";
        }
        return node;
    }
}
