package com.melnetix.module.soltarix.activity.wallet.importwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

import app.callback.account.ListCallback;

/**
 * Contract between the import-by-private-key screen and its presenter.
 */
public class SoltaRixImportByPrivateKeyContract {

    public interface SoltaRixImportByPrivateKeyView extends BaseView {

    }

    public interface Presenter<V extends SoltaRixImportByPrivateKeyView> extends MvpPresenter<V> {

        /**
         * The account names found for the key's public key are reported through callback.
         */
        void importPrivateKey(String privateKey, ListCallback callback);
    }
}
