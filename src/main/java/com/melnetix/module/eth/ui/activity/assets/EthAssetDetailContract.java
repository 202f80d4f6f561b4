/*
 * Defines the contract between the asset detail screen and its presenter. The view receives a
 * single balance string, a list of token balances and transfer records with a message. The
 * presenter takes a token bean to send transactions, refresh balances, change a token's index,
 * load or fetch records and delete the token.
 */
package com.melnetix.module.eth.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.EthTransferRecord;
import com.melnetix.module.common.bean.TransactionInterface;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class EthAssetDetailContract {

    public interface View2 extends BaseView {

        void returnErc20Balance(String balance);

        void returnErc20TokenBalance(List<BalanceAndIndex> balances);

        void returnTransactionData(List<EthTransferRecord> transferRecords, String msg);
    }

    /**
     * V is bounded by View2, so any attached view must implement the three result callbacks.
     */
    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void sendTransaction(TransactionInterface transaction, int requestCode, TokenMarketBean tokenBean);

        void refreshBalance(TokenMarketBean tokenBean);

        void updateTokenIndex(TokenMarketBean tokenBean, int index);

        /**
         * The void methods can report back only through View2 callbacks, but the two record
         * methods return their list straight to the caller.
         */
        List<EthTransferRecord> loadTransactionRecords(TokenMarketBean eth, int from, int current);

        List<EthTransferRecord> getTransactionRecords(TokenMarketBean eth);

        void deleteToken(TokenMarketBean tokenMarketBean);
    }
}
