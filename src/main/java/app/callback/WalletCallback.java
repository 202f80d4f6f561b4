/*
 * Single-method listener that hands a BaseWalletAbstract to its implementer through showWallet.
 */
package app.callback;

import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public interface WalletCallback {
    void showWallet(BaseWalletAbstract walletAbstract);
}
