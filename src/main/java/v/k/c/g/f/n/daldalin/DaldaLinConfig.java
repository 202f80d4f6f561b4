package v.k.c.g.f.n.daldalin;

import blockchain.config.BlockChainRegistry;

/**
 * The DaldaLin network (chain type 1015): its native coin, named as the chain registry and the plugin
 * name it, and the chain id its transactions are signed with.
 */
public class DaldaLinConfig {

    private static final String SYMBOL = BlockChainRegistry.DALDALIN_SYMBOL;
    private static final String ALIAS = BlockChainRegistry.DALDALIN_SYMBOL;
    private static final String NAME = BlockChainRegistry.DALDALIN_DISPLAY;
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
