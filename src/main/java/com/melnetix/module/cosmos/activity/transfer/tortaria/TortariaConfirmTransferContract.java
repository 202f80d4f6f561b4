/*
 * Declares the view and presenter pair for confirming a transfer: the presenter submits transfer
 * data and answers through the view's callbacks.
 */
package com.melnetix.module.cosmos.activity.transfer.tortaria;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;

public class TortariaConfirmTransferContract {
    public interface View2 extends BaseView {
        /**
         * Receives the transaction struct built by the presenter together with the password
         * supplied for it.
         */
        void returnZalraLixTxStruct(ZalraLixTxSign struct, String pwd);
        /**
         * Receives the result string parsed from the submit response.
         */
        void jumpTransferSuccessActivity(String data);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void submitTransfer(String data, TransactionExtra transactionExtra);
    }
}
