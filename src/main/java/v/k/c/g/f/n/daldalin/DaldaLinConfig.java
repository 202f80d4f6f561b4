package v.k.c.g.f.n.daldalin;

/**
 * The OKExChain network (chain type 1015): its native coin and the chain id its transactions are
 * signed with.
 */
public class DaldaLinConfig {

    private static final String SYMBOL = "OKT";
    private static final String ALIAS = "OKT";
    private static final String NAME = "OKExChain";
    private static final int DECIMALS = 18;
    private static final int CHAIN_ID = 66;

    public static String getSymbol() {
        return SYMBOL;
    }

    public static String getAlias() {
        return ALIAS;
    }

    public static String getName() {
        return NAME;
    }

    public static int getDecimals() {
        return DECIMALS;
    }

    /** The chain id used when signing. */
    public static int getWalletType() {
        return CHAIN_ID;
    }
}
