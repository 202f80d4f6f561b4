package com.melnetix.module.common.widgets.wallet;

import java.util.Arrays;

final class ByteSlices {

    private ByteSlices() {
    }

    /**
     * A copy of length bytes starting at offset.
     */
    static byte[] slice(byte[] bytes, int offset, int length) {
        return Arrays.copyOfRange(bytes, offset, offset + length);
    }
}
