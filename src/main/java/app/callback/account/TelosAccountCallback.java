/*
 * Listener that takes one TelosAccountBean at a time, a signal that loading has finished, and a
 * request to open the no-wallet activity.
 */
package app.callback.account;

import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;

public interface TelosAccountCallback {

    void showAccount(TelosAccountBean bean);

    void onAccountsLoaded();

    void openNoWalletActivity();

}
