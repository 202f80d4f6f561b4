/*
 * Pairs a list of Ont transaction records with a list of token market entries so both travel as
 * one value. The constructor and setters keep the given list references without copying, and the
 * getters hand back those same lists. A change a caller makes to a list is therefore seen by every
 * holder of this object.
 */
package com.melnetix.module.common.bean.ont;

import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ont.OntTransactionRecord;

import java.util.List;

public class OntTransactionRecordAndMarket {

    private List<OntTransactionRecord> mTransactionRecords;
    private List<TokenMarketBean> mTokenMarketBeans;

    public OntTransactionRecordAndMarket(List<OntTransactionRecord> transactionRecords, List<TokenMarketBean> tokenMarketBeans) {
        mTransactionRecords = transactionRecords;
        mTokenMarketBeans = tokenMarketBeans;
    }


    public List<TokenMarketBean> getTokenMarketBeans() {
        return mTokenMarketBeans;
    }

    public List<OntTransactionRecord> getTransactionRecords() {
        return mTransactionRecords;
    }


    public void setTokenMarketBeans(List<TokenMarketBean> tokenMarketBeans) {
        mTokenMarketBeans = tokenMarketBeans;
    }

    public void setTransactionRecords(List<OntTransactionRecord> transactionRecords) {
        mTransactionRecords = transactionRecords;
    }
}
