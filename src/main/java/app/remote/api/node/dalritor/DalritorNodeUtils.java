package app.remote.api.node.dalritor;

import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorTestWalletInfoBean;

/**
 * Picks the Dalritor network a wallet belongs to.
 */
public class DalritorNodeUtils {

    private DalritorNodeUtils() {
    }

    /** True for a wallet of the test network, which is served by its own node. */
    public static boolean isTestWallet(BaseDalriTorWalletInfoBean wallet) {
        return wallet instanceof DalriTorTestWalletInfoBean;
    }
}
