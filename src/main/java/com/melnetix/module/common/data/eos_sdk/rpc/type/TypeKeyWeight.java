package com.melnetix.module.common.data.eos_sdk.rpc.type;

public class TypeKeyWeight implements EosType.Packer {

    private TypePublicKey mPubKey;
    private short mWeight;

    public TypeKeyWeight(TypePublicKey pubKey, short weight) {
        this.mPubKey = pubKey;
        this.mWeight = weight;
    }

    public TypePublicKey getPubKey() {
        return mPubKey;
    }

    public short getWeight() {
        return mWeight;
    }

    public void setPubKey(TypePublicKey pubKey) {
        this.mPubKey = pubKey;
    }

    public void setWeight(short weight) {
        this.mWeight = weight;
    }

    @Override
    public void pack(EosType.Writer writer) {
        mPubKey.pack(writer);
        writer.putShortLE(mWeight);
    }
}
