/*
 * Declares the view and presenter contract for the transfer result screen. The presenter loads
 * token balances, looks up stored ETH and token transaction records, saves order or log extras
 * under a transaction hash, and checks the protection contract. The view is given the current
 * block height so it can refresh the status it shows.
 */
package com.melnetix.module.main.ui.activity.transfer;

import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.eth.EthTransactionRecord;
import com.melnetix.module.common.data.db.model.eth.TokenTransactionRecord;

public class TransferContract {

    public interface TransferView extends BaseView {
        /**
         * 根据当前区块高度更新交易状态
         *
         * @param blokNumber 当前区块高度
         */
        void returnTransactionData(String blokNumber);
    }

    /**
     * V is bound to TransferView, so a presenter can call returnTransactionData on whichever view
     * is attached to it.
     */
    public interface TransferPresenter<V extends TransferView> extends MvpPresenter<V> {

        /**
         * 查询账户代币余额
         */
        void loadTokenBalance(String contractAddress, String token, int decimal);

        /**
         * query ethereum transaction Record.
         */
        EthTransactionRecord queryEthTransaction(String from, String to, String transHash);

        /**
         * query Token Transaction  Record.
         */
        TokenTransactionRecord queryTokenTransaction(String from, String to, String transHash,
                                                     String contractAddress);

        void saveCreateOrder(TransactionExtra.CreateOrder createOrder, String txhash);

        void saveTransLogs(TransactionExtra.TransLogs transLogs, String txhash);

        void checkProtectContract(TransactionExtra transactionExtra);
    }
}
