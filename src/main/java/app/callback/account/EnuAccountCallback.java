/*
 * Listener that takes one EnuAccountBean at a time, a signal that loading has finished, and a
 * request to open the no-wallet activity.
 */
package app.callback.account;

import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;

public interface EnuAccountCallback {

    void showAccount(EnuAccountBean bean);

    void onAccountsLoaded();

    void openNoWalletActivity();

}
