package com.melnetix.module.common.data.cosmos.crypto.util;

import org.bitcoinj.core.Bech32;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicHierarchy;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.crypto.MnemonicException;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keys and addresses of the Cosmos-family chains: mnemonics from entropy, the key at
 * m/44'/coin'/0'/0/index of a chain, and its bech32 address. A chain is named by an enum
 * constant such as QUARENIA_MAIN, SECRET_NETWORK_MAIN, TERRA_MAIN, COSMOS_MAIN or IRIS_MAIN.
 */
public class WKey {

    private static final int ENTROPY_BYTES = 32;

    public static byte[] getEntropy() {
        byte[] entropy = new byte[ENTROPY_BYTES];
        new SecureRandom().nextBytes(entropy);
        return entropy;
    }

    public static List<String> getRandomMnemonic(byte[] entropy) {
        try {
            return MnemonicCode.INSTANCE.toMnemonic(entropy);
        } catch (MnemonicException.MnemonicLengthException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static byte[] toEntropy(List<String> words) {
        try {
            return MnemonicCode.INSTANCE.toEntropy(words);
        } catch (MnemonicException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static byte[] hexToBytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    /** BIP44 coin type of the chain. */
    static int coinType(Enum<?> chain) {
        String name = chain.name();
        if (name.startsWith("TERRA")) {
            return 330;
        }
        if (name.startsWith("QUARENIA")) {
            return 688;
        }
        return 118;
    }

    /** Bech32 prefix of the chain's account addresses. */
    static String prefix(Enum<?> chain) {
        String name = chain.name();
        if (name.startsWith("TERRA")) {
            return "terra";
        }
        if (name.startsWith("QUARENIA")) {
            return "coinex";
        }
        if (name.startsWith("SECRET")) {
            return "secret";
        }
        if (name.startsWith("IRIS")) {
            return "iaa";
        }
        return name.substring(0, name.indexOf('_') < 0 ? name.length() : name.indexOf('_')).toLowerCase(Locale.US);
    }

    public static DeterministicKey getKeyWithPathfromEntropy(Enum<?> chain, String entropyHex, int index) {
        List<String> words = getRandomMnemonic(hexToBytes(entropyHex));
        byte[] seed = MnemonicCode.toSeed(words, "");
        DeterministicKey master = HDKeyDerivation.createMasterPrivateKey(seed);
        DeterministicHierarchy hierarchy = new DeterministicHierarchy(master);
        List<ChildNumber> path = new ArrayList<>();
        path.add(new ChildNumber(44, true));
        path.add(new ChildNumber(coinType(chain), true));
        path.add(new ChildNumber(0, true));
        path.add(new ChildNumber(0, false));
        return hierarchy.deriveChild(path, true, true, new ChildNumber(index, false));
    }

    public static String getDpAddress(Enum<?> chain, String publicKeyHex) {
        return getDpAddress(prefix(chain), publicKeyHex);
    }

    public static String getDpAddress(String prefix, String publicKeyHex) {
        byte[] hash = ripemd160(sha256(hexToBytes(publicKeyHex)));
        return Bech32.encode(prefix, convertBits(hash, 8, 5, true));
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] ripemd160(byte[] data) {
        RIPEMD160Digest digest = new RIPEMD160Digest();
        digest.update(data, 0, data.length);
        byte[] out = new byte[20];
        digest.doFinal(out, 0);
        return out;
    }

    private static byte[] convertBits(byte[] data, int fromBits, int toBits, boolean pad) {
        int acc = 0;
        int bits = 0;
        int maxV = (1 << toBits) - 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte b : data) {
            acc = (acc << fromBits) | (b & 0xFF);
            bits += fromBits;
            while (bits >= toBits) {
                bits -= toBits;
                out.write((acc >> bits) & maxV);
            }
        }
        if (pad && bits > 0) {
            out.write((acc << (toBits - bits)) & maxV);
        }
        return out.toByteArray();
    }
}
