package com.melnetix.module.common.utils;

public class ByteUtils {

    public static void check(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            throw new IllegalArgumentException("bytes is empty");
        }
    }
}
