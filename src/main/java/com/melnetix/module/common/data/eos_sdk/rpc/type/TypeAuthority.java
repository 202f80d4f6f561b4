package com.melnetix.module.common.data.eos_sdk.rpc.type;

import java.util.ArrayList;
import java.util.List;

/**
 * A permission's authority: the threshold and the weighted keys, accounts and waits that reach it.
 */
public class TypeAuthority implements EosType.Packer {

    private int mThreshold;
    private List<TypeKeyWeight> mKeys;
    private List<TypePermissionLevelWeight> mAccounts;
    private List<TypeWaitWeight> mWaits;

    public TypeAuthority(TypePublicKey publicKey) {
        this(1, publicKey, null);
    }

    /**
     * One key of weight 1 and, when given as "account@permission", one account of weight 1.
     */
    public TypeAuthority(int threshold, TypePublicKey publicKey, String accountWithPermission) {
        this(threshold, new ArrayList<TypeKeyWeight>(), new ArrayList<TypePermissionLevelWeight>(),
                new ArrayList<TypeWaitWeight>());
        if (publicKey != null) {
            mKeys.add(new TypeKeyWeight(publicKey, (short) 1));
        }
        if (accountWithPermission != null) {
            mAccounts.add(new TypePermissionLevelWeight(accountWithPermission));
        }
    }

    public TypeAuthority(int threshold, List<TypeKeyWeight> keys, List<TypePermissionLevelWeight> accounts,
                         List<TypeWaitWeight> waits) {
        this.mThreshold = threshold;
        this.mKeys = keys == null ? new ArrayList<TypeKeyWeight>() : keys;
        this.mAccounts = accounts == null ? new ArrayList<TypePermissionLevelWeight>() : accounts;
        this.mWaits = waits == null ? new ArrayList<TypeWaitWeight>() : waits;
    }

    public int getThreshold() {
        return mThreshold;
    }

    public List<TypeKeyWeight> getKeys() {
        return mKeys;
    }

    public List<TypePermissionLevelWeight> getAccounts() {
        return mAccounts;
    }

    public List<TypeWaitWeight> getWaits() {
        return mWaits;
    }

    @Override
    public void pack(EosType.Writer writer) {
        writer.putIntLE(mThreshold);
        writer.putCollection(mKeys);
        writer.putCollection(mAccounts);
        writer.putCollection(mWaits);
    }
}
