package com.melnetix.module.common.neoutils.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SHA256HashUtil {

    private SHA256HashUtil() {
    }

    public static byte[] getSHA256Hash(byte[] input) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(input);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public static byte[] getDoubleSHA256Hash(byte[] input) {
        return getSHA256Hash(getSHA256Hash(input));
    }
}
