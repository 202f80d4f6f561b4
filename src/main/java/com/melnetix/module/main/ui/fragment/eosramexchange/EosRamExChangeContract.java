/*
 * Declares the MVP pair for the RAM exchange screen. The view interface receives results such as
 * chart lines, account data for the RAM price, the market pair, bancor pairs and messages. The
 * presenter interface holds the actions that produce those results and is typed on that view.
 */
package com.melnetix.module.main.ui.fragment.eosramexchange;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.bancor.GetBancorPairs;
import com.melnetix.module.common.bean.eos.market.EosMarketPair;
import com.melnetix.module.common.bean.eos.market.KLineEntity;
import com.melnetix.module.common.bean.position.drop.DropBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import java.util.List;

public class EosRamExChangeContract {
    public interface EosRamExChangeView extends BaseView{

        /**
         * 显示KLines
         * @param type
         * @param kLineEntity
         */
        void showKLines(int type, List<KLineEntity> kLineEntity);

        void returnRamPrice(GetAccountResponse getAccountResponse);

        void showMessage(String message);

        void returnEosMarketPair(EosMarketPair.DataBean dataBean);

        void showBancorPairs(GetBancorPairs getBancorPairs);

    }

    /**
     * V is bounded by EosRamExChangeView, so a presenter can only attach views that implement
     * every result callback above.
     */
    public interface  EosRamExChangePresenterContract<V extends EosRamExChangeView>extends MvpPresenter<V>{


        void loadRamPrice();

        /**
         * 设置loading
         * @param loading
         */
        void setLoading(boolean loading);

        void updateDropDown(List<DropBean> dataBeans);

        /**
         * 刷新账号资源
         */
        void refreshAccount();

        /**
         * Buy and sell take the same arguments and report back through a callback declared on
         * EosRamExchangePresenter, not through the view.
         */
        void loadBancorSell(String to, String pair, String s, EosRamExchangePresenter.TranscationCallback transExeCallback);

        void loadBancorBuy(String to, String pair, String s, EosRamExchangePresenter.TranscationCallback transExeCallback);

        void checkRamTrade(boolean state, String balance, String eospre, String ramPre);
    }

}
