/*
 * Links the password-change screen to its presenter. The view adds nothing to BaseView. The one
 * request, modifyPassword, takes the account, the current password and the new password, and
 * reports success through a PairCallback.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;

import app.callback.account.PairCallback;

public class BosModifyPasswordContract {

    public interface BosModifyPasswordView extends BaseView {

    }

    public interface BosModifyPasswordPresenter<V extends BosModifyPasswordView> extends MvpPresenter<V> {

        void modifyPassword(BosAccountBean account, String password, String newPassword, PairCallback callback);
    }


}
