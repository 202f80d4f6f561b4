package com.melnetix.module.common.data.eos_sdk.rpc.type;

public class TypePermissionName extends TypeName {

    public TypePermissionName(String name) {
        super(name);
    }

    public TypePermissionName(long nameAsLong) {
        super(nameAsLong);
    }
}
