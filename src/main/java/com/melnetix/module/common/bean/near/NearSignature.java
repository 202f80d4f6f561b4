/*
 * Packs a signature as a key-type byte followed by its raw bytes, and unpack reads the type and
 * then exactly 64 bytes. The data must therefore be 64 bytes long for a pack and unpack round trip
 * to line up.
 */
package com.melnetix.module.common.bean.near;

import org.bitcoinj.core.Base58;

public class NearSignature implements NearType.Packer, NearType.Unpacker {

    private int keyType;

    private byte[] data;

    public NearSignature() {
    }

    /**
     * The key type is fixed to 0 here; use setKeyType to change it.
     */
    public NearSignature(byte[] data) {
        this.keyType = 0;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public int getKeyType() {
        return keyType;
    }

    @Override
    public void pack(NearType.Writer w) {
        w.put((byte)keyType);
        w.putBytes(data);
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    @Override
    public String toString() {
        // The prefix is fixed to ed25519 regardless of keyType, and the bytes are Base58-encoded
        // with bitcoinj.
        return "ed25519:" + Base58.encode(data);
    }

    @Override
    public void unpack(NearType.Reader r) throws NearType.InsufficientBytesException {
        keyType = r.get();
        data = r.getBytes(64);
    }
}
