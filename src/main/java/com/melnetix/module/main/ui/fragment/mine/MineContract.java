/*
 * Declares the contract between MineFragment and MinePresenter: the view adds nothing to BaseView,
 * and the presenter refreshes user info and returns the stored user data.
 */
package com.melnetix.module.main.ui.fragment.mine;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.account.User;

public class MineContract {

    public interface View extends BaseView{
    }

    public interface Presenter<V extends View> extends MvpPresenter<V>{

        void updateUserInfo();

        User.UserDataBean getUserData();
    }
}
