/*
 * Declares the view and presenter pair for NAS wallet creation. The presenter's createWallet takes
 * a name and password, and on success the view receives the stored wallet record together with its
 * plaintext private key.
 */
package com.melnetix.module.nas.ui.activity.wallet.nascreatewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;

public class NasCreateWalletContract {

    public interface CreateWalletView extends BaseView {
        void openCreateNasWalletSuccessActivity(NasWalletInfoBean nasWalletInfoBean, String privateKey);
    }

    public interface CreateWalletPresenter<V extends CreateWalletView> extends MvpPresenter<V> {
        void createWallet(String walletName, String pwd);
    }

}
