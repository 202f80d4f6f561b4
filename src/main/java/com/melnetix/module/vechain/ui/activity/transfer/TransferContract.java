/*
 * Defines how the transfer screen and its presenter fit together. The view receives address lookup
 * and balance results through callbacks. The presenter starts lookups, balance loads and contact
 * searches.
 */
package com.melnetix.module.vechain.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class TransferContract {

    public interface View2 extends BaseView {

        /**
         * The presenter also calls this with null when the lookup fails, so implementations must
         * accept a null argument.
         */
        void getAddressInfoSuccess(AddressInfo addressInfo);

        void returnVeChainAndTokenBalance(EthAndTokenBalance balance);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void queryAddressInfo(String type, String contractAddress);

        List<ContactAddressBean> getContacts(String address);

        void fetchVeChainAndTokenBalance(TokenMarketBean tokenMarketBean);

        void refreshVeChainAndTokenBalance(final TokenMarketBean tokenMarketBean);
    }
}
