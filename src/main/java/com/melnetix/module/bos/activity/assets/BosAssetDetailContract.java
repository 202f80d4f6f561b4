/*
 * Pairs the callbacks a BOS asset-detail view receives with the queries its presenter accepts. The
 * activity calls the presenter methods, and the presenter answers later through the view methods.
 */
package com.melnetix.module.bos.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import java.util.List;

public class BosAssetDetailContract {

    public interface BosAssetDetailView extends BaseView {

        void returnEosTransactionRecord(List<EosTransactionRecord> records, boolean refresh, String currentBalance, String currentTokenSymbol);

        /**
         * Receives a balance with the token symbol removed, or "0" when the reply held no quoted
         * value.
         */
        void returnCurrentBalance(String balance);

        void returnEosAccount(GetAccountResponse accountResponse);

        /**
         * Both are decimal strings; blockDelay is the head block minus the last irreversible
         * block.
         */
        void returnChainInfo(String headBlockNum,  String blockDelay);

        /**
         * Receives null when the combined balance query fails.
         */
        void returnBosTokenBalance(List<BalanceAndIndex> result);

    }

    public interface BosAssetDetailPresenterContract<V extends BosAssetDetailView> extends MvpPresenter<V> {

        void loadTransactionRecords(String walletName, int page, boolean refresh, String contractAddress);

        void queryBalance(String contractAddress, String currentTokenSymbol);

        void queryChainInfo();

        void queryTokenBalance(TokenMarketBean data);
    }
}
