/*
 * Orders EnuTypeKeyWeight entries ascending by the string form of their nested public key,
 * compared lexicographically; if either entry is null the pair is reported as equal.
 */
package com.melnetix.module.common.widgets.itemdecoration;

import com.melnetix.module.common.data.eos_sdk.rpc.type.enu.EnuTypeKeyWeight;

import java.util.Comparator;

public class EnuTypeKeyWeightComparator implements Comparator<EnuTypeKeyWeight> {

    @Override
    public int compare(EnuTypeKeyWeight o1, EnuTypeKeyWeight o2) {
        if (o1 == null || o2 == null)
            return 0;

        String pubKey1 = o1.getPubKey().getPubKey().toString();
        String pubKey2 = o2.getPubKey().getPubKey().toString();

        return pubKey1.compareTo(pubKey2);
    }
}
