package com.melnetix.module.common.utils.crypto;

import org.bitcoinj.crypto.MnemonicCode;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

import java.util.Arrays;

/**
 * BIP-39 as substrate uses it: the seed is stretched from the mnemonic's entropy (not from its
 * words) with PBKDF2-HMAC-SHA512, 2048 rounds.
 */
public class Bip39Generator {

    public byte[] mnemonicToEntropy(String mnemonic) {
        try {
            return MnemonicCode.INSTANCE.toEntropy(Arrays.asList(mnemonic.trim().split("\\s+")));
        } catch (Exception e) {
            throw new IllegalArgumentException("invalid mnemonic", e);
        }
    }

    public byte[] toSeed(byte[] entropy, byte[] salt) {
        PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(new SHA512Digest());
        generator.init(entropy, salt, 2048);
        return ((KeyParameter) generator.generateDerivedParameters(512)).getKey();
    }
}
