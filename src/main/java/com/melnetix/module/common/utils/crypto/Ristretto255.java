package com.melnetix.module.common.utils.crypto;

import java.math.BigInteger;

/**
 * Multiples of the ristretto255 base point and their 32-byte encoding, on edwards25519 in
 * extended coordinates.
 */
final class Ristretto255 {

    static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    private static final BigInteger D = BigInteger.valueOf(-121665).mod(P)
            .multiply(BigInteger.valueOf(121666).modInverse(P)).mod(P);
    private static final BigInteger D2 = D.shiftLeft(1).mod(P);
    private static final BigInteger SQRT_M1 = BigInteger.valueOf(2).modPow(P.subtract(BigInteger.ONE).shiftRight(2), P);
    private static final BigInteger BASE_X = new BigInteger("15112221349535400772501151409588531511454012693041857206046113283949847762202");
    private static final BigInteger BASE_Y = new BigInteger("46316835694926478169428394003475163141307993866256225615783033603165251855960");
    private static final BigInteger INVSQRT_A_MINUS_D = sqrtRatio(BigInteger.ONE, BigInteger.ONE.negate().subtract(D).mod(P))[1];

    private Ristretto255() {
    }

    /** The encoding of scalar times the base point; the scalar is little-endian. */
    static byte[] multiplyBase(byte[] scalarLittleEndian) {
        BigInteger k = fromLittleEndian(scalarLittleEndian);
        BigInteger[] result = {BigInteger.ZERO, BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO};
        BigInteger[] base = {BASE_X, BASE_Y, BigInteger.ONE, BASE_X.multiply(BASE_Y).mod(P)};
        for (int i = k.bitLength() - 1; i >= 0; i--) {
            result = add(result, result);
            if (k.testBit(i)) {
                result = add(result, base);
            }
        }
        return encode(result);
    }

    private static BigInteger[] add(BigInteger[] p, BigInteger[] q) {
        BigInteger a = p[1].subtract(p[0]).multiply(q[1].subtract(q[0])).mod(P);
        BigInteger b = p[1].add(p[0]).multiply(q[1].add(q[0])).mod(P);
        BigInteger c = p[3].multiply(D2).multiply(q[3]).mod(P);
        BigInteger d = p[2].shiftLeft(1).multiply(q[2]).mod(P);
        BigInteger e = b.subtract(a);
        BigInteger f = d.subtract(c);
        BigInteger g = d.add(c);
        BigInteger h = b.add(a);
        return new BigInteger[]{e.multiply(f).mod(P), g.multiply(h).mod(P), f.multiply(g).mod(P), e.multiply(h).mod(P)};
    }

    private static boolean isNegative(BigInteger x) {
        return x.mod(P).testBit(0);
    }

    private static BigInteger abs(BigInteger x) {
        x = x.mod(P);
        return isNegative(x) ? P.subtract(x).mod(P) : x;
    }

    /** Returns {1 if u/v is square else 0, the non-negative root of u/v or of i*u/v}. */
    private static BigInteger[] sqrtRatio(BigInteger u, BigInteger v) {
        BigInteger v3 = v.modPow(BigInteger.valueOf(3), P);
        BigInteger v7 = v.modPow(BigInteger.valueOf(7), P);
        BigInteger r = u.multiply(v3).mod(P)
                .multiply(u.multiply(v7).mod(P).modPow(P.subtract(BigInteger.valueOf(5)).shiftRight(3), P)).mod(P);
        BigInteger check = v.multiply(r).multiply(r).mod(P);
        BigInteger negU = u.negate().mod(P);
        boolean correct = check.equals(u.mod(P));
        boolean flipped = check.equals(negU);
        boolean flippedI = check.equals(negU.multiply(SQRT_M1).mod(P));
        if (flipped || flippedI) {
            r = r.multiply(SQRT_M1).mod(P);
        }
        return new BigInteger[]{(correct || flipped) ? BigInteger.ONE : BigInteger.ZERO, abs(r)};
    }

    private static byte[] encode(BigInteger[] point) {
        BigInteger x0 = point[0], y0 = point[1], z0 = point[2], t0 = point[3];
        BigInteger u1 = z0.add(y0).multiply(z0.subtract(y0)).mod(P);
        BigInteger u2 = x0.multiply(y0).mod(P);
        BigInteger invsqrt = sqrtRatio(BigInteger.ONE, u1.multiply(u2).multiply(u2).mod(P))[1];
        BigInteger den1 = invsqrt.multiply(u1).mod(P);
        BigInteger den2 = invsqrt.multiply(u2).mod(P);
        BigInteger zInv = den1.multiply(den2).multiply(t0).mod(P);
        BigInteger ix0 = x0.multiply(SQRT_M1).mod(P);
        BigInteger iy0 = y0.multiply(SQRT_M1).mod(P);
        BigInteger enchantedDenominator = den1.multiply(INVSQRT_A_MINUS_D).mod(P);
        boolean rotate = isNegative(t0.multiply(zInv));
        BigInteger x = rotate ? iy0 : x0;
        BigInteger y = rotate ? ix0 : y0;
        BigInteger denInv = rotate ? enchantedDenominator : den2;
        if (isNegative(x.multiply(zInv))) {
            y = y.negate().mod(P);
        }
        BigInteger s = abs(denInv.multiply(z0.subtract(y)));
        return toLittleEndian(s);
    }

    static BigInteger fromLittleEndian(byte[] bytes) {
        byte[] big = new byte[bytes.length + 1];
        for (int i = 0; i < bytes.length; i++) {
            big[bytes.length - i] = bytes[i];
        }
        return new BigInteger(big);
    }

    static byte[] toLittleEndian(BigInteger value) {
        byte[] out = new byte[32];
        byte[] big = value.toByteArray();
        for (int i = 0; i < big.length && i < 32; i++) {
            out[i] = big[big.length - 1 - i];
        }
        return out;
    }
}
