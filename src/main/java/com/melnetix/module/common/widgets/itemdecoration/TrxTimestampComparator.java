/*
 * Orders TrxTransactionRecord entries by timestamp string in descending lexicographic order,
 * putting the greatest string first; a null record on either side compares as equal.
 */
package com.melnetix.module.common.widgets.itemdecoration;

import com.melnetix.module.common.bean.trx.TrxTransactionRecord;

import java.util.Comparator;

public class TrxTimestampComparator implements Comparator<TrxTransactionRecord> {

    @Override
    public int compare(TrxTransactionRecord o1, TrxTransactionRecord o2) {
        if (o1 == null || o2 == null)
            return 0;

        String timestamp1 = o1.getTimestamp();
        String timestamp2 = o2.getTimestamp();

        return timestamp2.compareTo(timestamp1);
    }
}
