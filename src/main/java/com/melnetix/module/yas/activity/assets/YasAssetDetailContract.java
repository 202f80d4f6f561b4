/*
 * Defines the contract between the asset detail screen and its presenter: View2 receives results
 * and Presenter starts the loads. A balance load answers through returnCurrentBalance or
 * returnEosAccount, a token load through returnYasTokenBalance, and a record load through
 * returnYasTransactionRecord together with the current block values.
 */
package com.melnetix.module.yas.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import java.util.List;

public class YasAssetDetailContract {
    public interface View2 extends BaseView {
        /**
         * 返回资产详情数量
         *
         * @param balance
         */
        void returnCurrentBalance(String balance);

        /**
         * 返回交易信息
         *
         * @param records
         */
        void returnYasTransactionRecord(List<EosTransactionRecord> records, boolean isNextPage, String head_block, String lib_block);

        /**
         * 返回TOKEM余额
         *
         * @param tokens
         */
        void returnYasTokenBalance(List<BalanceAndIndex> tokens);

        /**
         * 返回区块链信息
         *
         * @param head_block
         * @param lib_block
         */
        void returnChainInfo(String head_block, String lib_block);

        /**
         * 返回账户信息
         * @param account
         */
        void returnEosAccount(GetAccountResponse account);
    }

    /**
     * V is bounded by View2, so every load can report back through the callbacks above.
     */
    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        /**
         * 获取交易信息
         *
         * @param accountName
         * @param page
         * @param isNextPage
         * @param symbol
         */
        void loadTransactionRecords(String accountName, int page, boolean isNextPage, String symbol);

        /**
         * 获取代币余额
         *
         * @param address
         * @param symbol
         */
        void loadBalance(String address, String symbol);

        /**
         * Loads the balance row for one token. The result arrives as a list through
         * returnYasTokenBalance, or as null when the combined load fails.
         */
        void loadTokenBalances(TokenMarketBean activeTokens);
    }
}
