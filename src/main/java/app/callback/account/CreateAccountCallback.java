/*
 * Single-method listener that hands a GetCreateAccountSet to its implementer through
 * showCreateAccount.
 */
package app.callback.account;

import com.melnetix.module.common.bean.GetCreateAccountSet;

public interface CreateAccountCallback {

    void showCreateAccount(GetCreateAccountSet createAccountSet);

}
