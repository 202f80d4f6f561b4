package com.melnetix.module.common.data.eos_sdk.rpc.type;

import app.util.hex.HexCodec;

/**
 * The 32-byte id of a chain, given as hex.
 */
public class TypeChainId {

    private final byte[] mId;

    public TypeChainId() {
        mId = new byte[32];
    }

    public TypeChainId(String hex) {
        mId = hex == null ? new byte[32] : HexCodec.hexToBytes(hex);
    }

    public byte[] getBytes() {
        return mId;
    }

    @Override
    public String toString() {
        return HexCodec.bytesToHex(mId);
    }
}
