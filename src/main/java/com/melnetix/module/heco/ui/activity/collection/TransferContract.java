/*
 * Declares the view callbacks and presenter calls of the NFT transfer screen.
 * CollectionTransferPresenter implements Presenter and also exposes further public operations
 * outside this interface, such as estimateGas and sendTransaction, whose results come back through
 * the TransferView methods declared here.
 */
package com.melnetix.module.heco.ui.activity.collection;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;

import java.math.BigInteger;

public class TransferContract {

    public interface TransferView extends BaseView {

        void checkPendingStatus(Boolean isPending);

        void returnEstimateGas(BigInteger gas);

        /**
         * Receives null when the balance request fails; otherwise it receives a plain decimal
         * string in ether.
         */
        void returnBalance(String balance);

        void returnGasPrice(GasPriceOracle gasPrice);

        void returnENSAddress(String ensAddress);

        void returnEthGetTransactionCount(BigInteger transactionCount);

        /**
         * Receives null after a failed lookup.
         */
        void getAddressInfoSuccess(AddressInfo addressInfo);

        void openTransferSuccessActivity(TransactionExtra extra);
    }

    public interface Presenter<V extends TransferView> extends MvpPresenter<V> {

        /**
         * get account balance
         */
        void getBalance();

        /**
         * resolve valid address from ens.
         */
        void resolveEnsAddress(String ensName);

        /**
         * get address info
         */
        void getAddressInfo(String contractAddress, String symbol);

    }

}
