/*
 * Pairs the presenter and view interfaces for looking up ENU accounts by private key; the view
 * adds nothing beyond BaseView.
 */
package com.melnetix.module.enu.activity.wallet.importwallet;

import app.callback.account.ListCallback;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class ImportByPrivateKeyContract {

    public interface ImportByPrivateKeyView extends BaseView {

    }

    public interface ImportByPrivateKeyOps<V extends ImportByPrivateKeyView> extends MvpPresenter<V> {

        /**
         * ImportByPrivateKeyPresenter hands any non-empty list of found account names to the
         * callback's showList.
         */
        void importPrivateKey(String privateKey, ListCallback callback);

    }

}
