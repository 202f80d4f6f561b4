/*
 * Packs an access key as an 8-byte little-endian nonce followed by its permission, and unpack
 * reads them back in the same order.
 */
package com.melnetix.module.common.bean.near;

public class NearAccessKey implements NearType.Packer, NearType.Unpacker {

    private long nonce;

    private NearAccessKeyPermission permission;

    public NearAccessKey() {
    }

    public NearAccessKey(long nonce, NearAccessKeyPermission permission) {
        this.nonce = nonce;
        this.permission = permission;
    }

    public long getNonce() {
        return nonce;
    }

    public NearAccessKeyPermission getPermission() {
        return permission;
    }

    @Override
    public void pack(NearType.Writer w)  {
        w.putLongLE(nonce);
        // Throws NullPointerException if no permission has been set.
        permission.pack(w);
    }

    public void setNonce(long nonce) {
        this.nonce = nonce;
    }

    public void setPermission(NearAccessKeyPermission permission) {
        this.permission = permission;
    }

    @Override
    public void unpack(NearType.Reader r) throws NearType.InsufficientBytesException {
        nonce = r.getLongLE();
        // Each unpack builds a new base permission object rather than filling the current one.
        permission = new NearAccessKeyPermission();
        permission.unpack(r);
    }
}
