package com.melnetix.module.common.data.eos_sdk.rpc.type;

public class TypeAccountName extends TypeName {

    public TypeAccountName(String name) {
        super(name);
    }

    public TypeAccountName(long nameAsLong) {
        super(nameAsLong);
    }
}
