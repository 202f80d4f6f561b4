package com.melnetix.module.common.utils.ckb.utils.address;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class AddressBaseOperator {

    /** Regroups bits, e.g. 8-bit bytes into the 5-bit groups of Bech32 and back. */
    protected static byte[] convertBits(List<Byte> data, int fromBits, int toBits, boolean pad) {
        int acc = 0;
        int bits = 0;
        int maxv = (1 << toBits) - 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Byte value : data) {
            int b = value & 0xff;
            if ((b >>> fromBits) > 0) {
                throw new IllegalArgumentException("value out of range");
            }
            acc = (acc << fromBits) | b;
            bits += fromBits;
            while (bits >= toBits) {
                bits -= toBits;
                out.write((acc >>> bits) & maxv);
            }
        }
        if (pad) {
            if (bits > 0) {
                out.write((acc << (toBits - bits)) & maxv);
            }
        } else if (bits >= fromBits || ((acc << (toBits - bits)) & maxv) != 0) {
            throw new IllegalArgumentException("invalid padding");
        }
        return out.toByteArray();
    }
}
