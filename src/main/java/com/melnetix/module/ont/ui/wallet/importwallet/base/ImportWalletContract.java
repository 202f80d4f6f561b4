/*
 * Declares the two sides of wallet import: a view that can open the main screen for an imported
 * wallet or the privacy policy page, and a presenter contract with nothing beyond MvpPresenter.
 */
package com.melnetix.module.ont.ui.wallet.importwallet.base;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;

public class ImportWalletContract {

    interface ImportWalletView extends BaseView {

        void openMainActivity(OntWalletInfoBean walletInfoBean);

        void openPolicyWebViewActivity();

    }

    interface ImportWalletPresenterContract<V extends ImportWalletView> extends MvpPresenter<V> {

    }
}
