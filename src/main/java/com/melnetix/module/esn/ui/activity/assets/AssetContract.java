/*
 * Pairs the view and presenter roles for an asset detail screen: the presenter fetches data for a
 * token and reports it back through the view's two callbacks.
 */
package com.melnetix.module.esn.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class AssetContract {

    public interface AssetContractView extends BaseView {
        /**
         * In EsnAssetPresenter, latestBlock is the chain height read before the records were
         * fetched, passed as a decimal string.
         */
        void returnTransactionData(List<TransactionRecord> data, String latestBlock);

        void returnErc20TokenBalance(List<BalanceAndIndex> data);

    }

    public interface AssetContractPresenter<V extends AssetContractView> extends MvpPresenter<V> {
        void getTransactionData(TokenMarketBean tokenMarket, int page);

        void getErc20TokenBalance(TokenMarketBean tokenMarket);

    }
}
