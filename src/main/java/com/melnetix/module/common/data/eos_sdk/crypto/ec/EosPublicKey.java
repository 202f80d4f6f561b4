package com.melnetix.module.common.data.eos_sdk.crypto.ec;

import org.bitcoinj.core.ECKey;

import java.util.Arrays;

/**
 * A secp256k1 public key of EOS, held compressed (33 bytes). toString gives the "EOS..." form.
 */
public class EosPublicKey {

    private final byte[] mData;

    public EosPublicKey(String base58) {
        mData = EosEcUtil.decode(base58, "PUB");
    }

    public EosPublicKey(byte[] data) {
        mData = ECKey.isPubKeyCompressed(data) ? Arrays.copyOf(data, data.length)
                : ECKey.fromPublicOnly(data).getPubKeyPoint().getEncoded(true);
    }

    public byte[] getBytes() {
        return Arrays.copyOf(mData, mData.length);
    }

    @Override
    public String toString() {
        return EosEcUtil.encodeLegacyPublic(mData);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EosPublicKey && Arrays.equals(mData, ((EosPublicKey) o).mData);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(mData);
    }
}
