package app.dalritor;

import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorTestWalletInfoBean;

/**
 * The Dalritor chain and its test network: which one a wallet or blockchain key belongs to, and
 * the native token each wallet starts with.
 */
public class DalritorConfig {

    public static final String MAIN_NET_ID = "dalritor";
    public static final String TEST_NET_ID = "filecointest";

    private static final int MAIN_TYPE = 25;
    private static final int TEST_TYPE = 30;

    public static boolean isTestNetId(String blockchain) {
        return TEST_NET_ID.equals(blockchain);
    }

    public static boolean isTestWallet(Object wallet) {
        return wallet instanceof DalriTorTestWalletInfoBean;
    }

    public static TokenMarketBean buildTokenList(Long tmId, boolean testNet) {
        TokenMarketBean tokenMarketBean = new TokenMarketBean();
        tokenMarketBean.setTmId(tmId);
        tokenMarketBean.setPosition(0);
        tokenMarketBean.setType(testNet ? TEST_TYPE : MAIN_TYPE);
        tokenMarketBean.setSymbol("FIL");
        tokenMarketBean.setAlias("FIL");
        tokenMarketBean.setName("DalriTor");
        tokenMarketBean.setDecimals(18);
        return tokenMarketBean;
    }
}
