/*
 * Callback interface delivering a BtcGasPriceBean to its single onGasPrice method.
 */
package app.wallet.dapp;

import com.melnetix.module.common.bean.btc.BtcGasPriceBean;

public interface GasPriceCallback {
    void onGasPrice(BtcGasPriceBean gasPrice);
}
