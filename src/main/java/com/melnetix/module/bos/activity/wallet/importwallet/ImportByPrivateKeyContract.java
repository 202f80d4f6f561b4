/*
 * Declares the view and presenter roles for looking up the BOS accounts that belong to a private
 * key.
 */
package com.melnetix.module.bos.activity.wallet.importwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

import app.callback.account.ListCallback;

public class ImportByPrivateKeyContract {

    public interface View2 extends BaseView {

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void importPrivateKey(String privateKey, ListCallback callback);

    }
}
