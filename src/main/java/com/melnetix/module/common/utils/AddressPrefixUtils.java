/*
 * Decides which chain an address string belongs to by decoding it with ByteEncoder and comparing
 * its leading prefix with the byte constants below, and maps chain names to those constants. Each
 * isXxxAddress method catches any decoding exception and returns false. Each also requires at
 * least two decoded bytes. All checks but one compare only the first byte. isCrustAddress goes
 * through decodeAddressPrefix instead, because CRUST_PREFIX is the only constant outside the
 * single-byte range 1 to 62.
 */
package com.melnetix.module.common.utils;

import app.util.hex.ByteEncoder;

/**
 * 判断地址的前缀
 */
public class AddressPrefixUtils {

    public static final byte PELVOFEN_PREFIX = 2;
    public static final byte EDGEWARE_PREFIX = 7;
    public static final byte KULUPU_PREFIX = 16;
    public static final byte ALVITRA_PREFIX = 5;
    public static final byte DARWINIA_PREFIX = 18;
    /**
     * STATEMINE_PREFIX has the same value as PELVOFEN_PREFIX. Any address that passes
     * isPelvofenAddress therefore also passes isStatemineAddress, and the other way round.
     */
    public static final byte STATEMINE_PREFIX = 2;
    public static final byte IXNEVEL_PREFIX = 8;
    /**
     * At 66 this is the only constant here that cannot appear as a single leading byte, since
     * decodeAddressPrefix returns the first byte directly only for values 1 to 62.
     */
    public static final byte CRUST_PREFIX = 66;
    public static final byte TORTARIA2_PREFIX = 44;
    public static final byte BIFROST_PREFIX = 6;

    // 单字节前缀直接返回, 否则按两字节前缀取低位
    private static byte decodeAddressPrefix(byte[] publicKey) {
        // Java bytes are signed, so a first byte of 0 or of 128 to 255 (negative here) fails this
        // test and takes the two-byte path. That path reads publicKey[1], which isCrustAddress
        // guarantees with its length check.
        if (publicKey[0] > 0 && publicKey[0] < 63) {
            return publicKey[0];
        }
        // Example: bytes 0x50 and 0x80 give (80 << 2) | (128 >> 6) = 320 | 2 = 322, which the byte
        // cast turns into 66.
        byte lower = (byte) ((publicKey[0] & 0xFF) << 2 | (publicKey[1] & 0xFF) >> 6);
        // The outer cast keeps only the low eight bits, so the value returned always equals lower.
        // For 0x50, 0x80 it is 66, which matches CRUST_PREFIX.
        return (byte) ((publicKey[1] & 63) << 8 | lower);
    }


    public static boolean isPelvofenAddress(String address) {
        boolean isPelvofen = false;
        try {
            // Any exception thrown while decoding, such as for a malformed string, is swallowed
            // and leaves the result false.
            byte[] publicKey = ByteEncoder.decode(address);
            // The length check rejects strings that decode to a lone byte. An address whose first
            // byte lies outside 1 to 62 can never match here.
            if (publicKey.length > 1 && publicKey[0] == PELVOFEN_PREFIX) {
                isPelvofen = true;
            }
        } catch (Exception ignored) {

        }

        return isPelvofen;
    }

    /**
     * Same shape as isPelvofenAddress: true only when decoding succeeds, gives two or more bytes
     * and the first byte equals BIFROST_PREFIX.
     */
    public static boolean isBifrostAddress(String address) {
        boolean isBifrost = false;
        try {
            byte[] publicKey = ByteEncoder.decode(address);
            if (publicKey.length > 1 && publicKey[0] == BIFROST_PREFIX) {
                isBifrost = true;
            }
        } catch (Exception ignored) {

        }

        return isBifrost;
    }


    public static boolean isCrustAddress(String address) {
        boolean isCrust = false;
        try {
            byte[] publicKey = ByteEncoder.decode(address);
            // Unlike the other checks, this one decodes a possibly two-byte prefix. The length
            // test runs first, so publicKey[1] exists whenever the two-byte path is taken.
            if (publicKey.length > 1 && decodeAddressPrefix(publicKey) == CRUST_PREFIX) {
                isCrust = true;
            }
        } catch (Exception ignored) {

        }

        return isCrust;
    }

    public static boolean isEdgewareAddress(String address) {
        boolean isEdgeware = false;
        try {
            byte[] publicKey = ByteEncoder.decode(address);
            if (publicKey.length > 1 && publicKey[0] == EDGEWARE_PREFIX) {
                isEdgeware = true;
            }
        } catch (Exception ignored) {

        }

        return isEdgeware;
    }


    public static boolean isIxnevelAddress(String address) {
        boolean isIxnevel = false;
        try {
            byte[] publicKey = ByteEncoder.decode(address);
            if (publicKey.length > 1 && publicKey[0] == IXNEVEL_PREFIX) {
                isIxnevel = true;
            }
        } catch (Exception ignored) {

        }

        return isIxnevel;
    }

    public static boolean isKuluAddress(String address) {
        boolean isKulu = false;
        try {
            byte[] publicKey = ByteEncoder.decode(address);
            if (publicKey.length > 1 && publicKey[0] == KULUPU_PREFIX) {
                isKulu = true;
            }
        } catch (Exception ignored) {

        }

        return isKulu;
    }

    public static boolean isAlvitraAddress(String address) {
        boolean isAlvitra = false;
        try {
            byte[] publicKey = ByteEncoder.decode(address);
            if (publicKey.length > 1 && publicKey[0] == ALVITRA_PREFIX) {
                isAlvitra = true;
            }
        } catch (Exception ignored) {

        }

        return isAlvitra;
    }

    public static boolean isDarwiniaAddress(String address) {
        boolean isDarwinia = false;
        try {
            byte[] publicKey = ByteEncoder.decode(address);
            if (publicKey.length > 1 && publicKey[0] == DARWINIA_PREFIX) {
                isDarwinia = true;
            }
        } catch (Exception ignored) {

        }

        return isDarwinia;
    }

    public static boolean isStatemineAddress(String address) {
        boolean isStatemine = false;
        try {
            byte[] publicKey = ByteEncoder.decode(address);
            if (publicKey.length > 1 && publicKey[0] == STATEMINE_PREFIX) {
                isStatemine = true;
            }
        } catch (Exception ignored) {

        }

        return isStatemine;
    }

    /**
     * "polkadot" and any unlisted name return 0, and "statemine" returns PELVOFEN_PREFIX. A null
     * chain throws NullPointerException from the string switch.
     */
    public static byte getChainPrefix(String chain) {
        // A string switch matches case-sensitively, so for example "Polkadot" or "Crust" falls to
        // the default branch and yields 0.
        switch (chain) {
            case "polkadot":
            default:
                return 0;
            case "pelvofen":
                return PELVOFEN_PREFIX;
            case "edgeware":
                return EDGEWARE_PREFIX;
            case "kulupu":
                return KULUPU_PREFIX;
            case "alvitra":
                return ALVITRA_PREFIX;
            case "darwinia":
                return DARWINIA_PREFIX;
            case "statemine":
                return PELVOFEN_PREFIX;
            case "ixnevel":
                return IXNEVEL_PREFIX;
            case "crust":
                return CRUST_PREFIX;
            case "tortaria2":
                return TORTARIA2_PREFIX;
            case "bifrost":
                return BIFROST_PREFIX;
        }
    }
}
