/*
 * Orders TypeKeyWeight entries ascending by the string form of their nested public key, compared
 * lexicographically; a null entry on either side makes the pair compare equal.
 */
package com.melnetix.module.common.widgets.itemdecoration;

import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeKeyWeight;

import java.util.Comparator;

public class TypeKeyWeightComparator implements Comparator<TypeKeyWeight> {

    @Override
    public int compare(TypeKeyWeight o1, TypeKeyWeight o2) {
        if (o1 == null || o2 == null)
            return 0;

        String pubKey1 = o1.getPubKey().getPubKey().toString();
        String pubKey2 = o2.getPubKey().getPubKey().toString();

        return pubKey1.compareTo(pubKey2);
    }
}
