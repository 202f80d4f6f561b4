/*
 * Holds PLM token settings; normalizeNode returns one known endpoint in its canonical spelling
 * when it matches ignoring case, and any other input unchanged.
 */
package alvitra.config;

public class AlvitraConfig {


    public static final String symbol = "PLM";
    public static final String name = "PLM";
    public static final int decimals = 15;

    public static String cryptoType = "sr25519";

    public static String normalizeNode(String node) {
        if (node.equalsIgnoreCase("wss://rpc.plasmnet.io/")) {
            return "wss://rpc.plasmnet.io/";
        }
        return node;
    }
}
