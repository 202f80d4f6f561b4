package com.melnetix.module.common.utils.harmony;

import org.spongycastle.asn1.x9.X9ECParameters;
import org.spongycastle.asn1.x9.X9IntegerConverter;
import org.spongycastle.crypto.ec.CustomNamedCurves;
import org.spongycastle.crypto.params.ECDomainParameters;
import org.spongycastle.math.ec.ECAlgorithms;
import org.spongycastle.math.ec.ECPoint;
import org.spongycastle.math.ec.custom.sec.SecP256K1Curve;
import org.web3j.crypto.ECDSASignature;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Recovers the secp256k1 public key that made a signature (SEC 1, section 4.1.6).
 */
public class PublicKeyRecovery {

    private static final X9ECParameters CURVE_PARAMS = CustomNamedCurves.getByName("secp256k1");
    private static final ECDomainParameters CURVE = new ECDomainParameters(
            CURVE_PARAMS.getCurve(), CURVE_PARAMS.getG(), CURVE_PARAMS.getN(), CURVE_PARAMS.getH());

    /**
     * @param recId   which of the up to four candidate keys to take, 0 to 3
     * @param sig     the signature over the message hash
     * @param message the 32-byte hash that was signed
     * @return the public key as the 64-byte x||y integer (without the 0x04 prefix), or null when
     * this recId gives no key
     */
    public static BigInteger recoverFromSignature(int recId, ECDSASignature sig, byte[] message) {
        if (recId < 0 || sig.r.signum() < 0 || sig.s.signum() < 0 || message == null) {
            return null;
        }
        BigInteger n = CURVE.getN();
        BigInteger x = sig.r.add(BigInteger.valueOf(recId / 2).multiply(n));
        BigInteger prime = SecP256K1Curve.q;
        if (x.compareTo(prime) >= 0) {
            return null;
        }
        ECPoint r = decompressKey(x, (recId & 1) == 1);
        if (!r.multiply(n).isInfinity()) {
            return null;
        }
        BigInteger e = new BigInteger(1, message);
        BigInteger eInv = BigInteger.ZERO.subtract(e).mod(n);
        BigInteger rInv = sig.r.modInverse(n);
        BigInteger srInv = rInv.multiply(sig.s).mod(n);
        BigInteger eInvrInv = rInv.multiply(eInv).mod(n);
        ECPoint q = ECAlgorithms.sumOfTwoMultiplies(CURVE.getG(), eInvrInv, r, srInv);
        byte[] encoded = q.getEncoded(false);
        return new BigInteger(1, Arrays.copyOfRange(encoded, 1, encoded.length));
    }

    private static ECPoint decompressKey(BigInteger x, boolean yBit) {
        X9IntegerConverter converter = new X9IntegerConverter();
        byte[] compressed = converter.integerToBytes(x, 1 + converter.getByteLength(CURVE.getCurve()));
        compressed[0] = (byte) (yBit ? 0x03 : 0x02);
        return CURVE.getCurve().decodePoint(compressed);
    }
}
