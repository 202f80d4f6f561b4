/*
 * Pairs a view callback interface with a presenter interface for the transfer screen. Presenter
 * methods such as queryBalance, estimateGas and queryGasPrice return nothing and take a token or a
 * transaction. Their results are meant to come back through the return and success methods of
 * TransferView. queryContacts is the exception and returns its matches directly.
 */
package com.melnetix.module.heco.ui.activity.transfer;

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

        void getAddressInfoSuccess(AddressInfo addressInfo);

        void returnAndTokenBalance(EthAndTokenBalance ethAndTokenBalance);

        void checkPendingStatus(boolean status);

        void returnHecoGetTransactionCount(BigInteger transactionCount);

        void returnGasPrice(GasPriceOracle gasPrice);
    }

    /**
     * Presenter is typed by the view it attaches to, so an implementation can only attach a
     * TransferView or a subtype of it.
     */
    public interface Presenter<View extends TransferContract.TransferView> extends MvpPresenter<View> {
        void queryBalance(TokenMarketBean tokenMarketBean);

        /**
         * Returns the stored contacts for the typed address in the call itself, instead of through
         * a view callback.
         */
        List<ContactAddressBean> queryContacts(String inputAddress);

        void estimateGas(TransactionExtra transactionExtra);

        void queryGasPrice(TokenMarketBean tokenMarketBean);

        void saveAddress(String addressName, String address);
    }
}
