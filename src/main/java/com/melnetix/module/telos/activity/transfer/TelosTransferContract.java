/*
 * Defines the contract between the Telos transfer screen and its presenter. The presenter filters
 * contacts and returns them directly, looks up address info for a chain, and fetches an account's
 * balance for a token. It reports the lookup and balance results back through the two View2
 * callbacks.
 */
package com.melnetix.module.telos.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class TelosTransferContract {

    public interface View2 extends BaseView {

        void getAddressInfoSuccess(AddressInfo addressInfo);

        void returnCurrentBalance(String balance);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        List<ContactAddressBean> getContactList(String filter);

        void getAddressInfo(String address, String chainCode);

        void getCurrentBalance(String account, TokenMarketBean currentTokenBean);
    }
}
