package com.melnetix.module.soltarix.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixKeysInfoBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import java.util.List;

/**
 * View and presenter contract for an account's permissions: the on-chain account with the keys
 * stored for it, and deleting the account.
 */
public class ManagePermissionContract {

    public interface View2 extends BaseView {

        void returnAccount(GetAccountResponse response, List<SoltaRixKeysInfoBean> keysList);

        /**
         * type 0 carries the newly active account; 1 and 2 follow the other switch results and
         * carry null; 3 means a non-active account was deleted.
         */
        void returnDeleteSuccess(int type, SoltaRixAccountBean account);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void fetchAccount(SoltaRixAccountBean account, boolean showLoading);

        void deleteWallet(SoltaRixAccountBean account, SoltaRixKeysInfoBean keysInfo);
    }
}
