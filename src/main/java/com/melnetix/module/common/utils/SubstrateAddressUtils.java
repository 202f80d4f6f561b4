/*
 * Converts between a 48-character address and a hex public key using ByteEncoder and HexCodec, and
 * checks addresses. Both validators apply the same rules. publicKeyToAddress builds a one-byte
 * prefix, the key and a two-byte Blake2b checksum, and addressToPublicKey takes that key back out
 * of a decoded address.
 */
package com.melnetix.module.common.utils;

import android.text.TextUtils;
import android.util.Log;

import java.security.MessageDigest;

import org.bouncycastle.jcajce.provider.digest.Blake2b;

import app.util.hex.ByteEncoder;
import app.util.hex.HexCodec;

public class SubstrateAddressUtils {
    public static boolean isValidAddress(String address){
        // 地址验证，合法返回true，不合法返回false
        if (!TextUtils.isEmpty(address) && address.length() == 48 && address.startsWith("5")) {
            byte[] bs = ByteEncoder.decode(address);
            // At least 33 decoded bytes are needed, enough for the leading byte plus a 32-byte
            // key; the checksum is not verified.
            if (null != bs && bs.length >= 33) {
                String hex = HexCodec.bytesToHex(bs);
                // Only the first decoded byte is checked, and it must be 0x2c.
                return hex.startsWith("2c");
            }
        }
        return false;
    }

    public static String addressToPublicKey(String address) {
        // 地址转公钥
        byte[] bs = ByteEncoder.decode(address);
        String hex = HexCodec.bytesToHex(bs);
        Log.d("111111", "address2PublicKey: " + hex);
        // A 35-byte decoded address is 70 hex characters; characters 2 to 65 drop the leading byte
        // and the trailing checksum and leave the 32-byte key.
        return "0x" + hex.substring(2, 66);
    }

    public static String publicKeyToAddress(String publicKey){
        // 公钥转地址
        // "2c" + pubkey + check
        // ss58
        byte[] bytes1 = HexCodec.hexToBytes("2c" + publicKey);
        // 40 bytes hold the 7 bytes of "SS58PRE" and the 33-byte payload, so a longer key would
        // overflow in the copy below.
        byte[] bytes2 = new byte[40];
        byte[] pre = "SS58PRE".getBytes();
        System.arraycopy(pre, 0,bytes2, 0, pre.length);
        System.arraycopy(bytes1, 0, bytes2, pre.length, bytes1.length);
        MessageDigest messageDigest = new  Blake2b.Blake2b512();
        messageDigest.update(bytes2);
        byte[] digest = messageDigest.digest();
        byte[] bytes3 = new byte[35];
        System.arraycopy(bytes1, 0, bytes3, 0, bytes1.length);
        // The first two bytes of the Blake2b-512 digest go into positions 33 and 34, after the
        // payload, giving 35 bytes to encode.
        System.arraycopy(digest, 0, bytes3, bytes3.length - 2, 2);
        System.out.println("publicKey2Address = " + HexCodec.bytesToHex(bytes3));
        String out = ByteEncoder.encode(bytes3);
        System.out.println("publicKey2Address = " + out);
        return out;
    }

    public static boolean isValidAddressStrict(String address){
        // 地址验证，合法返回true，不合法返回false
        if (!TextUtils.isEmpty(address) && address.length() == 48 && address.startsWith("5")) {
            byte[] bs = ByteEncoder.decode(address);
            if (null != bs && bs.length >= 33) {
                String hex = HexCodec.bytesToHex(bs);
                if (hex.startsWith("2c")){
                    return true;
                }
            }
        }
        return false;
    }
}
