/*
 * Pairs each presenter request with the view callback that delivers its result: loading
 * transactions answers through returnTransactionData, the TRC20 balance query through
 * returnTrc20Token, and the account lookup through returnTrxAccountInfo.
 */
package com.melnetix.module.trx.ui.activity.assetdetail;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.trx.TrxAccountInfoBean;
import com.melnetix.module.common.bean.trx.TrxTransactionRecord;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class TrxAssetDetailContract {
    interface Presenter<V extends BaseView> extends MvpPresenter<V>{

        /**
         * The presenter passes the int through as the request limit and the hash as the starting
         * transaction hash.
         */
        void loadTransactions(TokenMarketBean tokenMarketBean,int page,String hash,boolean isRefresh);

        void queryTrc20Balance(TokenMarketBean bean);

        void loadAccountInfo();

        void initGrpc();
    }

    interface View2 extends BaseView{
        void returnTransactionData(List<TrxTransactionRecord> response,boolean isRefresh);

        void returnTrc20Token(String balance, TokenMarketBean bean);

        void returnTrxAccountInfo(TrxAccountInfoBean account);
    }
}
