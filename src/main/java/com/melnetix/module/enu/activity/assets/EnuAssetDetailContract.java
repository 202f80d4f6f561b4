/*
 * MVP contract for the ENU asset detail screen. The presenter interface lists the requests the
 * screen can make: balance, chain info, token balance, a page of transfer records, and sending a
 * transaction. The view interface lists the callbacks through which each result is delivered, so
 * every request method has a matching return method.
 */
package com.melnetix.module.enu.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import java.util.List;

public class EnuAssetDetailContract {

  public interface EnuAssetDetailPresenter<V extends EnuAssetDetailView> extends MvpPresenter<V> {

    /** account balance */
    void fetchBalance(String contractAddress, String symbol);

    /** chain info */
    void fetchChainInfo();

    /**
     * Passes a private key, an authorization index, a type flag and raw content for signing and
     * sending.
     */
    void sendTransaction(String fromPrivKey, int authorization, boolean type, String raw);

    /** token symbol balance */
    void fetchTokenBalance(TokenMarketBean market);

    /** transfer records of the token, a page of 20 */
    void loadTransactionRecords(String contract, int page, boolean loadMore, String symbol);

  }

  public interface EnuAssetDetailView extends BaseView {

    /**
     * Receives a balance string with the token symbol already removed.
     */
    void returnCurrentBalance(String balance);

    /**
     * Both values arrive as decimal strings. blockDelay is the gap between the head block and the
     * last irreversible block.
     */
    void returnChainInfo(String headBlockNum, String blockDelay);

    /**
     * records is null when loading failed. The other three arguments are passed through from the
     * presenter's own state.
     */
    void returnEosTransactionRecord(List<EosTransactionRecord> records, boolean isRefresh,
        String dataId, String lastId);

    /**
     * Receives the full account response for the native ENU token on the enu.token contract.
     */
    void returnEosAccount(GetAccountResponse response);

    /**
     * Receives null when the combined balance stream fails.
     */
    void returnEnuTokenBalance(List<BalanceAndIndex> balances);

  }

}
