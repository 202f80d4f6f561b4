/*
 * Declares both sides of the transaction detail screen: the presenter takes a record to refresh,
 * and the view receives the refreshed record and the list of chain explorers through two
 * callbacks.
 */
package com.melnetix.module.trx.ui.activity.txdetail;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.trx.TrxTransactionRecord;

public class TrxTransactionDetailContract {

    interface Presenter<V extends BaseView> extends MvpPresenter<V> {
        void loadTransactionRecord(TrxTransactionRecord transactionRecord);
    }

    interface View2 extends BaseView{

        void returnUpdatedTransactionRecord(TrxTransactionRecord trxTransactionRecord);

        void returnGetChainExplorers(GetChainExplorers getChainExplorers);

    }
}
