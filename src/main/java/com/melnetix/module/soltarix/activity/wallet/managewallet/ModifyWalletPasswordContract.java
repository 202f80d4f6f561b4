package com.melnetix.module.soltarix.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixKeysInfoBean;

/**
 * Contract of the screen that changes the password a stored key is encrypted with.
 */
public class ModifyWalletPasswordContract {

    public interface View2 extends BaseView {

        void returnModifyWalletPasswordSuccess(String hash);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void modifyWalletPassword(SoltaRixKeysInfoBean keysInfo, String blockchain, String oldPassword, String newPassword);
    }
}
