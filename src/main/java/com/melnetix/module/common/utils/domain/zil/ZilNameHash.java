package com.melnetix.module.common.utils.domain.zil;

import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

import java.nio.charset.StandardCharsets;

/**
 * The node hash of a Zilliqa name: the ENS recursion over the labels from the right, with SHA-256
 * in place of Keccak-256.
 */
public class ZilNameHash {

    public static String hash(String name) {
        byte[] node = new byte[32];
        String normalised = name == null ? "" : name.trim().toLowerCase();
        if (!normalised.isEmpty()) {
            String[] labels = normalised.split("\\.");
            for (int i = labels.length - 1; i >= 0; i--) {
                byte[] labelHash = Hash.sha256(labels[i].getBytes(StandardCharsets.UTF_8));
                byte[] joined = new byte[64];
                System.arraycopy(node, 0, joined, 0, 32);
                System.arraycopy(labelHash, 0, joined, 32, 32);
                node = Hash.sha256(joined);
            }
        }
        return Numeric.toHexString(node);
    }
}
