/*
 * Pairs a RAM presenter with a view. The presenter loads token markets, the RAM price and the
 * account. The view receives either the price alone or the account with price and balance filled
 * in.
 */
package com.melnetix.module.bos.activity.resources;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import java.util.List;

public class RamContract {
    public interface Presenter<V extends View2>
            extends MvpPresenter<V> {

        /**
         * RamPresenter returns null here when no matching account is found.
         */
        List<TokenMarketBean> getTokenMarkets();

        void loadRamPrice();

        void loadRamAndAccount();
    }

    public interface View2 extends BaseView{
        /**
         * 获得账户信息
         */
        void returnRamPrice(GetAccountResponse result);
        /**
         * 获得当前Ram价格
         */
        void returnCurrentRamPrice(String price);
    }
}
