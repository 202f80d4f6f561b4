/*
 * Holds a public key with a 16-bit weight and packs them, key bytes first, then the weight.
 */
package com.melnetix.module.common.data.eos_sdk.rpc.type.enu;

import com.melnetix.module.common.data.eos_sdk.rpc.type.EosType;

public class EnuTypeKeyWeight implements EosType.Packer {
    private EnuTypePublicKey mPubKey;
    private short mWeight = 0;

    public EnuTypeKeyWeight(EnuTypePublicKey pubkey, short weight) {
        this.mPubKey = pubkey;
        this.mWeight = weight;
    }

    public EnuTypePublicKey getPubKey() {
        return this.mPubKey;
    }

    public short getWeight() {
        return this.mWeight;
    }

    @Override
    public void pack(EosType.Writer writer) {
        // A null key, never rejected by the constructor or setter, throws a NullPointerException
        // here, before the weight is written.
        mPubKey.pack(writer);
        writer.putShortLE(mWeight);
    }

    public void setPubKey(EnuTypePublicKey mPubKey) {
        this.mPubKey = mPubKey;
    }

    public void setWeight(short mWeight) {
        this.mWeight = mWeight;
    }
}
