/*
 * Pairs the presenter and view interfaces for the asset detail screen. Each presenter method
 * starts a request, and its result comes back through a View2 callback. loadTransactionRecords
 * answers through returnEosTransactionRecord, and loadTokenBalance answers through
 * returnEosTokenBalance. queryBalance answers through returnEosAccount for the EOS core token and
 * through returnCurrentBalance for other tokens. loadChainInfo answers through returnChainInfo.
 */
package com.melnetix.module.eos.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosTransactionRecord;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import java.util.List;

public class EosAssetDetailContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        /**
         * 查询交易记录
         *
         * @param contract
         * @param page
         * @param time
         * @param timestamp
         */
        void loadTransactionRecords(String contract, int page, boolean time, String timestamp);

        /**
         * 查询代币信息
         * @param token
         */
        void loadTokenBalance(TokenMarketBean token);

        /**
         * 查询余额
         */
        void queryBalance(String contract, String symbol);

        /**
         * 获取链信息
         */
        void loadChainInfo();
    }

    public interface View2 extends BaseView {

        /**
         * The records list is null when the load failed. blockNum and versus carry, as text, the
         * head block number and the gap between the head and the last irreversible block.
         */
        void returnEosTransactionRecord(List<EosTransactionRecord> records, boolean refresh, String blockNum, String versus);

        /**
         * The presenter passes a list holding a single entry for the one token it queried.
         */
        void returnEosTokenBalance(List<BalanceAndIndex> balances);

        /**
         * 返回当前余额
         * @param balance
         */
        void returnCurrentBalance(String balance);

        /**
         * 返回eos账户信息
         */
        void returnEosAccount(GetAccountResponse response);

        /**
         * 返回链信息
         */
        void returnChainInfo(String headBlockNum, String versus);
    }
}
