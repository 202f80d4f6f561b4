package com.melnetix.module.common.data.eos_sdk.rpc.type;

import com.melnetix.module.common.data.eos_sdk.crypto.ec.EosPublicKey;

/**
 * A public key as the chain packs it: the curve index (0, secp256k1) and the 33 key bytes.
 */
public class TypePublicKey implements EosType.Packer {

    private static final int K1_INDEX = 0;

    private final EosPublicKey mPubKey;

    public TypePublicKey(EosPublicKey publicKey) {
        mPubKey = publicKey;
    }

    public TypePublicKey(String publicKey) {
        this(new EosPublicKey(publicKey));
    }

    public static TypePublicKey from(EosPublicKey publicKey) {
        return new TypePublicKey(publicKey);
    }

    public EosPublicKey getPubKey() {
        return mPubKey;
    }

    @Override
    public String toString() {
        return mPubKey.toString();
    }

    @Override
    public void pack(EosType.Writer writer) {
        writer.putVariableUInt(K1_INDEX);
        writer.putBytes(mPubKey.getBytes());
    }
}
