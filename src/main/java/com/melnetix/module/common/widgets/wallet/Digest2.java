/*
 * A hash interface: feed bytes with update, read the result with digest, or clear the state with
 * reset. copy duplicates an instance.
 */
package com.melnetix.module.common.widgets.wallet;

public interface Digest2 {
    Digest2 copy();

    byte[] digest();

    int digest(byte[] out, int offset, int length);

    byte[] digest(byte[] input);

    int getBlockLength();

    int getDigestLength();

    void reset();

    @Override
    String toString();

    void update(byte input);

    void update(byte[] input);

    void update(byte[] input, int offset, int length);
}
