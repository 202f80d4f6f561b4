/*
 * Listener that takes one BaseWalletAbstract at a time, a signal that loading has finished, and a
 * request to open the no-wallet activity.
 */
package app.callback.account;

import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public interface WalletAbstractCallback {

    void showWallet(BaseWalletAbstract walletAbstract);

    void onWalletsLoaded();

    void openNoWalletActivity();

}
