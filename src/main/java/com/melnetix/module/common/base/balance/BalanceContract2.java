/*
 * Defines the contract between a balance or transfer screen and its presenter. BalanceView
 * receives each result: a balance string, a gas price set, a native-plus-token balance pair, a gas
 * limit estimate and address info. BtcTransferContract lists the requests that produce those
 * results, plus a contact search and an interpolation helper. The presenter interface is generic
 * over the view type, so one presenter implementation can drive any BalanceView subtype.
 */
package com.melnetix.module.common.base.balance;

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

import org.web3j.protocol.Web3j;

public class BalanceContract2 {
    /**
     * Results are pushed here asynchronously, and only while the view is attached to its
     * presenter.
     */
    public interface BalanceView extends BaseView {

        void returnBalance(String balance);

        void returnGasPrice(GasPriceOracle bean);

        /**
         * Also receives null when a balance request fails, just before the presenter calls
         * onError.
         */
        void returnAndTokenBalance(EthAndTokenBalance bean);
        void returnEthEstimateGas(BigInteger gasLimit);

        /**
         * Receives null on failure, so implementations must accept a null AddressInfo.
         */
        void getAddressInfoSuccess(AddressInfo addressInfo);

    }

    public interface BtcTransferContract<V extends BalanceView> extends MvpPresenter<V> {
        void getAddressInfo(String address, String blockChain);
        void getEthBalance(TokenMarketBean bean, Web3j web3j);
        void getGasPriceOracle(TokenMarketBean bean, Web3j web3j);
        void getGasPrice(Web3j web3j);

        void estimateGas(TransactionExtra extra, Web3j web3j);

        void getEthAndTokenBalance(TokenMarketBean tokenMarketBean, int decimal, Web3j web3j);
        List<ContactAddressBean> findContacts(String keyword);

        /**
         * Maps cur onto a piecewise linear curve through five weights placed at cur = 0, 25, 50,
         * 75 and 100.
         */
        double interpolate(float weight0, float weight1, float weight2, float weight3, float weight4, double cur);
    }
}
