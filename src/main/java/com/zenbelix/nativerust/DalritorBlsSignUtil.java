/*
 * Exposes string-based native functions, all backed by one native library that is loaded when the
 * class is first used.
 */
package com.zenbelix.nativerust;

public class DalritorBlsSignUtil {

    static {
        // Runs before any native method can be called, so every call finds the library loaded.
        System.loadLibrary("fil_bls_sign_rs");
    }

    public static native String generateBlsSeed();

    public static native String filPrivateKeyGenerateWithSeed(String seed);

    public static native String filPrivateKeyPublicKey(String priKey);

    public static native String filPrivateKeySign(String priKey, String msg);


}
