/*
 * Orders transaction records by descending timestamp, so the newest comes first. It does this by
 * comparing the second argument to the first. A null record compares equal.
 */
package com.melnetix.module.common.widgets.contact;

import com.melnetix.module.common.bean.TransactionRecord;

import java.util.Comparator;

public class TransactionTimeComparator implements Comparator<TransactionRecord> {

    @Override
    public int compare(TransactionRecord transactionRecord, TransactionRecord t1) {
        if (transactionRecord != null && t1 != null) {
            return t1.getTimestamp().compareTo(transactionRecord.getTimestamp());
        }
        return 0;
    }
}
