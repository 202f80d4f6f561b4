package com.melnetix.module.cosmos.activity.transfer.iris;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.data.db.model.ContactAddressBean;

import java.util.List;

public class IrisTransferContract {
    public interface View2 extends BaseView {

        void getAddressInfoSuccess(AddressInfo addressInfo);

        void returnIrisTokensBalance(String tokenBalance, String irisBalance);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void getAddressInfo(String address, String symbol);

        List<ContactAddressBean> getContactAddresses(String key);

        void getIrisTokensBalance(String address, String symbol, int decimals);
    }
}
