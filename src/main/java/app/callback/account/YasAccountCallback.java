/*
 * Listener that takes one YasAccountBean at a time, a signal that loading has finished, and a
 * request to open the no-wallet activity.
 */
package app.callback.account;

import com.melnetix.module.common.data.db.model.yas.YasAccountBean;

public interface YasAccountCallback {

    void showAccount(YasAccountBean yasAccountBean);

    void onAccountsLoaded();

    void openNoWalletActivity();

}
