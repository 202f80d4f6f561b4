/*
 * Holds the shared buffering for a block-based hash. Input bytes collect in a block-sized buffer,
 * and processBlock is called on each full block. The digest methods ask writeDigest for the result
 * and then reset the state. Subclasses provide init, resetState, processBlock, writeDigest and the
 * two lengths.
 */
package com.melnetix.module.common.widgets.wallet;

/**
 * Buffers input into blocks of {@link #getBlockLength()} bytes; subclasses process each
 * full block and write the final digest.
 */
public abstract class BaseDigest implements Digest2 {
    private byte[] buffer;
    private int bufferOffset;
    private long byteCount;
    private int blockLength;
    private byte[] digestBuffer;
    private int digestLength;

    public BaseDigest() {
        // init, getDigestLength and getBlockLength run from this constructor, before any subclass
        // field initializers have run.
        this.init();
        this.digestLength = this.getDigestLength();
        this.blockLength = this.computeBlockLength();
        this.buffer = new byte[this.blockLength];
        this.digestBuffer = new byte[this.digestLength];
        this.bufferOffset = 0;
        this.byteCount = 0L;
    }

    protected abstract void init();

    protected final int getBufferOffset() {
        return this.bufferOffset;
    }

    protected final byte[] getBuffer() {
        return this.buffer;
    }

    public byte[] digest() {
        this.ensureDigestBuffer();
        byte[] res = new byte[this.digestLength];
        this.digest(res, 0, this.digestLength);
        return res;
    }

    protected long getByteCount() {
        return this.byteCount;
    }

    protected int computeBlockLength() {
        return this.getBlockLength();
    }

    protected abstract void resetState();

    public void reset() {
        this.resetState();
        this.bufferOffset = 0;
        this.byteCount = 0L;
    }

    public void update(byte in) {
        this.buffer[this.bufferOffset++] = in;
        if(this.bufferOffset == this.blockLength) {
            this.processBlock(this.buffer);
            ++this.byteCount;
            // Once a block fills, it is processed and writing starts again at offset 0.
            this.bufferOffset = 0;
        }

    }

    public void update(byte[] in) {
        this.update(in, 0, in.length);
    }

    public void update(byte[] in, int pos, int len) {
        // Copies as much as fits in each pass. For example, with 64-byte blocks, offset 60 and len
        // 10, the first pass copies 4 bytes and processes the block, and the second pass copies 6
        // bytes, leaving the offset at 6.
        while(len > 0) {
            int available = this.blockLength - this.bufferOffset;
            if(available > len) {
                available = len;
            }

            System.arraycopy(in, pos, this.buffer, this.bufferOffset, available);
            pos += available;
            this.bufferOffset += available;
            len -= available;
            if(this.bufferOffset == this.blockLength) {
                this.processBlock(this.buffer);
                ++this.byteCount;
                this.bufferOffset = 0;
            }
        }

    }

    protected abstract void processBlock(byte[] block);

    public byte[] digest(byte[] in) {
        this.update(in, 0, in.length);
        return this.digest();
    }

    public int digest(byte[] out, int pos, int len) {
        this.ensureDigestBuffer();
        int r;
        // With room for the whole digest, the result is written straight into out. Otherwise it
        // goes into digestBuffer and only the first len bytes are copied. Both paths reset the
        // state, so input after this call starts a new hash.
        if(len >= this.digestLength) {
            this.writeDigest(out, pos);
            this.reset();
            return this.digestLength;
        } else {
            this.writeDigest(this.digestBuffer, 0);
            System.arraycopy(this.digestBuffer, 0, out, pos, len);
            r = len;
            this.reset();
            return r;
        }
    }

    private void ensureDigestBuffer() {
        // A digestLength of 0 is treated as not yet sized, so the length is read again and the
        // buffer is reallocated.
        if(this.digestLength == 0) {
            this.digestLength = this.getDigestLength();
            this.digestBuffer = new byte[this.digestLength];
        }

    }

    protected abstract void writeDigest(byte[] out, int offset);

    /**
     * Copies only the buffered input, the offset and the block count. Subclass state has to be
     * copied by the caller, and into's buffer must be at least as long as this buffer.
     */
    protected Digest2 copyInto(BaseDigest into) {
        into.bufferOffset = this.bufferOffset;
        into.byteCount = this.byteCount;
        System.arraycopy(this.buffer, 0, into.buffer, 0, this.buffer.length);
        this.ensureDigestBuffer();
        into.ensureDigestBuffer();
        System.arraycopy(this.digestBuffer, 0, into.digestBuffer, 0, this.digestBuffer.length);
        return into;
    }
}
