/*
 * Holds DOT token settings with 10 decimals; normalizeNode returns one known node endpoint in
 * canonical spelling when matched ignoring case, else the input unchanged.
 */
package polkadot.config;

public class PolkadotConfig {


    public static final String symbol = "DOT";
    public static final String name = "DOT";
    public static final int decimals = 10;

    public static String cryptoType = "sr25519";

    public static String normalizeNode(String node) {
        if (node.equalsIgnoreCase("wss://polkadot.walletnode.example/ws")) {
            return "wss://polkadot.walletnode.example/ws";
        }
        return node;
    }
}
