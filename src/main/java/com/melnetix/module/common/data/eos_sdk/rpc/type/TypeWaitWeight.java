package com.melnetix.module.common.data.eos_sdk.rpc.type;

public class TypeWaitWeight implements EosType.Packer {

    private int mWaitSec;
    private short mWeight;

    public TypeWaitWeight(int waitSec) {
        this(waitSec, (short) 1);
    }

    public TypeWaitWeight(int waitSec, short weight) {
        this.mWaitSec = waitSec;
        this.mWeight = weight;
    }

    public int getWaitSec() {
        return mWaitSec;
    }

    public short getWeight() {
        return mWeight;
    }

    @Override
    public void pack(EosType.Writer writer) {
        writer.putIntLE(mWaitSec);
        writer.putShortLE(mWeight);
    }
}
