/*
 * Groups the two interfaces of the transfer screen. The view receives balances, address info and
 * shard routes. The presenter contract, bound to that view type, starts those lookups and reads
 * saved contacts.
 */
package com.melnetix.module.harmony.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.harmony.ShardingStructure;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class HarmonyTransferContract {


    public interface HarmonyTransferView extends BaseView {

        void returnHarmony(String harmony);

        void returnHarmonyAndTokenBalance(EthAndTokenBalance balance);

        /**
         * The presenter passes null here when the lookup fails, so implementations must accept it.
         */
        void getAddressInfoSuccess(AddressInfo addressInfo);

        void getToShardingStructure(List<ShardingStructure.RPCRoutes> rpcRoutes);
    }

    public interface TransferPresenterContract<V extends HarmonyTransferView> extends MvpPresenter<V> {

        /**
         * The second argument is the RPC endpoint that the presenter's balance query is sent to.
         */
        void queryHarmonyBalance(TokenMarketBean token, String hmy);

        void queryBalance(TokenMarketBean token);

        List<ContactAddressBean> getContactAddresses(String keyType);

        void getAddressInfo(String address, String chain);

        void loadShardingStructure();
    }
}
