package com.melnetix.module.common.data.eos_sdk.rpc.type;

public class TypeActionName extends TypeName {

    public TypeActionName(String name) {
        super(name);
    }

    public TypeActionName(long nameAsLong) {
        super(nameAsLong);
    }
}
