/*
 * Declares the calls between a presenter that pages through EOS market trade records and the view
 * that receives one page together with the buy or sell mode it was requested for.
 */
package com.melnetix.module.eos.activity.resources;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.eos.market.EosMarketPair;

public class EosMarketContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadMarketPair(String type , String code, int page , boolean isbuy , String from , String to);

    }

    public interface View2 extends BaseView {

        /**
         * In EosMarketPresenter marketPairList is null when the load failed.
         */
        void returnEosMarketPair(EosMarketPair.DataBean marketPairList , boolean isBuyMode);
    }
}
