/*
 * Pairs an empty view type with a presenter that has one call, queryAccountsByPrivateKey, which
 * takes a private key and delivers the account names it finds to a ListCallback.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

import app.callback.account.ListCallback;

public class EosImportByPrivateKeyContract {


    public interface View2 extends BaseView {

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void queryAccountsByPrivateKey(String privateKey, ListCallback listCallback);
    }
}
