package com.melnetix.module.yas.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class YasTransferContract {

    /**
     * queryContacts returns its result directly. The other two return void, so their results can
     * only reach the caller through the view.
     */
    public interface Presenter<V extends YasTransferView> extends MvpPresenter<V> {
        List<ContactAddressBean> queryContacts(String key);

        void getAddressInfo(String key ,TokenMarketBean tokenMarket);

        void getCurrentBalance(String address,String tokenSymbol);
    }

    public interface YasTransferView extends BaseView {
        void getAddressInfoSuccess(AddressInfo addressInfo);
        /**
         * The balance arrives as a String, not as a number.
         */
        void returnCurrentBalance(String balance);
    }
}
