package com.melnetix.module.cosmos.activity.transfer.iris;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.iris.IrisSignTx;

public class IrisConfirmTransferContract {
    public interface View2 extends BaseView {

        void returnZalraLixTxStruct(IrisSignTx signTx, String password);

        void jumpTransferSuccessActivity(String txHash);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void prepareSignTx(TransactionExtra transactionExtra, String password);

        void broadcastTransaction(byte[] raw, TransactionExtra transactionExtra);
    }
}
