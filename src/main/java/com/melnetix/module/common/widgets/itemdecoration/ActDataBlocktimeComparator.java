/*
 * Orders ActDataBean records by their blocktime strings in descending lexicographic order, so a
 * sort puts the greatest string first; a null on either side compares as equal.
 */
package com.melnetix.module.common.widgets.itemdecoration;

import com.melnetix.module.common.bean.eos.trans.ActDataBean;

import java.util.Comparator;

public class ActDataBlocktimeComparator implements Comparator<ActDataBean> {

    @Override
    public int compare(ActDataBean o1, ActDataBean o2) {
        if (o1 == null || o2 == null)
            return 0;

        String blocktime1 = o1.getBlocktime();
        String blocktime2 = o2.getBlocktime();

        return blocktime2.compareTo(blocktime1);
    }
}
