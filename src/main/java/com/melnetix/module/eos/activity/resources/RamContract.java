/*
 * Declares the calls between a RAM presenter and its view. The presenter loads the current price,
 * loads account RAM information and lists token markets, and the view receives a price string and
 * an account response.
 */
package com.melnetix.module.eos.activity.resources;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import java.util.List;

public class RamContract{


    public interface Presenter<V extends View2> extends MvpPresenter<V>{

        void loadCurrentRamPrice();

        void loadRamInfo();

        /**
         * Returns its result directly rather than through a view callback; EosRamPresenter2 may
         * return null here.
         */
        List<TokenMarketBean> getTokenMarkets();

    }


    public interface View2 extends BaseView{

        void returnCurrentRamPrice(String price);

        /**
         * In EosRamPresenter2 the response carries the RAM price and the EOS balance.
         */
        void returnRamPrice(GetAccountResponse response);
    }

}
