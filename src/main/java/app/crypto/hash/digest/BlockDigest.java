/*
 * Base for digests that take input in 4-byte words. It buffers incoming bytes, hands each full
 * word to processWord and counts total bytes. At finish it appends a 0x80 byte, zero-fills to the
 * word boundary, then calls processLength with the bit count and then processBlock. Block-level
 * work and any padding beyond the word boundary are left to subclasses through these hooks. Call
 * update any number of times, then finish once; reset clears the buffer and counters here but not
 * subclass state.
 */
package app.crypto.hash.digest;

/**
 * 分组摘要算法的父类，它处理缓存和字节长度，
 * 子类只需实现摘要计算。
 */
public abstract class BlockDigest {
  /**
   * 分组长度（字节）
   */
  private static final int BLOCK_SIZE = 64;

  /**
   * 摘要的字处理缓存区
   */
  private byte[] buffer;

  /**
   * 当前缓存区中的位置
   */
  private int bufferOffset;

  /**
   * 已输入的字节数
   */
  private long byteCount;

  /**
   * 在给定的基础上创建摘要对象
   */
  protected BlockDigest(BlockDigest source) {
    // Copies the pending word into a new array so the copy and the source can take separate
    // updates afterwards.
    this.buffer = new byte[source.buffer.length];
    System.arraycopy(source.buffer, 0, buffer, 0,
        source.buffer.length);

    this.bufferOffset = source.bufferOffset;
    this.byteCount = source.byteCount;
  }

  /**
   * 创建BlockDigest实例
   */
  protected BlockDigest() {
    // The buffer holds one 4-byte word; BLOCK_SIZE is used only as the value getByteLength
    // reports.
    this.buffer = new byte[4];
    this.bufferOffset = 0;
  }

  /**
   * 更新摘要
   */
  public void update(byte input) {
    buffer[bufferOffset++] = input;

    if (bufferOffset == buffer.length) {
      processWord(buffer, 0);
      bufferOffset = 0;
    }

    byteCount++;
  }

  /**
   * 更新具有字节设置的摘要
   *
   * @param input  输入字节
   * @param offset 输入的位置
   * @param length 用于计算的字节长度
   */
  public void update(byte[] input, int offset, int length) {
    // 首先填满缓存区
    while ((bufferOffset != 0) && (length > 0)) {
      // Tops up a partly filled word byte by byte so that later whole words line up with the
      // buffer.
      update(input[offset]);
      offset++;
      length--;
    }

    // 处理完整的字
    while (length > buffer.length) {
      // Whole words go straight from input to processWord; the test is strictly greater, so a
      // final remainder of exactly 4 bytes takes the byte loop below, which still processes it
      // once the buffer fills.
      processWord(input, offset);
      offset += buffer.length;
      length -= buffer.length;
      // The count is raised by hand because this path bypasses update(byte); e.g. 11 bytes into an
      // empty buffer process two words here and leave 3 buffered.
      byteCount += buffer.length;
    }

    // 填充以进行下次更新
    while (length > 0) {
      update(input[offset]);
      offset++;
      length--;
    }
  }

  /**
   * 关闭摘要
   */
  public void finish() {
    // The bit length is taken before padding, so the marker and zero bytes are not counted; 5
    // input bytes give 40.
    long bitLength = (byteCount << 3);

    // 在缓存区中添加比特
    update((byte) -128);

    // 用0填充至字边界
    while (bufferOffset != 0) {
      // The marker byte always advances the position, so this loop runs 0 to 3 times to reach the
      // word boundary.
      update((byte) 0);
    }

    // 添加输入长度值
    processLength(bitLength);

    // 处理最后的分组
    processBlock();
  }

  /**
   * 返回此摘要的字节长度
   *
   * @return 字节长度
   */
  public int getByteLength() {
    return BLOCK_SIZE;
  }

  /**
   * 将此摘要重置为初始状态
   */
  public void reset() {
    byteCount = 0;
    bufferOffset = 0;

    for (int i = 0; i < buffer.length; i++) {
      buffer[i] = 0;
    }
  }

  /**
   * 添加输入长度值
   */
  protected abstract void processLength(long bitLength);

  /**
   * 处理一个字
   */
  protected abstract void processWord(byte[] in, int inOff);

  /**
   * 处理摘要块
   */
  protected abstract void processBlock();
}
