/*
 * Contract between the Secret Network confirm screen and its presenter: the presenter hands the
 * view an unsigned transaction with the password, and is given a signed transaction to broadcast.
 */
package com.melnetix.module.cosmos.activity.transfer.secretnetwork;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.enigma.EnigmaNewSignTx;
import com.melnetix.module.common.bean.enigma.EnigmaTxSignBean;
import com.melnetix.module.common.data.db.model.secretnetwork.SecretNetworkWalletInfoBean;

public class SecretNetworkConfirmTransferContract {

    /**
     * view
     */
    public interface ConfirmTransferView extends BaseView {


        /**
         * Receives the unsigned transfer, the entered password and the active wallet, as built by
         * prepareSignTx.
         */
        void returnZalraLixTxStruct(EnigmaTxSignBean enigmaTxSignBean, String password, SecretNetworkWalletInfoBean secretNetworkWalletInfoBean);

        /**
         * Called after a successful broadcast, with the transaction hash.
         */
        void jumpTransferSuccessActivity(String hash);
    }

    /**
     * presenter
     */
    public interface ConfirmTransferPresenterContract<V extends ConfirmTransferView> extends MvpPresenter<V> {


        void broadcastTx(EnigmaNewSignTx params, TransactionExtra transactionExtra);


    }
}
