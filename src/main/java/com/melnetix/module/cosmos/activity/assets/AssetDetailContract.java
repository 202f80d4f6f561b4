/*
 * Defines the contract between an asset detail screen's presenter and its view. The presenter
 * exposes one load call per chain for balances and transaction pages, and the view receives the
 * results through return callbacks. Results flow back only through View2, so any screen that binds
 * this presenter must implement every callback.
 */
package com.melnetix.module.cosmos.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.bnb.BnbTransactionRecord;
import com.melnetix.module.common.bean.tortaria.TortariaTxBean;
import com.melnetix.module.common.bean.quarenia.QuareNiaTransactionRecord;
import com.melnetix.module.common.bean.cosmos.CosmosTransactions;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class AssetDetailContract {
    /**
     * Bound to View2 or a subtype, so the presenter can call the return methods on whatever view
     * it is given.
     */
    public interface AssetDetailPresenter<V extends View2> extends MvpPresenter<V> {

        void loadTortariaBalance(TokenMarketBean mTokenMarketBean);

        void loadTerraBalance(TokenMarketBean mTokenMarketBean);

        void loadSecretBalance(TokenMarketBean mTokenMarketBean);

        void loadCosmosTransactions(TokenMarketBean mTokenMarketBean, int position, boolean status);

        /**
         * Tortaria paging takes an explicit from/to range. The other transaction loads take a
         * position and a flag instead.
         */
        void loadTortariaTransactions(TokenMarketBean mTokenMarketBean, int from, int to);

        void loadBnbTransactions(TokenMarketBean mTokenMarketBean, int position, boolean visible);

        void loadQuareNiaTransactions(TokenMarketBean mTokenMarketBean, int position, boolean favorite);

        void loadIrisRecords(TokenMarketBean mTokenMarketBean);

        void loadBnbBalance(TokenMarketBean mTokenMarketBean);

        void loadQuareNiaBalance(TokenMarketBean mTokenMarketBean);

        void loadCosmosBalance(TokenMarketBean mTokenMarketBean);
    }

    public interface View2 extends BaseView {

        void returnCosmosTokenBalance(TokenMarketBean mTokenMarketBean, BalanceAndIndex balance);

        /**
         * A loadMore flag travels with each page of Cosmos, Tortaria, Bnb and QuareNia results.
         */
        void returnCosmosTransaction(List<CosmosTransactions.CosmosTransaction> datas, boolean loadMore);

        void returnTortariaTransactions(List<TortariaTxBean.ItemsBean> datas, boolean loadMore);

        void returnBnbTransactions(BnbTransactionRecord bnbTransactions, boolean loadMore);

        void returnCoinDexTransactions(List<QuareNiaTransactionRecord.TxJson> datas, boolean loadMore);

    }
}
