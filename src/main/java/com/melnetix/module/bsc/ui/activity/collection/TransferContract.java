/*
 * Declares the MVP pair for the NFT transfer screen: the view callbacks that receive address, gas,
 * balance, nonce, address-status and pending-check results, and the presenter calls that start
 * some of those lookups.
 */
package com.melnetix.module.bsc.ui.activity.collection;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;

import java.math.BigInteger;

public class TransferContract {

  public interface TransferView extends BaseView {
    void returnENSAddress(String address);

    void returnEstimateGas(BigInteger gas);

    void returnGasPrice(GasPriceOracle gasPrice);

    void returnBalance(String balance);

    void returnEthGetTransactionCount(BigInteger count);

    void openTransferSuccessActivity(TransactionExtra transactionExtra);

    /** 获取地址状态 */
    void getAddressInfoSuccess(AddressInfo addressInfo);

    /**
     * TransferPresenterImpl sends true when the address has transactions counted as pending that
     * are not yet in the latest block.
     */
    void checkPendingStatus(Boolean b);

  }

  public interface TransferPresenter<V extends TransferView> extends MvpPresenter<V> {

    void getBalance();

    void resolveEnsName(String ensName);

    void loadAddressInfo(String token, String address);

  }
}
