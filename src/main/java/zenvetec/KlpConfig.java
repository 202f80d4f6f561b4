/*
 * KLP asset constants with 12 decimals and a reassignable sr25519 signature scheme.
 */
package zenvetec;

public class KlpConfig {
    public static final String symbol = "KLP";
    public static final String coinSymbol = KlpConfig.symbol;
    public static final int decimals = 12;
    public static String signatureScheme = "sr25519";
}
