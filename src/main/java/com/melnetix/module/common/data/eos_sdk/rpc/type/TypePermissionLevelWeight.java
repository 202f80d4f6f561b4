package com.melnetix.module.common.data.eos_sdk.rpc.type;

public class TypePermissionLevelWeight implements EosType.Packer {

    private TypePermissionLevel mPermission;
    private short mWeight;

    public TypePermissionLevelWeight(String accountWithPermission) {
        this(new TypePermissionLevel(accountWithPermission), (short) 1);
    }

    public TypePermissionLevelWeight(TypePermissionLevel permission, short weight) {
        this.mPermission = permission;
        this.mWeight = weight;
    }

    public TypePermissionLevel getPermission() {
        return mPermission;
    }

    public short getWeight() {
        return mWeight;
    }

    @Override
    public void pack(EosType.Writer writer) {
        mPermission.pack(writer);
        writer.putShortLE(mWeight);
    }
}
