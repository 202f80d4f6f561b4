/*
 * Declares the view and presenter interfaces of the transfer screen. The presenter fetches
 * balances, gas prices and contacts and sends transactions, and results come back through the
 * view's callbacks, which receive balances, gas data, transaction counts, address info and pending
 * status.
 */
package com.melnetix.module.polygon.ui.activity.transfer;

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

public class PolygonTransferContract {
    public interface PolygonTransferView extends BaseView {
        //返回eth和token余额
        void returnAndTokenBalance(EthAndTokenBalance ethBalance);

        //返回gas
        void returnGasPrice(GasPriceOracle gasPrice);

        /**
         * Receives the gas estimate as a BigInteger, so large values keep full precision.
         */
        void returnEthEstimateGas(BigInteger gas);

        /**
         * Receives a transaction count, also as a BigInteger for the same reason.
         */
        void returnPolygonGetTransactionCount(BigInteger count);

        void getAddressInfoSuccess(AddressInfo addressInfo);

        void checkPendingStatus(boolean status);

    }

    public interface PolygonTransferPresenter<V extends PolygonTransferView> extends MvpPresenter<V> {
        //获取余额
        void fetchBalance(TokenMarketBean token);

        //获取gas
        void fetchGasPrice(TokenMarketBean token);

        void saveContact(String contactName, String contactAddress);

        /**
         * Unlike the other presenter methods, this returns its result directly instead of through
         * a view callback.
         */
        List<ContactAddressBean> findContacts(String keyword);


        void sendTransaction(TransactionExtra mTransactionExtra);
    }
}
