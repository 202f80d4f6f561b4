/*
 * Pairs the exchange record screen's presenter and view: the view requests a page with
 * loadTransactions and receives the parsed rows through returnDexAddressTransaction.
 */
package com.melnetix.module.main.ui.fragment.trx.trxexchangerecord;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.trx.TrxDexTransactionBean;

import java.util.List;

public class TrxExchangeRecordContract {


    interface ExchangeRecordPresenter<V extends ExchangeRecordView> extends MvpPresenter<V> {

        /**
         * refresh is handed back unchanged with the result, so the view knows whether to replace
         * its rows or append to them.
         */
        void loadTransactions(int offset, int pageSize, String address, boolean refresh);

    }

    interface ExchangeRecordView extends BaseView {

        void returnDexAddressTransaction(List<TrxDexTransactionBean> beans, boolean refresh);
    }

}
