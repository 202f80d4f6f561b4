/*
 * Declares the presenter and view interfaces for the transfer form. The presenter looks up
 * contacts by a query string, fetches address info for an address and type, and records a transfer
 * between two addresses with an int type. The view receives a QuareNia account balance and
 * address-info results.
 */
package com.melnetix.module.cosmos.activity.transfer.quarenia;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.quarenia.QuareNiaAccount;
import com.melnetix.module.common.data.db.model.ContactAddressBean;

import java.util.List;

public class QuareNiaTransferContract {
    public interface TransferPresenter<V extends TransferView> extends MvpPresenter<V> {

        List<ContactAddressBean> queryContacts(String s);

        void getAddressInfo(String s, String type);

        /**
         * Takes the same kind of arguments that the confirm presenter passes to addTransferRecord:
         * from, to and a numeric type.
         */
        void recordTransfer(String fromAddress, String destAddress, int type);
    }

    public interface TransferView extends BaseView  {
        void returnCosmosTokensBalance(QuareNiaAccount account);
        void getAddressInfoSuccess(AddressInfo addressInfo);
    }
}
