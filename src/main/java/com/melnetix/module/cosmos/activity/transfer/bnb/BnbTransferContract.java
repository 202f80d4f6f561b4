/*
 * Declares the paired presenter and view interfaces for the BNB transfer screen: the presenter
 * starts the fee, address and balance requests, and the view receives each result through its
 * matching callback.
 */
package com.melnetix.module.cosmos.activity.transfer.bnb;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;

public class BnbTransferContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        /**
         * 加载费用数据
         */
        void loadFees();

        /**
         * 获取地址信息检测合法性
         */
        void getAddressInfo(String address, String coin);

        /**
         * 加载token余额
         */
        void loadTokensBalance(String address, String token);

    }

    /**
     * getAddressInfoSuccess may be called with null when the address lookup fails, so
     * implementations must handle that case.
     */
    public interface View2 extends BaseView {

        /**
         * 获取地址信息回调
         */
        void getAddressInfoSuccess(AddressInfo addressInfo);


        /**
         * 返回费用
         */
        void returnBnbFee(String Fee);

        /**
         * 返回balance
         *
         * @param tokenBalance 所选token的余额
         * @param mainBalance  BNB余额
         */
        void returnBnbTokensBalance(String tokenBalance, String mainBalance);

    }
}
