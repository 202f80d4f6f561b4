package com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.crypto;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Zilliqa's EC-Schnorr signature on secp256k1: with a nonce k and Q = kG, r = SHA-256(Q | P | m)
 * mod n and s = k - r·d mod n; the signature is r and s, 32 bytes each, in hex.
 */
public class Schnorr {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String sign(byte[] message, String privateKey) throws NoSuchAlgorithmException {
        BigInteger n = KeyTools.CURVE.getN();
        BigInteger d = new BigInteger(1, Hex.decode(KeyTools.stripPrefix(privateKey)));
        byte[] publicKey = KeyTools.publicPoint(privateKey).getEncoded(true);
        while (true) {
            BigInteger k = new BigInteger(256, RANDOM);
            if (k.signum() == 0 || k.compareTo(n) >= 0) {
                continue;
            }
            ECPoint q = KeyTools.CURVE.getG().multiply(k).normalize();
            BigInteger r = challenge(q, publicKey, message).mod(n);
            if (r.signum() == 0) {
                continue;
            }
            BigInteger s = k.subtract(r.multiply(d)).mod(n);
            if (s.signum() == 0) {
                continue;
            }
            return KeyTools.toHex32(r) + KeyTools.toHex32(s);
        }
    }

    public static boolean verify(byte[] message, String signature, String publicKey) throws NoSuchAlgorithmException {
        if (signature == null || signature.length() != 128) {
            return false;
        }
        BigInteger n = KeyTools.CURVE.getN();
        BigInteger r = new BigInteger(signature.substring(0, 64), 16);
        BigInteger s = new BigInteger(signature.substring(64), 16);
        if (r.signum() == 0 || s.signum() == 0 || r.compareTo(n) >= 0 || s.compareTo(n) >= 0) {
            return false;
        }
        byte[] pub = Hex.decode(KeyTools.stripPrefix(publicKey));
        ECPoint p = KeyTools.CURVE.getCurve().decodePoint(pub);
        ECPoint q = KeyTools.CURVE.getG().multiply(s).add(p.multiply(r)).normalize();
        if (q.isInfinity()) {
            return false;
        }
        return challenge(q, p.getEncoded(true), message).mod(n).equals(r);
    }

    private static BigInteger challenge(ECPoint q, byte[] publicKey, byte[] message) throws NoSuchAlgorithmException {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(q.getEncoded(true));
        sha.update(publicKey);
        sha.update(message);
        return new BigInteger(1, sha.digest());
    }
}
