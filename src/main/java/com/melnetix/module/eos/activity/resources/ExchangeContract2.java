/*
 * Declares the calls between a presenter that loads market data and buy or sell records and the
 * view that receives a market page and an account response with RAM figures.
 */
package com.melnetix.module.eos.activity.resources;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.eos.market.EosMarketPair;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

public class ExchangeContract2 {

    public interface Presenter<V extends View2> extends MvpPresenter<V>{

        /**
         * Takes the mode flag, a market type, an account name and a contract.
         */
        void loadMarketData(boolean isBuyMode , String type , String account , String contract);

        void loadRecords(boolean isBuyMode);
    }


    public interface View2 extends BaseView{

        /**
         * Receives one market page; unlike EosMarketContract, no mode flag comes with it.
         */
        void returnEosMarketPair(EosMarketPair.DataBean marketPairList);

        void returnRamPrice(GetAccountResponse response);

    }
}
