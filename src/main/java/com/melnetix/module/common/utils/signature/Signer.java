/*
 * Produces Base64 signature strings for secp256k1 or BLS and wraps each one in a SignatureBean
 * tagged with the type's numeric value, 1 or 2. The secp256k1 path signs a 32-byte blake2b digest
 * of the message. The BLS path signs the message itself through a native library.
 */
package com.melnetix.module.common.utils.signature;

import com.blake2butil.util.Blake2bUtil;
import com.zenbelix.nativerust.DalritorBlsSignUtil;
import com.melnetix.module.common.bean.dalritor.DalriTorMessage;
import com.melnetix.module.common.neoutils.scrypt.codec.Base64;
import com.melnetix.module.common.utils.codec.bytes.ByteStringCodec;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.bitcoinj.core.Sha256Hash;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Sign;

public class Signer {

    public static DalriTorMessage.SignatureBean sign(byte[] message, byte[] privateKey, SignatureType sigType) {
        String result;
        if (sigType == SignatureType.SigTypeSecp256k1) {
            byte[] hashKey = Blake2bUtil.blake2b(message, 32);
            result = signSecp256k1(privateKey, hashKey);
        } else if (sigType == SignatureType.SigTypeBLS) {
            result = signBls(privateKey, message);
        } else {
            throw new RuntimeException(String.format("unknown signature type %d", sigType.getValue()));
        }
        return new DalriTorMessage.SignatureBean(sigType.getValue(), result);
    }

    public static String signSecp256k1(byte[] privateKey, byte[] message) {
        ECKeyPair keyPair = ECKeyPair.create(privateKey);
        // Sha256Hash.wrap only wraps these 32 bytes, and signMessage runs with hashing off, so the
        // blake2b digest is what gets signed.
        Sign.SignatureData signature = Sign.signMessage(Sha256Hash.wrap(message).getBytes(), keyPair, false);
        // r (32 bytes) + s (32 bytes) + recovery id (1 byte)
        byte[] signatureBytes = new byte[65];
        byte[] r = signature.getR();
        System.arraycopy(r, 0, signatureBytes, 0, 32);
        byte[] s = signature.getS();
        System.arraycopy(s, 0, signatureBytes, 32, 32);
        // web3j gives v as 27 or 28. Subtracting 27 stores recovery id 0 or 1 in the last byte, so
        // v = 28 gives 1.
        BigDecimal bigDecimalRecId = new BigDecimal(signature.getV()).subtract(new BigDecimal(27));
        signatureBytes[64] = bigDecimalRecId.byteValue();
        return new String(Base64.encode(signatureBytes));
    }

    /**
     * Left-pads with zeros, or drops leading bytes, to reach length. For example, value 1 with
     * length 4 gives [0,0,0,1], and a 33-byte array led by a sign byte loses that byte when length
     * is 32.
     */
    public static byte[] toFixedBytes(BigInteger value, int length) {
        byte[] b = value.toByteArray();
        if (length < b.length) {
            byte[] fixed = new byte[length];
            System.arraycopy(b, b.length-fixed.length, fixed, 0, fixed.length);
            return fixed;
        } else if (length > b.length) {
            byte[] fixed = new byte[length];
            System.arraycopy(b, 0, fixed, fixed.length-b.length, b.length);
            return fixed;
        } else {
            return b;
        }
    }

    private static String signBls(byte[] privateKey, byte[] message) {
        // The key and message pass through ByteStringCodec for the native call. Its string result
        // is decoded back to bytes before the Base64 encoding.
        String sign = DalritorBlsSignUtil.filPrivateKeySign(ByteStringCodec.encode(privateKey), ByteStringCodec.encode(message));
        return new String(Base64.encode(ByteStringCodec.decode(sign)));
    }
}
