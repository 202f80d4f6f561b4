/*
 * Pairs the transfer screen's view callbacks with the presenter calls that drive them.
 * TransferPresenter is typed on its view, so an implementation attaches only TransferView or a
 * subtype. requestAddressInfo and saveRecentTransfer return nothing, so their results can reach
 * the screen only through view callbacks such as getAddressInfoSuccess. searchContacts, by
 * contrast, returns its matches directly.
 */
package com.melnetix.module.enu.activity.transfer;

import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class TransferContract {
    public interface TransferView extends BaseView {

        /**
         * get address info success
         */
        void getAddressInfoSuccess(AddressInfo addressInfo);

        /**
         * return current balance
         */
        void returnCurrentBalance(String balance);
    }

    public interface TransferPresenter<V extends TransferView> extends MvpPresenter<V>{

        /**
         * search contacts by name or address
         */
        List<ContactAddressBean> searchContacts(String filterText);

        /**
         * request address addressInfo
         */
        void requestAddressInfo(String input, TokenMarketBean tokenMarketBean);

        /**
         * save recent transfer
         */
        void saveRecentTransfer(String address, String accountName);
    }
}
