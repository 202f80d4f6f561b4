/*
 * Declares the presenter and view pair for the EVM transfer form. The presenter's load, estimate
 * and save methods return nothing. View2 declares callbacks that take a token balance, a gas-price
 * result, a transaction count, a gas estimate, a pending flag and address info. findContacts is
 * the only presenter method that hands back a value directly.
 */
package com.melnetix.module.evm.ui.activity.transfer;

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

public class EvmTransferContract {
    /**
     * Bounding V by View2 means any view attached to this presenter accepts all of the View2
     * callbacks below.
     */
    public interface Presenter<V extends View2> extends MvpPresenter<V>{
        void loadTokenBalance(TokenMarketBean tokenBean);
        void loadGasPrice(TokenMarketBean token, int gasSpeedIndex);
        void estimateGas(TransactionExtra tex);
        /**
         * Returns the matching contacts as a list taken from the given input string.
         */
        List<ContactAddressBean> findContacts(String input);
        void saveRecentTransfer(String to, String symbol);
    }

    /**
     * Extends BaseView, so an implementing screen must also meet the shared base view contract.
     */
    public interface View2 extends BaseView {
        void returnAndTokenBalance(EthAndTokenBalance balance);
        void returnGasPrice(GasPriceOracle result);
        void returnEvmGetTransactionCount(BigInteger result);
        void returnEthEstimateGas(BigInteger gas);
        void checkPendingStatus(boolean isPending);
        void getAddressInfoSuccess(AddressInfo addressInfo);
    }
}
