// Stand-in for the crypho scrypt plugin (not served by any registry): scrypt through Bouncy Castle.
package com.crypho.plugins;

import org.bouncycastle.crypto.generators.SCrypt;

public class ScryptPlugin {

    public static byte[] scrypt(byte[] passwd, char[] salt, int n, int r, int p, int dkLen) {
        byte[] saltBytes = new byte[salt.length];
        for (int i = 0; i < salt.length; i++) {
            saltBytes[i] = (byte) salt[i];
        }
        return SCrypt.generate(passwd, saltBytes, n, r, p, dkLen);
    }
}
