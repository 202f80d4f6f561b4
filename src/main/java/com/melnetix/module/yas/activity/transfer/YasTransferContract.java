/*
 * Declares the two sides of the transfer screen's contract. The Presenter is bound to a View2 and
 * offers contact lookup by key, address-info lookup with a token symbol, and a balance query for
 * an address and token. The View2 side receives the address info and the balance, which comes as a
 * string.
 */
package com.melnetix.module.yas.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class YasTransferContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        List<ContactAddressBean> queryContacts(String key);

        void getAddressInfo(String key ,String tokenSymbol);

        void getCurrentBalance(String address,TokenMarketBean tokenMarket);
    }

    public interface View2 extends BaseView {
        void getAddressInfoSuccess(AddressInfo addressInfo);
        void returnCurrentBalance(String balance);
    }
}
