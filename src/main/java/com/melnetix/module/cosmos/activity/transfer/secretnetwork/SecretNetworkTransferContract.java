/*
 * Contract for the Secret Network transfer form. The view takes an address-info result and a token
 * balance given as currency and amount strings. The presenter searches contacts by key, queries a
 * token balance for an account, symbol and decimals, and looks up a destination address for a
 * symbol.
 */
package com.melnetix.module.cosmos.activity.transfer.secretnetwork;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.data.db.model.ContactAddressBean;

import java.util.List;

public class SecretNetworkTransferContract {

    /**
     * view
     */
    public interface TransferView extends BaseView {

        void getAddressInfoSuccess(AddressInfo accountinfo);

        void returnEnigmaTokensBalance(String currency, String amount);

    }

    /**
     * presenter
     */
    public interface TransferPresenterContract<V extends TransferView> extends MvpPresenter<V> {

        List<ContactAddressBean> queryContacts(String key);

        void queryEnigmaTokensBalance(String account, String symbol, int decimals);

        void queryAddressInfo(String toAddress, String symbol);
    }
}
