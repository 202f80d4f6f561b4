package com.melnetix.module.common.utils.crypto;

import java.nio.charset.StandardCharsets;

/**
 * The Merlin transcript (STROBE-128 over Keccak-f[1600]) that schnorrkel derives keys with.
 */
class MerlinTranscript {

    private static final int STROBE_R = 166;
    private static final int FLAG_I = 1;
    private static final int FLAG_A = 1 << 1;
    private static final int FLAG_C = 1 << 2;
    private static final int FLAG_M = 1 << 4;
    private static final int FLAG_K = 1 << 5;

    private final byte[] state = new byte[200];
    private int pos;
    private int posBegin;
    private int curFlags;

    MerlinTranscript(String label) {
        state[0] = 1;
        state[1] = (byte) (STROBE_R + 2);
        state[2] = 1;
        state[3] = 0;
        state[4] = 1;
        state[5] = 96;
        byte[] version = "STROBEv1.0.2".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(version, 0, state, 6, version.length);
        keccakF1600(state);
        metaAd("Merlin v1.0".getBytes(StandardCharsets.US_ASCII), false);
        appendMessage("dom-sep", label.getBytes(StandardCharsets.US_ASCII));
    }

    void appendMessage(String label, byte[] message) {
        metaAd(label.getBytes(StandardCharsets.US_ASCII), false);
        metaAd(lengthBytes(message.length), true);
        ad(message);
    }

    byte[] challengeBytes(String label, int length) {
        metaAd(label.getBytes(StandardCharsets.US_ASCII), false);
        metaAd(lengthBytes(length), true);
        byte[] out = new byte[length];
        beginOp(FLAG_I | FLAG_A | FLAG_C, false);
        for (int i = 0; i < length; i++) {
            out[i] = state[pos];
            state[pos] = 0;
            pos++;
            if (pos == STROBE_R) {
                runF();
            }
        }
        return out;
    }

    private static byte[] lengthBytes(int length) {
        return new byte[]{(byte) length, (byte) (length >>> 8), (byte) (length >>> 16), (byte) (length >>> 24)};
    }

    private void metaAd(byte[] data, boolean more) {
        beginOp(FLAG_M | FLAG_A, more);
        absorb(data);
    }

    private void ad(byte[] data) {
        beginOp(FLAG_A, false);
        absorb(data);
    }

    private void absorb(byte[] data) {
        for (byte b : data) {
            state[pos] ^= b;
            pos++;
            if (pos == STROBE_R) {
                runF();
            }
        }
    }

    private void runF() {
        state[pos] ^= (byte) posBegin;
        state[pos + 1] ^= 0x04;
        state[STROBE_R + 1] ^= (byte) 0x80;
        keccakF1600(state);
        pos = 0;
        posBegin = 0;
    }

    private void beginOp(int flags, boolean more) {
        if (more) {
            if (curFlags != flags) {
                throw new IllegalStateException("flags changed within an operation");
            }
            return;
        }
        int oldBegin = posBegin;
        posBegin = pos + 1;
        curFlags = flags;
        absorb(new byte[]{(byte) oldBegin, (byte) flags});
        boolean forceF = (flags & (FLAG_C | FLAG_K)) != 0;
        if (forceF && pos != 0) {
            runF();
        }
    }

    private static final long[] ROUND_CONSTANTS = {
            0x0000000000000001L, 0x0000000000008082L, 0x800000000000808aL, 0x8000000080008000L,
            0x000000000000808bL, 0x0000000080000001L, 0x8000000080008081L, 0x8000000000008009L,
            0x000000000000008aL, 0x0000000000000088L, 0x0000000080008009L, 0x000000008000000aL,
            0x000000008000808bL, 0x800000000000008bL, 0x8000000000008089L, 0x8000000000008003L,
            0x8000000000008002L, 0x8000000000000080L, 0x000000000000800aL, 0x800000008000000aL,
            0x8000000080008081L, 0x8000000000008080L, 0x0000000080000001L, 0x8000000080008008L};

    private static final int[] ROTATIONS = {
            0, 1, 62, 28, 27,
            36, 44, 6, 55, 20,
            3, 10, 43, 25, 39,
            41, 45, 15, 21, 8,
            18, 2, 61, 56, 14};

    static void keccakF1600(byte[] bytes) {
        long[] a = new long[25];
        for (int i = 0; i < 25; i++) {
            long lane = 0;
            for (int j = 7; j >= 0; j--) {
                lane = (lane << 8) | (bytes[i * 8 + j] & 0xffL);
            }
            a[i] = lane;
        }
        long[] c = new long[5];
        long[] b = new long[25];
        for (int round = 0; round < 24; round++) {
            for (int x = 0; x < 5; x++) {
                c[x] = a[x] ^ a[x + 5] ^ a[x + 10] ^ a[x + 15] ^ a[x + 20];
            }
            for (int x = 0; x < 5; x++) {
                long d = c[(x + 4) % 5] ^ Long.rotateLeft(c[(x + 1) % 5], 1);
                for (int y = 0; y < 25; y += 5) {
                    a[y + x] ^= d;
                }
            }
            for (int x = 0; x < 5; x++) {
                for (int y = 0; y < 5; y++) {
                    b[y + 5 * ((2 * x + 3 * y) % 5)] = Long.rotateLeft(a[x + 5 * y], ROTATIONS[x + 5 * y]);
                }
            }
            for (int x = 0; x < 5; x++) {
                for (int y = 0; y < 25; y += 5) {
                    a[y + x] = b[y + x] ^ (~b[y + (x + 1) % 5] & b[y + (x + 2) % 5]);
                }
            }
            a[0] ^= ROUND_CONSTANTS[round];
        }
        for (int i = 0; i < 25; i++) {
            long lane = a[i];
            for (int j = 0; j < 8; j++) {
                bytes[i * 8 + j] = (byte) (lane >>> (8 * j));
            }
        }
    }
}
