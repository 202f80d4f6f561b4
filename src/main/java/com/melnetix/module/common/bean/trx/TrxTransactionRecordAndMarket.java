/*
 * Pairs a list of TrxTransactionRecord with a list of TokenMarketBean. The constructor sets both
 * lists together, and the setters can later replace either one on its own.
 */
package com.melnetix.module.common.bean.trx;

import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class TrxTransactionRecordAndMarket {


    private List<TrxTransactionRecord> mTransactionRecords;
    private List<TokenMarketBean> mTokenMarketBeans;

    /**
     * Both lists are stored by reference, not copied, so later changes the caller makes to them
     * show through the getters. Null is accepted for either list.
     */
    public TrxTransactionRecordAndMarket(List<TrxTransactionRecord> transactionRecords, List<TokenMarketBean> tokenMarketBeans) {
        mTransactionRecords = transactionRecords;
        mTokenMarketBeans = tokenMarketBeans;
    }

    public List<TokenMarketBean> getTokenMarketBeans() {
        return mTokenMarketBeans;
    }

    public List<TrxTransactionRecord> getTransactionRecords() {
        return mTransactionRecords;
    }

    public void setTokenMarketBeans(List<TokenMarketBean> tokenMarketBeans) {
        mTokenMarketBeans = tokenMarketBeans;
    }

    public void setTransactionRecords(List<TrxTransactionRecord> transactionRecords) {
        mTransactionRecords = transactionRecords;
    }
}
