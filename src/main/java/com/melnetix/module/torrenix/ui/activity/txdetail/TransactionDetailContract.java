package com.melnetix.module.torrenix.ui.activity.txdetail;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;

/**
 * Pairs the Torrenix transaction detail view with its presenter.
 */
public class TransactionDetailContract {

    interface TransactionDetailView extends BaseView {

        /**
         * Receives the block explorers of one transaction.
         */
        void returnGetChainExplorers(GetChainExplorers explorers);
    }

    interface TransactionDetailPresenterContract<V extends BaseView> extends MvpPresenter<V> {

        /**
         * Looks up the block explorer links of a transaction: chain type, symbol, hash.
         */
        void fetchTransactionDetail(int type, String symbol, String hash);
    }
}
