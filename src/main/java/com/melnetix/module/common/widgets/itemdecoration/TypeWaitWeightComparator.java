/*
 * Orders TypeWaitWeight entries ascending by waitSec as the difference of the two values; for
 * example 30 and 10 give 20, so the 10-second entry sorts first.
 */
package com.melnetix.module.common.widgets.itemdecoration;

import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeWaitWeight;

import java.util.Comparator;

public class TypeWaitWeightComparator implements Comparator<TypeWaitWeight> {

    @Override
    public int compare(TypeWaitWeight o1, TypeWaitWeight o2) {
        if (o1 == null || o2 == null)
            return 0;

        int waitSec1 = o1.getWaitSec();
        int waitSec2 = o2.getWaitSec();

        return waitSec1 - waitSec2;
    }
}
