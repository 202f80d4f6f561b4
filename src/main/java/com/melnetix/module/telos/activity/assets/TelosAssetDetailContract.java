/*
 * Contract pairing the asset detail screen with its presenter. The Presenter methods start loads,
 * and the View2 callbacks receive the results: a balance string, full account data, the chain head
 * and lag, or a list of token balances.
 */
package com.melnetix.module.telos.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import java.util.List;

public class TelosAssetDetailContract {

    public interface View2 extends BaseView {
        void returnCurrentBalance(String currentBalance);
        void returnEosAccount(GetAccountResponse eosAccount);
        void returnEosTransactionRecord(List<EosTransactionRecord> recordList, boolean isNullData, String sort, String assetName);
        void returnChainInfo(String chainHeadBlock, String blockLag);
        /**
         * The presenter passes null here when the token balance load fails.
         */
        void returnTelosTokenBalance(List<BalanceAndIndex> balances);

    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void loadBalance(String assetId, String assetName);
        void loadTransactionRecords(String account, int page, boolean isRefresh, String symbol);
        void loadChainInfo();
        void loadTelosTokenBalance(TokenMarketBean bean);
    }

}
