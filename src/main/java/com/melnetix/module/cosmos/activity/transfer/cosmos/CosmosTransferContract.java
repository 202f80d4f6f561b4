/*
 * Declares the contract between the Cosmos transfer screen and its data presenter. The presenter
 * takes requests for address info, saved contacts and token balances, and the view receives the
 * results through the two callbacks.
 */
package com.melnetix.module.cosmos.activity.transfer.cosmos;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.data.db.model.ContactAddressBean;

import java.util.List;

public class CosmosTransferContract {
    public interface CosmosTransferPresenterContract<V extends CosmosTransferView> extends
        MvpPresenter<V> {
        /**
         * Results arrive asynchronously through getAddressInfoSuccess, not as a return value.
         */
        void getAddressInfo(String token, String addess);

        /**
         * Unlike the other requests, this one returns its result directly.
         */
        List<ContactAddressBean> getContactAddresses(String name);

        /**
         * 获取代币余额
         * @param address
         * @param token
         */
        void getTokensBalance(String address, String token,int model);
    }

    public interface CosmosTransferView extends BaseView {
        void getAddressInfoSuccess(AddressInfo addressInfo);

        /**
         * Receives the requested token's balance and the ATOM balance together, as strings.
         */
        void returnCosmosTokensBalance(String tokenBalance, String atomBalance);
    }
}
