/*
 * Declares an empty view interface and a presenter whose single operation, modifyPassword, takes
 * the account, the old and new passwords, and a PairCallback that receives the outcome.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;

import app.callback.account.PairCallback;

public class ModifyWalletPasswordContract {

    public interface ModifyWalletPasswordView extends BaseView {

    }

    public interface ModifyWalletPasswordPresenter<V extends ModifyWalletPasswordView> extends MvpPresenter<V> {

        void modifyPassword(YasAccountBean account, String oldPassword, String password, PairCallback callback);
    }
}
