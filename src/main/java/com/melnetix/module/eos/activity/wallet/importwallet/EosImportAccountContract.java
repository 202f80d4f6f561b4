/*
 * Pairs an empty view type with a presenter whose one call, importAccount, takes account name,
 * password, private key, mnemonic and an isCN flag and answers through ResultCallback2.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

import app.callback.account.ResultCallback2;

public class EosImportAccountContract {

    public interface View2 extends BaseView{
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void importAccount(String accountName , String password , String privateKey , String mnemonic , boolean isCN , ResultCallback2 resultCallback2);
    }
}
