/*
 * Declares the view and presenter pair for removing a stored account and reloading an account's
 * on-chain details: deleteAccount reports through returnDeleteSuccess, and loadAccount reports
 * through returnAccount.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

public class ManagePermissionContract {

    public interface ManagePermissionView extends BaseView {

        /**
         * In ManagePermissionPresenterImpl, status is 0, 1, 2 or 3, and account is non-null only
         * with status 0.
         */
        void returnDeleteSuccess(int status, YasAccountBean account);

        void returnAccount(GetAccountResponse getAccountResponse);
    }

    public interface ManagePermissionPresenter<V extends ManagePermissionView> extends MvpPresenter<V> {

        void deleteAccount(YasAccountBean accountBean);

        void loadAccount(YasAccountBean accountBean);
    }

}
