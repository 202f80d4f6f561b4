/*
 * Defines the two sides of the transfer screen's presenter and view. The presenter side has the
 * methods the screen calls to look up contacts, load balances and gas prices, and send a
 * transaction, and the view side has the callbacks through which those results come back.
 */
package com.melnetix.module.movr.ui.activity.transfer;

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

    /**
     * Bound to View2, so any view it attaches to must handle all six result callbacks.
     */
    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * Returns its contact list directly for the given query text, unlike the load methods,
         * which return nothing.
         */
        List<ContactAddressBean> getContacts(String queryText);
        void transferTo(String walletAddress,String value);
        void loadTokenBalance(TokenMarketBean tokenMarketBean);
        void loadGasPrice(TokenMarketBean tokenMarketBean);
        void sendTransaction(TransactionExtra transaction);
    }

    public interface View2 extends BaseView {
        void getAddressInfoSuccess(AddressInfo addressInfo);
        void returnAndTokenBalance(EthAndTokenBalance ethAndTokenBalance);
        void returnMovrGetTransactionCount(BigInteger gasLimit);
        void returnEthEstimateGas(BigInteger balance);
        void returnGasPrice(GasPriceOracle gasPrice);
        void checkPendingStatus(boolean isEmpty);
    }
}
