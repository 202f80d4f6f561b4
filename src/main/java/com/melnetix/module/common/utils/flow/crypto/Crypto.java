package com.melnetix.module.common.utils.flow.crypto;

import com.melnetix.module.common.utils.flow.HashAlgorithm;
import com.melnetix.module.common.utils.flow.SignatureAlgorithm;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.crypto.signers.HMacDSAKCalculator;

import java.math.BigInteger;

public final class Crypto {

    private Crypto() {
    }

    private static ECDomainParameters domain(SignatureAlgorithm algorithm) {
        X9ECParameters params = CustomNamedCurves.getByName(algorithm.getCurve());
        return new ECDomainParameters(params.getCurve(), params.getG(), params.getN(), params.getH());
    }

    public static PrivateKey decodePrivateKey(String hex, SignatureAlgorithm algorithm) {
        BigInteger key = new BigInteger(hex.startsWith("0x") ? hex.substring(2) : hex, 16);
        ECDomainParameters domain = domain(algorithm);
        if (key.signum() <= 0 || key.compareTo(domain.getN()) >= 0) {
            throw new IllegalArgumentException("private key out of range");
        }
        return new PrivateKey(key, algorithm);
    }

    /** Hashes the message with the key's hash algorithm and signs it; the signature is r || s, 32 bytes each. */
    public static byte[] sign(byte[] message, PrivateKey privateKey, HashAlgorithm hashAlgorithm) {
        ECDomainParameters domain = domain(privateKey.getAlgorithm());
        ECDSASigner signer = new ECDSASigner(new HMacDSAKCalculator(new SHA256Digest()));
        signer.init(true, new ECPrivateKeyParameters(privateKey.getKey(), domain));
        BigInteger[] rs = signer.generateSignature(hashAlgorithm.hash(message));
        byte[] out = new byte[64];
        copyUnsigned(rs[0], out, 0);
        copyUnsigned(rs[1], out, 32);
        return out;
    }

    private static void copyUnsigned(BigInteger value, byte[] out, int offset) {
        byte[] raw = value.toByteArray();
        int length = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - length, out, offset + 32 - length, length);
    }
}
