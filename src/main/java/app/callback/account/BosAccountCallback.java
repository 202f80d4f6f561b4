/*
 * Listener that takes one BosAccountBean at a time, a signal that loading has finished, and a
 * request to open the no-wallet activity.
 */
package app.callback.account;

import com.melnetix.module.common.data.db.model.bos.BosAccountBean;

public interface BosAccountCallback {

    void showAccount(BosAccountBean bean);

    void onAccountsLoaded();

    void openNoWalletActivity();

}
