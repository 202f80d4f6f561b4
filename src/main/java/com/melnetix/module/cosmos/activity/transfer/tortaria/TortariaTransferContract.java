/*
 * Declares the transfer form's view and presenter. The presenter looks up an address, searches
 * contacts and fetches balances; the view receives the asynchronous answers through its two
 * callbacks.
 */
package com.melnetix.module.cosmos.activity.transfer.tortaria;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.data.db.model.ContactAddressBean;

import java.util.List;

public class TortariaTransferContract {
    public interface View2 extends BaseView {

        /**
         * Receives null when the lookup fails, which is what TortariaTransferPresenter passes on
         * error.
         */
        void getAddressInfoSuccess(AddressInfo addressInfo);

        /**
         * Both values are decimal strings already scaled down to token units, and "0" when the
         * asset is absent.
         */
        void returnTortariaTokensBalance(String balance, String pcxBalance);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void queryAddressInfo(String address, String symbol);

        /**
         * Returns null, not an empty list, when no node config exists.
         */
        List<ContactAddressBean> getContactAddresses(String key);

        void queryTortariaBalance(String address, String symbol, int decimal);
    }

}
