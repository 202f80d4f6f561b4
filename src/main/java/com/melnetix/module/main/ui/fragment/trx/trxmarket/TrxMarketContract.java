/*
 * Declares the view and presenter contract for the market screen: the activity asks through
 * TrxMarketMvpPresenter and gets its results back through the three return methods of
 * TrxMarketView.
 */
package com.melnetix.module.main.ui.fragment.trx.trxmarket;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.TokenMarket;
import com.melnetix.module.common.bean.eos.market.KLineEntity;
import com.melnetix.module.common.bean.trx.TrxDexTransactionBean;

import java.util.List;

public class TrxMarketContract {

    interface TrxMarketView extends BaseView {
        void returnDexAllTransaction(List<TrxDexTransactionBean> dexRecordList, boolean refresh);//获取历史交易

        void returnKLineList(List<KLineEntity> klineList);

        void returnTokenPrice(TokenMarket trxTokenMarket);
    }

    interface TrxMarketMvpPresenter<V extends TrxMarketView> extends MvpPresenter<V> {

        /**
         * The activity passes 20 as max_page_key and its offset in steps of 20; refresh true marks
         * a request for the first page.
         */
        void getTransactions(int offset, int max_page_key, int exchange_id, boolean refresh);

        void getKLineList(int exchange_id, String stepTime, boolean cleanData, int rangeTime);

        void getTokenPrice(String second_token_id);
    }
}
