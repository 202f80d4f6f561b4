/*
 * Declares the contract between the transfer screen and its presenter. The presenter serves
 * contacts for a chain, records an address type and saves recent addresses, and the view receives
 * balance updates and the id of a submitted transaction.
 */
package com.melnetix.module.vapor.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.vapor.VaporUtxoAsset;
import com.melnetix.module.common.data.db.model.ContactAddressBean;

import java.math.BigDecimal;
import java.util.List;

public class TransferContract {
    public interface TransferPresenter<V extends TransferContract.TransferView> extends MvpPresenter<V> {
      List<ContactAddressBean> queryContacts(String chain);

      void updateAddressType(String chain, int type);

      void saveRecentAddress(String address);

    }

    public interface TransferView extends BaseView {

      void setCurrentBalance(BigDecimal amount, VaporUtxoAsset asset);
      void submitTraSuccess(String txId);

    }
}
