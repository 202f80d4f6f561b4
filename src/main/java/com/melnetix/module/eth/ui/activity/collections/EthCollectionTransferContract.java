/*
 * Declares the transfer screen's roles. The presenter fetches the balance, recipient info and ENS
 * resolution. The view takes back the balance, address info, nonce, gas estimate, gas price,
 * resolved ENS address and pending status, plus the signal to open the success screen.
 */
package com.melnetix.module.eth.ui.activity.collections;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;

import java.math.BigInteger;

public class EthCollectionTransferContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void getEthBalance();

        void getAddressInfo(String targetAddress, String contractAddress);

        void resolveEnsAddress(String ensName);
    }


    /**
     * returnEth receives a plain decimal ether string, or null when the presenter's balance query
     * fails.
     */
    public interface View2 extends BaseView {
        void returnEth(String balance);

        void getAddressInfoSuccess(AddressInfo addressInfo);

        void returnEthGetTransactionCount(BigInteger transactionCount);

        void openTransferSuccessActivity(TransactionExtra extra);

        void returnEthEstimateGas(BigInteger estimateGas);

        void returnEthGasPrice(GasPriceOracle gasPriceOracle);

        void returnENSAddress(String ensAddress);

        void checkPendingStatus(Boolean hasPending);
    }
}
