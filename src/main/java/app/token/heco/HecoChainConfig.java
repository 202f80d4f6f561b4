/*
 * Supplies fixed settings for the Heco chain: native symbol and alias HT, 18 decimals, address bit
 * size, chain name, testnet URL and the wallet-info bean class.
 */
package app.token.heco;

import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.heco.HecoWalletInfoBean;

public class HecoChainConfig {
    private static final String NATIVE_SYMBOL = "HT";
    private static final String NATIVE_ALIAS = "HT";
    private static final String CHAIN_NAME = "Heco";
    private static final int NATIVE_DECIMALS = 18;
    private static final String PREVIOUS_CHAIN_NAME = "Fantom";
    public static final int ADDRESS_BITS = 128;
    private static final int HASH_BITS = 256;
    public static final String TESTNET_URL = "https://http-testnet.hecochain.com/";

    public static boolean isTestnetUrl(String url) {
        // Exact, case-sensitive match, so a URL without the trailing slash is not recognized; a
        // null url throws NullPointerException.
        return url.equals(TESTNET_URL);
    }

    /**
     * Returns the class object, not an instance, typed as a BaseWalletAbstract subtype.
     */
    public static Class<? extends BaseWalletAbstract> getWalletInfoClass() {
        return HecoWalletInfoBean.class;
    }

    public static String getSymbol() {
        return NATIVE_SYMBOL;
    }

    public static int getAddressBits() {
        return ADDRESS_BITS;
    }

    public static int getDecimals() {
        return NATIVE_DECIMALS;
    }

    public static String getChainName() {
        return CHAIN_NAME;
    }

    public static String getAlias() {
        return NATIVE_ALIAS;
    }
}
