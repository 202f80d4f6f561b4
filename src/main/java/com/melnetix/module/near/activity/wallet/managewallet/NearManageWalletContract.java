/*
 * Declares what the NEAR manage-wallet presenter offers and what its view must accept. The
 * presenter fetches an address's access keys and broadcasts a transaction for an address. View2
 * receives the key list through returnAccount or updateAccount, chosen by the caller's flag, and
 * receives the transaction hash on success.
 */
package com.melnetix.module.near.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.near.NearAccountAccessKeyListInfo;

public class NearManageWalletContract {
    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void getAccessKeys(String address, boolean returnAccount);

        void deleteAccount(String address);
    }

    public interface View2 extends BaseView {
        void returnAccount(NearAccountAccessKeyListInfo listInfo);

        void updateAccount(NearAccountAccessKeyListInfo listInfo);

        void submitTraSuccess(String txid);
    }
}
