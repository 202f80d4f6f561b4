/*
 * Pairs the view and presenter interfaces for the transfer screen. The presenter is attached to a
 * View2 through MvpPresenter and takes requests about a token, contacts and a transaction. It
 * reports results back through View2 callbacks: address info, balances, gas estimate and price,
 * transaction count and pending status.
 */
package com.melnetix.module.daldalin.ui.activity.transfer;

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

public class DaldalinTransferContract {

    public interface View2 extends BaseView {

        void getAddressInfoSuccess(AddressInfo addressInfo);

        void returnAndTokenBalance(EthAndTokenBalance ethAndTokenBalance);

        void returnEthEstimateGas(BigInteger response);

        void returnGasPrice(GasPriceOracle response);

        void returnOkexGetTransactionCount(BigInteger response);

        void checkPendingStatus(boolean isExist);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void refreshTokenInfo(TokenMarketBean bean);

        void loadTokenBalance(TokenMarketBean bean);

        void addContact(String name, String address);

        /**
         * Unlike the other presenter methods, this one returns its result to the caller instead of
         * through a view callback.
         */
        List<ContactAddressBean> searchContacts(String key);

        void recordTransaction(TransactionExtra transExtra);
    }
}
