/*
 * Defines the view–presenter contract for the transfer screen. The presenter loads the native
 * balance, the native-plus-token balance, account info for an address and matching contacts. The
 * view receives each result through its matching callback.
 */
package com.melnetix.module.rsk.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class RskTransferContract {

    public interface View2 extends BaseView {

        void returnRsk(String rskBalance);

        void returnRskAndTokenBalance(EthAndTokenBalance erc20AndTokenBalance);

        //获取账户数据信息
        void getAddressInfoSuccess(AddressInfo addressInfo);

        /**
         * Receives an address resolved from a name; the presenter passes null here when resolution
         * fails.
         */
        void returnRNSAddress(String rnsAddress);

    }


    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * The shown implementation returns null, not an empty list, when no node configuration is
         * available.
         */
        List<ContactAddressBean> getContacts(String address);

        void loadRskBalance(TokenMarketBean tokenMarketBean);

        void loadRskAndTokenBalance(TokenMarketBean tokenMarketBean);

        void getAddressInfo(String address, String contactName);
    }
}
