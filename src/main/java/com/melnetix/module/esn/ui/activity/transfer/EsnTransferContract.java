/*
 * Pairs the transfer screen's view callbacks with the presenter calls that feed them. The
 * presenter side starts ENS resolution, balance and address-info requests and answers token-market
 * and contact lookups directly. The view side receives each asynchronous result, often null on
 * failure.
 */
package com.melnetix.module.esn.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.math.BigInteger;
import java.util.List;

public class EsnTransferContract {

    public interface View2 extends BaseView {
        /**
         * EsnTransferPresenter passes null here when the name is rejected or resolution fails, and
         * passes nothing when the resolved string is empty.
         */
        void returnENSAddress(String address);

        void returnEth(String eth);
        void returnEthAndTokenBalance(EthAndTokenBalance ethAndTokenBalance);
        void getAddressInfoSuccess(AddressInfo addressInfo);

        /**
         * This callback and returnContractGasLimit are fed by getEthGasPrice and
         * estimateContractGas, which EsnTransferPresenter declares as public methods outside the
         * Presenter interface.
         */
        void returnEthGasPrice(GasPriceOracle gasPriceOracle);

        void returnContractGasLimit(BigInteger bigInteger);
    }

    public interface Presenter<V extends EsnTransferContract.View2> extends MvpPresenter<V> {

        void resolveEnsAddress(String ens);
        void getEthBalance();
        void getEthAndTokenBalance(TokenMarketBean tokenMarketBean);
        TokenMarketBean getTokenMarket(String contract);
        List<ContactAddressBean> queryContactAddresses(String address);

        void getAddressInfo(String chain, String address);
    }

}
