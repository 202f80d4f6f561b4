/*
 * Converts a BigInteger to an unsigned big-endian byte array whose length is its bit length
 * rounded up to whole bytes.
 */
package codec.base64;

import java.math.BigInteger;

public class BigIntegerUtil {

    private BigIntegerUtil() {
    }

    /**
     * 返回bigInteger的无符号byte数组，长度为位数向上取整后的字节数
     *
     * @param bigInteger 被序列化的int
     * @return 字节数组
     */
    public static byte[] toByteArrayPadded(BigInteger bigInteger) {
        //位数向上取整到8的整数倍
        final int size = ((bigInteger.bitLength() + 7) >> 3) << 3;

        final byte[] unsignedArray = bigInteger.toByteArray();

        // Only a bit length that is a multiple of 8 takes this branch, because then toByteArray
        // carries a leading sign byte that is skipped. For example, 255 has bit length 8,
        // toByteArray gives {0x00, 0xFF}, and the result is {0xFF}; zero gives an empty array.
        if (bigInteger.bitLength() % 8 == 0 ||
                bigInteger.bitLength() / 8 + 1 != size / 8) {
            //去掉符号字节或补齐前导零
            int offset = 0;
            int length = unsignedArray.length;

            if (bigInteger.bitLength() % 8 == 0) {
                length = unsignedArray.length - 1;
                offset = 1;
            }
            //字节数
            int size2 = size >> 3;

            byte[] toReturn = new byte[size2];
            System.arraycopy(unsignedArray, offset, toReturn, size2 - length, length);
            return toReturn;
        } else {
            // Here toByteArray already has ceil(bitLength / 8) bytes, e.g. 256 gives {0x01, 0x00}.
            return unsignedArray;
        }

    }

}
