/*
 * Declares the view and presenter contract for the EOS transfer screen. The presenter looks up
 * address info for an address and host, searches saved contacts by a key, and queries a token
 * balance. The view receives the lookup and balance results later, through getAddressInfoSuccess
 * and returnCurrentBalance.
 */
package com.melnetix.module.eos.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class EosTransferContract {
    public interface View2 extends BaseView {
        void getAddressInfoSuccess(AddressInfo addressInfo);
        void returnCurrentBalance(String balance);
    }

    public interface Presenter<V extends EosTransferContract.View2> extends MvpPresenter<V> {
        void getAddressInfo(String addres, String host);
        List<ContactAddressBean> getContactAddresses(String key);
        void queryCurrentBalance(String userAccount, TokenMarketBean tokenMarketBean);
    }
}
