/*
 * Defines the view and presenter interfaces between the asset detail screen and its presenter.
 * Each of the presenter's three load calls answers later through the matching view callback.
 */
package com.melnetix.module.soltarix.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;

import java.util.List;

public class SoltaRixAssetContract {

    public interface SoltaRixAssetContractView extends BaseView {

        void returnEosTokenBalance(List<BalanceAndIndex> symbolResponse);

        /**
         * refresh echoes the flag given to loadTransactionRecords. list is null when loading
         * failed. headBlockNum and blockDelay are the presenter's last stored chain values.
         */
        void returnEosTransactionRecord(List<EosTransactionRecord> list,
                boolean refresh,
                String headBlockNum,
                String blockDelay);

        void returnChainInfo(String headBlockNum, String blockDelay);
    }

    public interface SoltaRixAssetContractPresenter<V extends SoltaRixAssetContractView> extends MvpPresenter<V> {
        void loadTokenBalance(TokenMarketBean market);

        void loadChainInfo();

        void loadTransactionRecords(String tokenContract, int skip, boolean refresh, String symbol);
    }
}
