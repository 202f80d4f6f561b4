package com.melnetix.module.common.utils.crypto.address;

import com.melnetix.module.common.utils.crypto.KeyMaterial;

import org.bitcoinj.core.Base58;
import org.bouncycastle.crypto.digests.Blake2bDigest;

import java.nio.charset.StandardCharsets;

/**
 * SS58 addresses of substrate chains: network prefix, public key and the first two bytes of the
 * Blake2b-512 checksum, in base58.
 */
public class AddressEncoder {

    public static String encode(KeyMaterial.SecretKey secretKey, int prefix) {
        return encode(secretKey.getPublicKey(), prefix);
    }

    public static String encode(byte[] publicKey, int prefix) {
        byte[] prefixBytes;
        int network = prefix & 0xffff;
        if (network < 64) {
            prefixBytes = new byte[]{(byte) network};
        } else {
            prefixBytes = new byte[]{
                    (byte) (((network & 0b0000_0000_1111_1100) >> 2) | 0b0100_0000),
                    (byte) ((network >> 8) | ((network & 0b0000_0000_0000_0011) << 6))};
        }
        byte[] payload = new byte[prefixBytes.length + publicKey.length];
        System.arraycopy(prefixBytes, 0, payload, 0, prefixBytes.length);
        System.arraycopy(publicKey, 0, payload, prefixBytes.length, publicKey.length);

        Blake2bDigest digest = new Blake2bDigest(512);
        byte[] pre = "SS58PRE".getBytes(StandardCharsets.US_ASCII);
        digest.update(pre, 0, pre.length);
        digest.update(payload, 0, payload.length);
        byte[] hash = new byte[64];
        digest.doFinal(hash, 0);

        byte[] address = new byte[payload.length + 2];
        System.arraycopy(payload, 0, address, 0, payload.length);
        address[payload.length] = hash[0];
        address[payload.length + 1] = hash[1];
        return Base58.encode(address);
    }
}
