/*
 * MVP contract for the BTC transfer screen. The presenter side offers three load requests. The
 * view side gets their results through matching callbacks: the balance, the address info, and the
 * fee rate together with the unspent output values.
 */
package com.melnetix.module.btc.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.btc.BtcBalanceBean;
import com.melnetix.module.common.bean.btc.BtcGasPriceBean;

import java.util.List;

public class BtcTransferContract {
    interface View2 extends BaseView {
        /**
         * 返回BTC资产
         *
         * @param balanceBean BTC资产
         */
        void returnBtcAsset(BtcBalanceBean balanceBean);

        /**
         * May receive null when the address lookup fails, so implementations must handle a null
         * argument.
         */
        void getAddressInfoSuccess(AddressInfo addressInfo);

        /**
         * 返回BTC GasPrice
         *
         * @param gasPriceBean btcGasPriceBean
         */
        void returnGasPrice(BtcGasPriceBean gasPriceBean, List<Long> unspentOutputSizeList);
    }

    interface Presenter<V extends View2> extends MvpPresenter<V> {
        /**
         * 获取BTC资产
         */
        void loadBtcAsset();

        void getAddressInfo(String address, String contractAddress);

        /**
         * 获取BTC Gas Price
         */
        void loadGasPrice();
    }
}
