/*
 * Orders TypePermissionLevelWeight entries ascending by the account string of their permission,
 * compared lexicographically, with no other field read; a null entry on either side compares as
 * equal.
 */
package com.melnetix.module.common.widgets.itemdecoration;

import com.melnetix.module.common.data.eos_sdk.rpc.type.TypePermissionLevelWeight;

import java.util.Comparator;

public class TypePermissionLevelWeightComparator implements Comparator<TypePermissionLevelWeight> {

    @Override
    public int compare(TypePermissionLevelWeight o1, TypePermissionLevelWeight o2) {
        if (o1 == null || o2 == null)
            return 0;

        String account1 = o1.getPermission().getAccount();
        String account2 = o2.getPermission().getAccount();

        return account1.compareTo(account2);
    }
}
