/*
 * Defines the view and presenter interfaces that the exchange screen and its presenter share. The
 * presenter exposes the load and exchange calls, and the view receives each result through a
 * matching show or callback method.
 */
package com.melnetix.module.main.ui.fragment.trx.trxexchange;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.trx.TrxAccountInfoBean;
import com.melnetix.module.common.bean.trx.TrxDexTokenBean;
import com.melnetix.module.common.bean.trx.TrxDexTransactionBean;
import com.melnetix.module.common.bean.trx.TrxSupportDexTokenBean;

import java.util.List;

public class TrxExchangeContract {

    /**
     * Each method takes the parsed result of one presenter call; onExchangeSuccess gets the
     * address, the transaction hash and the token id of a completed exchange.
     */
    interface View2 extends BaseView {
        void showSupportTokens(List<TrxSupportDexTokenBean> response);

        void showTransactionRecords(List<TrxDexTransactionBean> response);

        void  showAccountTransactions(List<TrxDexTransactionBean> response);

        void  showDexTokens(List<TrxDexTokenBean> response);

        void returnTrxAccountInfo(TrxAccountInfoBean bean);

        void onExchangeSuccess(String firstAddress, String txHash, String tokenId);


    }

    interface Presenter<V extends TrxExchangeContract.View2> extends MvpPresenter<V> {
        void loadSupportTokens();

        void loadTransactions(int type, int offset, int limit);
        void loadAccountTransactions(int type, int offset, String address);
        /**
         * Takes the supported-token list so the presenter can filter the loaded pairs against it.
         */
        void loadDexTokens(List<TrxSupportDexTokenBean> response);

        void exchange(int type, String password, String firstNum, String secondNum ,String firstAddress, TrxDexTokenBean data);

    }
}
