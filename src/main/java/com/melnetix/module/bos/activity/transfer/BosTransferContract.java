/*
 * Declares the MVP contract for the BOS transfer screen. The presenter looks up address info,
 * balances and contacts, and the view receives address info and balance back through callbacks,
 * while queryContacts returns its list directly.
 */
package com.melnetix.module.bos.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class BosTransferContract {


    public interface Presenter<V extends BosTransferContract.View2> extends MvpPresenter<V> {

        void queryAddressInfo(String blockChain, String address);

        void queryCurrentBalance(String account, TokenMarketBean tokenMarket);

        List<ContactAddressBean> queryContacts(String content);
    }


    public interface View2 extends BaseView {

        void getAddressInfoSuccess(AddressInfo result);

        void returnCurrentBalance(String balance);
    }
}
