/*
 * Loads a native library on first use of the class and exposes its scrypt key derivation with cost
 * parameters n, r, p and output length.
 */
package com.melnetix.module.common.utils;

public class EthSCrypt {
    static {
        System.loadLibrary("melnetix-scrypt");
    }

    public static native byte[] scryptN(byte[] password, byte[] salt, int n, int r, int p, int keyLength);
}
