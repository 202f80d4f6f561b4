package com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.account;

import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.crypto.KeyTools;

import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * One key of a wallet: the private key, its compressed public key and its address (hex, no 0x).
 */
public class Account {

    private final String privateKey;
    private final String publicKey;
    private final String address;

    public Account(String privateKey) throws NoSuchAlgorithmException {
        String key = privateKey.startsWith("0x") || privateKey.startsWith("0X") ? privateKey.substring(2) : privateKey;
        this.privateKey = key.toLowerCase(Locale.ROOT);
        this.publicKey = KeyTools.getPublicKeyFromPrivateKey(this.privateKey, true);
        this.address = KeyTools.getAddressFromPublicKey(this.publicKey);
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Zilliqa's mixed-case checksum of a 20-byte hex address, "0x" first: a letter is upper case
     * when the bit at 255 - 6i of the SHA-256 of the address bytes is set.
     */
    public static String toCheckSumAddress(String address) throws NoSuchAlgorithmException {
        String lower = address.toLowerCase(Locale.ROOT).replace("0x", "");
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(Hex.decode(lower));
        BigInteger v = new BigInteger(1, hash);
        StringBuilder ret = new StringBuilder("0x");
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            if (Character.isDigit(c)) {
                ret.append(c);
            } else {
                ret.append(v.testBit(255 - 6 * i) ? Character.toUpperCase(c) : c);
            }
        }
        return ret.toString();
    }
}
