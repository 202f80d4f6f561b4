/*
 * Pairs the create-wallet view with a presenter contract bound to that view type; the view's
 * single extra callback receives the new wallet record and its password for the success screen.
 */
package com.melnetix.module.neo.ui.activity.createneowallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;

public class CreateNeoWalletContract {
    public interface CreateNeoWalletView extends BaseView {
        void openCreateNeoWalletSuccessActivity(NeoWalletInfoBean walletInfoBean, String
                password);
    }

    public interface CreateNeoWalletPresenterContract<V extends CreateNeoWalletView> extends
            MvpPresenter<V> {}
}
