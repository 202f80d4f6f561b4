/*
 * Declares the view callbacks and presenter requests for the Fantom transfer screen, grouped as
 * nested interfaces of one holder class.
 */
package com.melnetix.module.fantom.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.math.BigInteger;
import java.util.List;

public class TransferContract {

    public interface TransferView extends BaseView {
        void returnEthEstimateGas(BigInteger gas);

        void checkPendingStatus(boolean isPending);

        void returnGasPrice(GasPriceOracle gasPriceOracle);

        void returnFantomGetTransactionCount(BigInteger txcount);

        void getAddressInfoSuccess(AddressInfo addressInfo);

        void returnAndTokenBalance(EthAndTokenBalance balance);
    }

    /**
     * The type parameter lets a presenter be bound to any view that implements TransferView.
     */
    public interface TransferPresenter<V extends TransferView> extends MvpPresenter<V> {

        void queryBalance(TokenMarketBean data);

        /**
         * The only member here that returns a value directly; every other presenter method returns
         * void.
         */
        List<ContactAddressBean> queryContactsByAddress(String to);

        void saveContact(String to, String name);

        void queryGasPrice(TokenMarketBean data);

        /**
         * Takes the whole transaction as one TransactionExtra rather than as separate fields.
         */
        void submitTransaction(TransactionExtra transactionExtra);

    }


}
