/*
 * Declares the presenter and view interfaces for the TRX private-key import screen. The presenter
 * looks up points by index and imports a wallet. The view opens the main screen with the imported
 * wallet or opens the policy page.
 */
package com.melnetix.module.trx.ui.activity.importwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;

public class ImportTrxWalletContract {

    interface ImportTrxWalletContractPresenter<V extends ImportTrxWalletContractView> extends MvpPresenter<V> {

        PointBean getPoint(int position);

        void importWallet(String privateKey, String password, String walletName);

    }

    interface ImportTrxWalletContractView extends BaseView {


        void openMainActivity(TrxWalletInfoBean walletBean);

        void openPolicyWebViewActivity();
    }
}
