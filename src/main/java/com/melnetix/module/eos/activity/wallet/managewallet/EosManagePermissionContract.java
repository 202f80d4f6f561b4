/*
 * Declares the presenter and view roles for the permission screen: loading an account together
 * with its stored keys, and deleting an account.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import java.util.List;

public class EosManagePermissionContract {

    public interface View2 extends BaseView {

        void returnAccount(GetAccountResponse response, List<EosKeysInfoBean> keysInfoBeans);

        /**
         * state is the outcome code chosen in deleteAccount; an account is passed only with state
         * 0, and the other states pass null.
         */
        void returnDeleteSuccess(int state, EosAccountBean account);
    }


    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * save decides whether the fetched account info is also written back to local storage.
         */
        void getAccount(EosAccountBean account, boolean save);

        void deleteAccount(EosAccountBean account, EosKeysInfoBean keysInfo);
    }
}
