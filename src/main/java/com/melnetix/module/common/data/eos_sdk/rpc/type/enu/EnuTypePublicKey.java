package com.melnetix.module.common.data.eos_sdk.rpc.type.enu;

import com.melnetix.module.common.data.eos_sdk.crypto.ec.EosPublicKey;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosType;

/**
 * An ENU public key, packed like an EOS one: curve index 0 and the 33 key bytes.
 */
public class EnuTypePublicKey implements EosType.Packer {

    private final EosPublicKey mPubKey;

    public EnuTypePublicKey(EosPublicKey publicKey) {
        mPubKey = publicKey;
    }

    public EosPublicKey getPubKey() {
        return mPubKey;
    }

    @Override
    public void pack(EosType.Writer writer) {
        writer.putVariableUInt(0);
        writer.putBytes(mPubKey.getBytes());
    }
}
