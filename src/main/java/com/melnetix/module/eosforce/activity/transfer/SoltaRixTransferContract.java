/*
 * Declares the view and presenter contracts for the transfer screen: the presenter looks up
 * balances, address details and saved contacts, and returns asynchronous results through the view
 * callbacks. Presenter is bounded by View, so a presenter can attach only to a view that accepts
 * these callbacks.
 */
package com.melnetix.module.eosforce.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class SoltaRixTransferContract {
    public interface View extends BaseView {

        void returnSoltaRixAndTokenBalance(EthAndTokenBalance eosAndTokenBalance);

        void returnCurrentBalance(String balance);

        /**
         * The presenter in this package also calls this with null when the lookup fails.
         */
        void getAddressInfoSuccess(AddressInfo addressInfo);

    }

    public interface Presenter<V extends  View> extends MvpPresenter<V> {


        void queryBalance(String tokenName, TokenMarketBean tokenMarketBean);

        void getAddressInfo(String address,String walletChainID);

        List<ContactAddressBean> getContacts(String soltarix);

    }
}
