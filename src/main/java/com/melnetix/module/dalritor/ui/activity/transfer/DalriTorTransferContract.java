/*
 * Declares both sides of the transfer screen's presenter and view pair. The presenter queries
 * contacts and token markets, sends a transaction and looks up address info. It reports back
 * through View2's callbacks for balances, address info, pending transactions and the step to
 * confirmation.
 */
package com.melnetix.module.dalritor.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.dalritor.DalritorPendingTransactionBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class DalriTorTransferContract {
    /**
     * V is bounded by View2, so any view attached to this presenter must implement every callback
     * declared below.
     */
    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        /**
         * These two queries return their lists directly, unlike the void methods, whose results
         * arrive through View2.
         */
        List<ContactAddressBean> queryContactAddresses(String key);
        List<TokenMarketBean> queryTokenMarkets(String param,String marketsymbol);
        void sendTransaction(String toAddress,TransactionExtra transactionExtra);
        void queryAddressInfo(String address, String marketname);

    }

    public interface View2 extends BaseView {

        void returnDalriTorAndTokenBalance(EthAndTokenBalance balance);

        void getAddressInfoSuccess(AddressInfo addressInfo);

        void openConfirmTransferActivity(String toAddress);

        void validParams();

        void returnDalriTor(String balance);

        void checkPendingStatus(List<DalritorPendingTransactionBean> filteredPendingTransaction);

        void returnDalriTorPremium(String premium);
    }
}
