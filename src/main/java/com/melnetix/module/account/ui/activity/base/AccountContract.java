/*
 * Declares the account screen's MVP pair. The view only has to show an expired-session prompt,
 * while the presenter covers PIN setup, user reset, authenticator unbinding, user-data access and
 * change-order requests.
 */
package com.melnetix.module.account.ui.activity.base;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.account.User;

public class AccountContract {

    public interface View2 extends BaseView{

        void showUserExpiredDialog();
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V>{

        void setPin(String keyId);

        void resetUser();

        void unbindGoogle(String code);

        User.UserDataBean getUserData2();

        void requestOrderForUpdate(String type, String code);
    }
}
