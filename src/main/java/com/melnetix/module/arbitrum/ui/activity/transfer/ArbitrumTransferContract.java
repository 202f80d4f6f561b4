/*
 * Declares the view and presenter interfaces for the Arbitrum transfer screen. The presenter takes
 * requests such as loading a token balance, saving a recent address and submitting a transaction,
 * and reports results back through the TransferView callbacks. Presenter is bounded to
 * TransferView, so any view it is attached to must implement all six callbacks.
 */
package com.melnetix.module.arbitrum.ui.activity.transfer;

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

public class ArbitrumTransferContract {

    public interface TransferView extends BaseView {

        void getAddressInfoSuccess(AddressInfo addressInfo);

        void returnAndTokenBalance(EthAndTokenBalance ethAndTokenBalance);

        void checkPendingStatus(boolean isPending);

        void returnGasPrice(GasPriceOracle gasPrice);

        void returnEthEstimateGas(BigInteger bigInteger);

        void returnArbitrumGetTransactionCount(BigInteger bigInteger);
    }

    /**
     * Generic in V, so the presenter can be attached through MvpPresenter to any subtype of
     * TransferView.
     */
    public interface Presenter<V extends TransferView> extends MvpPresenter<V> {


        void loadTokenBalance(TokenMarketBean marketBean);

        void refreshTokenInfo(TokenMarketBean marketBean);

        void saveRecentAddress(String address, String salt);

        void submitTransaction(TransactionExtra transactionExtra);

        /**
         * Returns its result directly rather than through a view callback, unlike the other
         * presenter methods declared here.
         */
        List<ContactAddressBean> queryContacts(String s);

    }
}
