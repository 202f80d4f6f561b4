/*
 * Declares the view and presenter pair for the export screen. The presenter turns a password, a
 * decrypted keypair and a wallet into the export data string, and may throw on failure.
 */
package com.melnetix.module.main.ui.activity.exportmathwallet5;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class ExportToM5Contract {
    interface View2 extends BaseView {
    }

    interface Presenter<V extends View2> extends MvpPresenter<V> {
        String buildExportData(String password, KeypairsBean
                keypairsBean, BaseWalletAbstract wallet) throws Exception;
    }
}
