/*
 * Packs a public key as one key-type byte followed by its raw bytes, and unpack reads back a type
 * byte plus exactly 32 bytes. toString Base58-encodes the bytes after an ed25519 prefix, whatever
 * keyType holds.
 */
package com.melnetix.module.common.bean.near;

import org.bitcoinj.core.Base58;

public class NearPublicKey implements NearType.Packer, NearType.Unpacker {

    private int keyType; // 0: ed25519

    private byte[] data;

    public NearPublicKey() {
    }

    public NearPublicKey(byte[] key) {
        this.keyType = 0;
        this.data = key;
    }

    @Override
    public void pack(NearType.Writer w) {
        w.put((byte)keyType);
        w.putBytes(data);
    }

    @Override
    public String toString() {
        return "ed25519:" + Base58.encode(data);
    }

    @Override
    public void unpack(NearType.Reader r) throws NearType.InsufficientBytesException {
        keyType = r.get();
        data = r.getBytes(32);
    }
}
