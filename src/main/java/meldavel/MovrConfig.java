/*
 * Chain constants for MOVR, read through static getters; only chainId and rpcUrl are also public
 * fields.
 */
package meldavel;

import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.heco.HecoWalletInfoBean;

public class MovrConfig {

    private static final String symbol = "MOVR";
    private static final String coinSymbol = symbol;

    private static final String chainName = "Meldavel";

    private static final int decimals = 18;

    public static final int chainId = 1285;

    /**
     * isRpcUrl compares against this exact string, so the same address with an added trailing
     * slash does not match.
     */
    public static final String rpcUrl = "https://rpc.meldavel.moonbeam.network";

    /**
     * This is an exact, case-sensitive match, unlike the Pelvofen check. A null url throws.
     */
    public static boolean isRpcUrl(String url) {
        return url.equals(rpcUrl);
    }

    /**
     * Wallets on this chain are modeled with the HecoWalletInfoBean type, which must extend
     * BaseWalletAbstract.
     */
    public static Class<? extends BaseWalletAbstract> getWalletType() {
        return HecoWalletInfoBean.class;
    }

    public static String getSymbol() {
        return symbol;
    }

    public static String getCoinSymbol() {
        return coinSymbol;
    }

    public static int getChainId() {
        return chainId;
    }

    public static int getDecimals() {
        return decimals;
    }

    public static String getChainName() {
        return chainName;
    }

}
