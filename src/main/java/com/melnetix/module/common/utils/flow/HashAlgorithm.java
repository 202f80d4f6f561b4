package com.melnetix.module.common.utils.flow;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA3Digest;
import org.bouncycastle.crypto.Digest;

public enum HashAlgorithm {
    SHA2_256,
    SHA3_256;

    public byte[] hash(byte[] data) {
        Digest digest = this == SHA2_256 ? new SHA256Digest() : new SHA3Digest(256);
        digest.update(data, 0, data.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }

    public static HashAlgorithm fromId(String id) {
        return valueOf(id.toUpperCase());
    }
}
