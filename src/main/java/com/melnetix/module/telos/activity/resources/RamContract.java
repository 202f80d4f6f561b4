/*
 * Pairs the RAM screen's view with a presenter that loads both values and lists market tokens. The
 * view receives the account together with the RAM price, and also the current price on its own.
 */
package com.melnetix.module.telos.activity.resources;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import java.util.List;

public class RamContract {

    public interface View2 extends BaseView {

        void returnRamPrice(GetAccountResponse getAccountResponse);

        void returnCurrentRamPrice(String price);

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        List<TokenMarketBean> getMarketTokens();

        void loadCurrentRamPrice();

        void loadRamAccount();
    }

}
