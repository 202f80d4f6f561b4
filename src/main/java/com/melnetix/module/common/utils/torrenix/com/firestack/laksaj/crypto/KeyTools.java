package com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.crypto;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Zilliqa keys on secp256k1: a private key is 32 bytes in hex, the address is the last 20 bytes of
 * the SHA-256 of the compressed public key.
 */
public class KeyTools {

    private static final X9ECParameters CURVE_PARAMS = CustomNamedCurves.getByName("secp256k1");
    public static final ECDomainParameters CURVE = new ECDomainParameters(
            CURVE_PARAMS.getCurve(), CURVE_PARAMS.getG(), CURVE_PARAMS.getN(), CURVE_PARAMS.getH());

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generatePrivateKey() {
        BigInteger key;
        do {
            key = new BigInteger(256, RANDOM);
        } while (key.signum() == 0 || key.compareTo(CURVE.getN()) >= 0);
        return toHex32(key);
    }

    public static String getPublicKeyFromPrivateKey(String privateKey, boolean compressed) {
        return Hex.toHexString(publicPoint(privateKey).getEncoded(compressed));
    }

    public static String getAddressFromPrivateKey(String privateKey) throws NoSuchAlgorithmException {
        return getAddressFromPublicKey(getPublicKeyFromPrivateKey(privateKey, true));
    }

    public static String getAddressFromPublicKey(String publicKey) throws NoSuchAlgorithmException {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(Hex.decode(stripPrefix(publicKey)));
        return Hex.toHexString(Arrays.copyOfRange(hash, hash.length - 20, hash.length));
    }

    public static ECPoint publicPoint(String privateKey) {
        BigInteger d = new BigInteger(1, Hex.decode(stripPrefix(privateKey)));
        if (d.signum() == 0 || d.compareTo(CURVE.getN()) >= 0) {
            throw new IllegalArgumentException("private key out of range");
        }
        return CURVE.getG().multiply(d).normalize();
    }

    public static String toHex32(BigInteger value) {
        String hex = value.toString(16);
        StringBuilder out = new StringBuilder();
        for (int i = hex.length(); i < 64; i++) {
            out.append('0');
        }
        return out.append(hex).toString();
    }

    static String stripPrefix(String hex) {
        return hex.startsWith("0x") || hex.startsWith("0X") ? hex.substring(2) : hex;
    }
}
