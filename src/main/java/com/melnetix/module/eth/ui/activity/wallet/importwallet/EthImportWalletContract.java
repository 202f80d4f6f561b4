/*
 * Declares empty view and presenter interfaces that type the cross-chain import presenter against
 * BaseView and MvpPresenter.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.base.BaseView;

public class EthImportWalletContract {

    public interface EthImportWalletView extends BaseView {
    }

    interface EthImportWalletPresenterContract<V extends EthImportWalletView> extends MvpPresenter<V> {
    }
}
