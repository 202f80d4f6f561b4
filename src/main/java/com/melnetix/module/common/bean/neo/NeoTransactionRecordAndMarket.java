/*
 * Pairs a list of Neo transaction records with a list of token market entries so both travel as
 * one value. The constructor and setters keep the given list references without copying, and the
 * getters hand back those same lists. A change a caller makes to a list is therefore seen by every
 * holder of this object.
 */
package com.melnetix.module.common.bean.neo;

import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.neo.NeoTransactionRecord;

import java.util.List;

public class NeoTransactionRecordAndMarket {

    private List<NeoTransactionRecord> mTransactionRecords;
    private List<TokenMarketBean> mTokenMarketBeans;

    public NeoTransactionRecordAndMarket(List<NeoTransactionRecord> transactionRecords, List<TokenMarketBean> tokenMarketBeans) {
        mTransactionRecords = transactionRecords;
        mTokenMarketBeans = tokenMarketBeans;
    }


    public List<TokenMarketBean> getTokenMarketBeans() {
        return mTokenMarketBeans;
    }

    public List<NeoTransactionRecord> getTransactionRecords() {
        return mTransactionRecords;
    }


    public void setTokenMarketBeans(List<TokenMarketBean> tokenMarketBeans) {
        mTokenMarketBeans = tokenMarketBeans;
    }

    public void setTransactionRecords(List<NeoTransactionRecord> transactionRecords) {
        mTransactionRecords = transactionRecords;
    }
}
