/*
 * Pairs an empty view type with a presenter whose one call, getUserData3, returns the current
 * user's data bean.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.account.User;

public class EosImportWalletContract {

    public interface View2 extends BaseView {

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        User.UserDataBean getUserData3();
    }
}
