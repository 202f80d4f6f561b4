/*
 * Declares what the transfer screen's presenter can be asked for (balances, address info, token
 * market, contacts and ENS resolution) and the view callbacks that carry results back, including
 * gas limit and gas price. The query methods answer later through View2, while getTokenMarket and
 * getContactAddressList return directly.
 */
package com.melnetix.module.nas.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.nas.NasAndNrc20TokenBalance;
import com.melnetix.module.common.bean.nas.NasGasLimit;
import com.melnetix.module.common.bean.nas.NasGasPrice;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.math.BigInteger;
import java.util.List;

public class NasTransferContract2 {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void getNasBalance();

        /**
         * The implementation names the second parameter chain and passes it on for the address
         * lookup.
         */
        void getAddressInfo(String address, String hash);

        void getNrc20TokenBalance(TokenMarketBean tokenMarketBean);

        void resolveEnsAddress(String ensName);

        TokenMarketBean getTokenMarket(String chain_id);

        /**
         * 获取联系人数据
         */
        List<ContactAddressBean> getContactAddressList(String netId);

    }

    public interface View2 extends BaseView {

        /**
         * Called with null when the balance request fails.
         */
        void returnNasBalance(String balance);

        void getAddressInfoSuccess(AddressInfo addressInfo);

        /**
         * Carries both the coin balance and the token balance, already converted to decimal
         * strings.
         */
        void returnNrc20TokenBalance(NasAndNrc20TokenBalance balance);

        void returnNasGasLimit(NasGasLimit balance);

        void returnContractGasLimit(BigInteger balance);

        void returnENSAddress(String address);

        void returnNasGasPrice(NasGasPrice nasGasPrice);
    }

}
