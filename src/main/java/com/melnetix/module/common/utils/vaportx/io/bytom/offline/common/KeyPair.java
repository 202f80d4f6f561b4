package com.melnetix.module.common.utils.vaportx.io.bytom.offline.common;

import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * An extended Ed25519 private key of the chain key derivation Bytom and Vapor use: 32 bytes of
 * little-endian scalar and 32 bytes of chain code. Children are derived without hardening along
 * the BIP44 path m/44/153/account/change/index, each step a 4-byte little-endian selector.
 */
public class KeyPair {

    private static final int COIN_TYPE = 153;

    private static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    private static final BigInteger D = BigInteger.valueOf(-121665).multiply(BigInteger.valueOf(121666).modInverse(P)).mod(P);
    private static final BigInteger BASE_Y = BigInteger.valueOf(4).multiply(BigInteger.valueOf(5).modInverse(P)).mod(P);
    private static final BigInteger[] BASE = {recoverX(BASE_Y, false), BASE_Y};

    private final byte[] scalar;
    private final byte[] chainCode;
    private byte[] publicKey;

    /**
     * xprv is 64 bytes: scalar then chain code. Anything else throws IllegalArgumentException.
     */
    public KeyPair(byte[] xprv) {
        if (xprv == null || xprv.length != 64) {
            throw new IllegalArgumentException("an extended private key has 64 bytes");
        }
        this.scalar = Arrays.copyOfRange(xprv, 0, 32);
        this.chainCode = Arrays.copyOfRange(xprv, 32, 64);
    }

    public byte[] getPrivateKey() {
        byte[] xprv = new byte[64];
        System.arraycopy(scalar, 0, xprv, 0, 32);
        System.arraycopy(chainCode, 0, xprv, 32, 32);
        return xprv;
    }

    /** The 32-byte Ed25519 public key: the scalar times the base point, encoded. */
    public synchronized byte[] getPublicKey() {
        if (publicKey == null) {
            BigInteger k = new BigInteger(1, reverse(scalar));
            publicKey = encode(multiply(BASE, k));
        }
        return publicKey.clone();
    }

    /** The key at m/44/153/account/(change ? 1 : 0)/index. */
    public KeyPair bip44ChildKeyPair(long account, boolean change, long index) {
        return child(44)
                .child(COIN_TYPE)
                .child(account)
                .child(change ? 1 : 0)
                .child(index);
    }

    /** The non-hardened child for the selector value, taken as 4 little-endian bytes. */
    public KeyPair child(long selector) {
        byte[] sel = {(byte) selector, (byte) (selector >>> 8), (byte) (selector >>> 16), (byte) (selector >>> 24)};
        byte[] data = new byte[1 + 32 + sel.length];
        data[0] = 'N';
        System.arraycopy(getPublicKey(), 0, data, 1, 32);
        System.arraycopy(sel, 0, data, 33, sel.length);
        byte[] f = hmacSha512(chainCode, data);
        byte[] tweak = Arrays.copyOfRange(f, 0, 32);
        tweak[0] &= (byte) 248;
        tweak[29] &= 1;
        tweak[30] = 0;
        tweak[31] = 0;
        byte[] child = new byte[64];
        int carry = 0;
        for (int i = 0; i < 32; i++) {
            int sum = (scalar[i] & 0xff) + (tweak[i] & 0xff) + carry;
            child[i] = (byte) sum;
            carry = sum >>> 8;
        }
        System.arraycopy(f, 32, child, 32, 32);
        return new KeyPair(child);
    }

    /**
     * The pay-to-public-key-hash address of this key: witness version 0 over the RIPEMD-160 hash of
     * the public key.
     */
    public Address getAddress() {
        RIPEMD160Digest digest = new RIPEMD160Digest();
        byte[] pub = getPublicKey();
        digest.update(pub, 0, pub.length);
        byte[] hash = new byte[20];
        digest.doFinal(hash, 0);
        return Address.fromWitnessProgram(hash);
    }

    private static byte[] hmacSha512(byte[] key, byte[] data) {
        HMac mac = new HMac(new SHA512Digest());
        mac.init(new KeyParameter(key));
        mac.update(data, 0, data.length);
        byte[] out = new byte[64];
        mac.doFinal(out, 0);
        return out;
    }

    private static BigInteger[] multiply(BigInteger[] point, BigInteger k) {
        BigInteger[] result = {BigInteger.ZERO, BigInteger.ONE};
        BigInteger[] addend = point;
        for (int i = 0; i < k.bitLength(); i++) {
            if (k.testBit(i)) {
                result = add(result, addend);
            }
            addend = add(addend, addend);
        }
        return result;
    }

    private static BigInteger[] add(BigInteger[] a, BigInteger[] b) {
        BigInteger x1 = a[0], y1 = a[1], x2 = b[0], y2 = b[1];
        BigInteger dxy = D.multiply(x1).multiply(x2).multiply(y1).multiply(y2).mod(P);
        BigInteger x3 = x1.multiply(y2).add(x2.multiply(y1)).multiply(BigInteger.ONE.add(dxy).modInverse(P)).mod(P);
        BigInteger y3 = y1.multiply(y2).add(x1.multiply(x2)).multiply(BigInteger.ONE.subtract(dxy).mod(P).modInverse(P)).mod(P);
        return new BigInteger[]{x3, y3};
    }

    private static BigInteger recoverX(BigInteger y, boolean odd) {
        BigInteger y2 = y.multiply(y).mod(P);
        BigInteger xx = y2.subtract(BigInteger.ONE).multiply(D.multiply(y2).add(BigInteger.ONE).modInverse(P)).mod(P);
        BigInteger x = xx.modPow(P.add(BigInteger.valueOf(3)).shiftRight(3), P);
        if (!x.multiply(x).subtract(xx).mod(P).equals(BigInteger.ZERO)) {
            BigInteger i = BigInteger.valueOf(2).modPow(P.subtract(BigInteger.ONE).shiftRight(2), P);
            x = x.multiply(i).mod(P);
        }
        if (x.testBit(0) != odd) {
            x = P.subtract(x);
        }
        return x;
    }

    private static byte[] encode(BigInteger[] point) {
        byte[] y = point[1].toByteArray();
        byte[] out = new byte[32];
        for (int i = 0; i < y.length && i < 32; i++) {
            out[i] = y[y.length - 1 - i];
        }
        if (point[0].testBit(0)) {
            out[31] |= (byte) 0x80;
        }
        return out;
    }

    private static byte[] reverse(byte[] bytes) {
        byte[] out = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            out[i] = bytes[bytes.length - 1 - i];
        }
        return out;
    }
}
