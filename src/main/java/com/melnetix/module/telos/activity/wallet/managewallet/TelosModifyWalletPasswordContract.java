package com.melnetix.module.telos.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;

import app.callback.account.PairCallback;

/**
 * Contract for the Telos password-change screen.
 */
public class TelosModifyWalletPasswordContract {

    public interface TelosModifyWalletPasswordView extends BaseView {

    }

    public interface TelosModifyWalletPasswordPresenterApi<V extends TelosModifyWalletPasswordView> extends MvpPresenter<V> {

        void modifyPassword(TelosAccountBean account, String oldPassword, String password, PairCallback callback);
    }
}
