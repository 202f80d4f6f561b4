/*
 * Shares one VaporApiService through getInstance, created when the nested holder class first
 * loads, while getWalletFactory returns a new VaporWalletFactory on each call.
 */
package app.vapor;

import app.wallet.js.ChainWalletCreator;

public class VaporManager {
    private VaporApiService apiService;

    /**
     * Each direct construction makes its own VaporApiService, separate from the one held by the
     * getInstance instance.
     */
    public VaporManager() {
        this.apiService = new VaporApiService();
    }

    public static final VaporManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public ChainWalletCreator getWalletFactory() {
        return new VaporWalletFactory();
    }

    public VaporApiService getApiService() {
        return apiService;
    }

    private static final class InstanceHolder {
        private static final VaporManager INSTANCE = new VaporManager();
    }
}
