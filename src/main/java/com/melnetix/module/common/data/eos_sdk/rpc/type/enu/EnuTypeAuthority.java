package com.melnetix.module.common.data.eos_sdk.rpc.type.enu;

import com.melnetix.module.common.data.eos_sdk.rpc.type.EosType;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypePermissionLevelWeight;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeWaitWeight;

import java.util.ArrayList;
import java.util.List;

public class EnuTypeAuthority implements EosType.Packer {

    private int mThreshold;
    private List<EnuTypeKeyWeight> mKeys;
    private List<TypePermissionLevelWeight> mAccounts;
    private List<TypeWaitWeight> mWaits;

    public EnuTypeAuthority(int threshold, List<EnuTypeKeyWeight> keys, List<TypePermissionLevelWeight> accounts,
                            List<TypeWaitWeight> waits) {
        this.mThreshold = threshold;
        this.mKeys = keys == null ? new ArrayList<EnuTypeKeyWeight>() : keys;
        this.mAccounts = accounts == null ? new ArrayList<TypePermissionLevelWeight>() : accounts;
        this.mWaits = waits == null ? new ArrayList<TypeWaitWeight>() : waits;
    }

    public int getThreshold() {
        return mThreshold;
    }

    public List<EnuTypeKeyWeight> getKeys() {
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
