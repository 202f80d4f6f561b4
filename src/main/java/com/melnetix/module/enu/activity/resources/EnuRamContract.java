/*
 * Declares the RAM screen's two view callbacks and the presenter calls that feed them:
 * fetchCurrentRamPrice answers through returnCurrentRamPrice with a price string, and
 * fetchRamPrice answers through returnRamPrice with a merged account response.
 */
package com.melnetix.module.enu.activity.resources;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import java.util.List;

public class EnuRamContract {

    public interface View2 extends BaseView {
        void returnCurrentRamPrice(String s);
        void returnRamPrice(GetAccountResponse getAccountResponse);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * get market list
         * @return token market list
         */
        List<TokenMarketBean> getTokenMarkets();

        void fetchCurrentRamPrice();

        void fetchRamPrice();
    }
}
