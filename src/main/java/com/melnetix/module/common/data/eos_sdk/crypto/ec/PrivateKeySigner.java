package com.melnetix.module.common.data.eos_sdk.crypto.ec;

import org.bitcoinj.core.ECKey;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;

/**
 * Signs 32-byte digests with an EOS private key (WIF or "PVT_K1_" text) and gives the
 * "SIG_K1_..." signature the chain accepts: compact, recoverable and canonical.
 */
public class PrivateKeySigner {

    private final ECKey key;

    public PrivateKeySigner() {
        key = new ECKey();
    }

    public PrivateKeySigner(String privateKey) {
        key = ECKey.fromPrivate(privateKey != null && privateKey.trim().matches("[0-9a-fA-F]{64}")
                ? Hex.decode(privateKey.trim()) : EosEcUtil.decode(privateKey, "PVT"));
    }

    public PrivateKeySigner(byte[] privateKey) {
        key = ECKey.fromPrivate(privateKey);
    }

    public String getPrivateKey() {
        return EosEcUtil.encodeWif(to32(key.getPrivKey()));
    }

    public String getKeyString() {
        return getPrivateKey();
    }

    /**
     * Throws when the key is not a valid secp256k1 private key (zero or not below the curve order).
     */
    public void validate() {
        BigInteger d = key.getPrivKey();
        if (d.signum() <= 0 || d.compareTo(ECKey.CURVE.getN()) >= 0) {
            throw new IllegalArgumentException("invalid private key");
        }
    }

    public String toPrivateKeyString() {
        return getPrivateKey();
    }

    public EosPublicKey getPublicKey() {
        return new EosPublicKey(key.getPubKeyPoint().getEncoded(true));
    }

    private static byte[] to32(BigInteger value) {
        byte[] bytes = value.toByteArray();
        byte[] out = new byte[32];
        int copy = Math.min(32, bytes.length);
        System.arraycopy(bytes, bytes.length - copy, out, 32 - copy, copy);
        return out;
    }

    private static boolean isCanonical(byte[] sig) {
        return (sig[1] & 0x80) == 0 && !(sig[1] == 0 && (sig[2] & 0x80) == 0)
                && (sig[33] & 0x80) == 0 && !(sig[33] == 0 && (sig[34] & 0x80) == 0);
    }

    /**
     * The 65-byte compact signature of the digest: recovery header, r and s.
     */
    public byte[] signCompact(byte[] digest) {
        org.bitcoinj.core.Sha256Hash hash = org.bitcoinj.core.Sha256Hash.wrap(digest);
        ECDSASigner signer = new ECDSASigner();
        signer.init(true, new ECPrivateKeyParameters(key.getPrivKey(), ECKey.CURVE));
        while (true) {
            BigInteger[] rs = signer.generateSignature(digest);
            ECKey.ECDSASignature signature = new ECKey.ECDSASignature(rs[0], rs[1]).toCanonicalised();
            int recId = -1;
            for (int i = 0; i < 4; i++) {
                ECKey recovered = ECKey.recoverFromSignature(i, signature, hash, true);
                if (recovered != null && recovered.getPubKeyPoint().equals(key.getPubKeyPoint())) {
                    recId = i;
                    break;
                }
            }
            if (recId < 0) {
                continue;
            }
            byte[] sig = new byte[65];
            sig[0] = (byte) (27 + 4 + recId);
            System.arraycopy(to32(signature.r), 0, sig, 1, 32);
            System.arraycopy(to32(signature.s), 0, sig, 33, 32);
            if (isCanonical(sig)) {
                return sig;
            }
        }
    }

    public String sign(byte[] digest) {
        return EosEcUtil.encodeWithCurve("SIG", signCompact(digest), EosEcUtil.K1);
    }
}
