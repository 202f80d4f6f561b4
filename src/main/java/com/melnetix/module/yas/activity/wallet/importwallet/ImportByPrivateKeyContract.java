/*
 * Declares the MVP pair for looking up the accounts tied to a private key: an empty view type, and
 * a presenter that reports the found names through a list callback.
 */
package com.melnetix.module.yas.activity.wallet.importwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

import app.callback.account.ListCallback;

public class ImportByPrivateKeyContract {

    public interface View2 extends BaseView {

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void importByPrivateKey(String privateKey ,ListCallback callback);
    }
}
