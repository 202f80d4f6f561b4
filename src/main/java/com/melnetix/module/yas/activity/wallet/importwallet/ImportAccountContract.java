/*
 * Declares the MVP pair for importing an account: an empty view type, and a presenter whose
 * importWallet takes a name, password and private key and reports back through a result callback.
 */
package com.melnetix.module.yas.activity.wallet.importwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

import app.callback.account.ResultCallback2;

public class ImportAccountContract {

    public interface View2 extends BaseView {

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void importWallet(String name, String pwd1, String prikey, ResultCallback2 resultCallback2);
    }
}
