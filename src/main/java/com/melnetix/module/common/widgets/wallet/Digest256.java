package com.melnetix.module.common.widgets.wallet;

/**
 * Keccak-256 (the original Keccak padding, as Ethereum uses it): 136-byte blocks, 32-byte
 * digest.
 */
public class Digest256 extends BaseDigest {

    private static final int RATE = 136;
    private static final long[] ROUND_CONSTANTS = {
            0x0000000000000001L, 0x0000000000008082L, 0x800000000000808aL, 0x8000000080008000L,
            0x000000000000808bL, 0x0000000080000001L, 0x8000000080008081L, 0x8000000000008009L,
            0x000000000000008aL, 0x0000000000000088L, 0x0000000080008009L, 0x000000008000000aL,
            0x000000008000808bL, 0x800000000000008bL, 0x8000000000008089L, 0x8000000000008003L,
            0x8000000000008002L, 0x8000000000000080L, 0x000000000000800aL, 0x800000008000000aL,
            0x8000000080008081L, 0x8000000000008080L, 0x0000000080000001L, 0x8000000080008008L
    };
    private static final int[] ROTATIONS = {
            0, 1, 62, 28, 27, 36, 44, 6, 55, 20, 3, 10, 43, 25, 39, 41, 45, 15, 21, 8, 18, 2, 61, 56, 14
    };

    private long[] state;

    @Override
    protected void init() {
        state = new long[25];
    }

    @Override
    protected void resetState() {
        state = new long[25];
    }

    @Override
    public int getBlockLength() {
        return RATE;
    }

    @Override
    public int getDigestLength() {
        return 32;
    }

    @Override
    public Digest2 copy() {
        Digest256 copy = new Digest256();
        copy.state = state.clone();
        return copyInto(copy);
    }

    @Override
    protected void processBlock(byte[] block) {
        absorb(block);
    }

    private void absorb(byte[] block) {
        for (int i = 0; i < RATE / 8; i++) {
            long lane = 0;
            for (int b = 0; b < 8; b++) {
                lane |= (block[i * 8 + b] & 0xffL) << (8 * b);
            }
            state[i] ^= lane;
        }
        keccakF(state);
    }

    @Override
    protected void writeDigest(byte[] out, int offset) {
        byte[] last = new byte[RATE];
        int used = getBufferOffset();
        System.arraycopy(getBuffer(), 0, last, 0, used);
        last[used] ^= 0x01;
        last[RATE - 1] ^= (byte) 0x80;
        absorb(last);
        for (int i = 0; i < 32; i++) {
            out[offset + i] = (byte) (state[i / 8] >>> (8 * (i % 8)));
        }
    }

    private static void keccakF(long[] a) {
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
                    int index = x + 5 * y;
                    b[y + 5 * ((2 * x + 3 * y) % 5)] = Long.rotateLeft(a[index], ROTATIONS[index]);
                }
            }
            for (int x = 0; x < 5; x++) {
                for (int y = 0; y < 25; y += 5) {
                    a[y + x] = b[y + x] ^ (~b[y + (x + 1) % 5] & b[y + (x + 2) % 5]);
                }
            }
            a[0] ^= ROUND_CONSTANTS[round];
        }
    }
}
