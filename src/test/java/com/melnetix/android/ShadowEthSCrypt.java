package com.melnetix.android;

import com.melnetix.module.common.utils.EthSCrypt;

import org.bouncycastle.crypto.generators.SCrypt;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in, under Robolectric, for the device's native scrypt library that EthSCrypt loads
 * (libmelnetix-scrypt.so, not part of these sources): the same scrypt function, from Bouncy Castle.
 */
@Implements(EthSCrypt.class)
public class ShadowEthSCrypt {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    public static byte[] scryptN(byte[] password, byte[] salt, int n, int r, int p, int keyLength) {
        return SCrypt.generate(password, salt, n, r, p, keyLength);
    }
}
