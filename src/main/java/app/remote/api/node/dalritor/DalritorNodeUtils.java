package app.remote.api.node.dalritor;

import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;

import app.dalritor.DalritorConfig;

/**
 * Picks the Dalritor node a wallet is served by.
 */
public class DalritorNodeUtils {

    private DalritorNodeUtils() {
    }

    /** True for a wallet of the test network, which has its own node. */
    public static boolean isTestWallet(BaseDalriTorWalletInfoBean wallet) {
        return DalritorConfig.isTestWallet(wallet);
    }
}
