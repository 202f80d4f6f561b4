/*
 * Provides standard Base64 encoding and decoding between byte arrays and char arrays, plus helpers
 * that overwrite a file with its encoded or decoded form. Encoding uses BASE64_ALPHABET, whose
 * 65th entry is the padding character. Decoding uses BASE64_DECODE_TABLE, filled once in the
 * static block, and skips every character it cannot map, padding and line breaks included. The
 * String wrappers convert with the platform default charset, and the file helpers hold the whole
 * file in memory before writing it back.
 */
package com.melnetix.module.common.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class Base64Utils2 {

    private static char[] BASE64_ALPHABET =

            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();

    /**
     * Indexed by character code 0 to 255; -1 marks characters that are not Base64 digits, '='
     * included.
     */
    private static byte[] BASE64_DECODE_TABLE = new byte[256];

    static {

        // Initialize base64 decoding table.

        for (int i = 0; i < 256; i++) {

            BASE64_DECODE_TABLE[i] = -1;

        }

        for (int i = 'A'; i <= 'Z'; i++) {

            BASE64_DECODE_TABLE[i] = (byte) (i - 'A');

        }

        for (int i = 'a'; i <= 'z'; i++) {

            BASE64_DECODE_TABLE[i] = (byte) (i + 26 - 'a');

        }

        for (int i = '0'; i <= '9'; i++) {

            BASE64_DECODE_TABLE[i] = (byte) (i + 52 - '0');

        }

        BASE64_DECODE_TABLE['+'] = 62;

        BASE64_DECODE_TABLE['/'] = 63;

    }

    // 将base64字符串解码后按默认字符集转为字符串
    public static String encodeBase64String(String plaintext){

        return new String(decodeBase64(plaintext.toCharArray()));
    }

    public static byte[] decodeBase64ToBytes(String plaintext){
        return decodeBase64(plaintext.toCharArray());
    }


    public static String encodeUtf8Base64(String text){
        // Encodes the default-charset bytes of text and returns the Base64 characters as a String.
        return new String(encodeBase64(text.getBytes()));
    }

    /**
     * 用于读取文件数据的内部帮助函数
     */

    private static char[] readFileChars(File file) throws IOException {

        // The characters collect in memory, so the whole file is held at once; FileReader decodes
        // the bytes with the default charset.
        Writer wtr = new CharArrayWriter();

        Reader rdr = null;

        FileReader fr = null;

        try {

            fr = new FileReader(file);

            rdr = new BufferedReader(fr);

            char[] buf = new char[16384];

            int count;

            while ((count = rdr.read(buf)) != -1) {

                if (count > 0) {

                    wtr.write(buf, 0, count);
                }
            }

        } finally {

            // Close failures are printed, not thrown, so they never replace the read result or an
            // exception from the try block.
            try {

                wtr.close();

                if (rdr != null) {

                    rdr.close();
                }

                if (fr != null) {

                    fr.close();
                }

            } catch (Exception e) {

                System.out.println(e);
            }
        }

        return ((CharArrayWriter) wtr).toCharArray();
    }

    /**
     * 对字节数组进行base64编码。
     *
     * @param binaryData 要编码的字节数组
     * @return 要base64编码的字符数组
     */

    public static char[] encodeBase64(byte[] binaryData) {

        // Each started group of three input bytes yields four characters, so 1 byte gives 4, 4
        // bytes give 8 and empty input gives an empty array; a null array throws
        // NullPointerException here.
        char[] ret = new char[((binaryData.length + 2) / 3) * 4];

        int ib = 0;

        int ip = 0;

        while (ib < binaryData.length) {

            int i0 = binaryData[ib++] & 0xff;

            // i0 packs up to three bytes into a 24-bit value, and a missing second or third byte
            // counts as zero.
            i0 <<= 8;

            boolean out2 = (ib < binaryData.length);

            int i1 = out2 ? binaryData[ib++] & 0xff : 0;

            i0 |= i1;

            i0 <<= 8;

            boolean out3 = (ib < binaryData.length);

            int i2 = out3 ? binaryData[ib++] & 0xff : 0;

            i0 |= i2;

            int o3 = i0 & 0x3f;

            i0 >>= 6;

            int o2 = i0 & 0x3f;

            i0 >>= 6;

            int o1 = i0 & 0x3f;

            i0 >>= 6;

            int o0 = i0 & 0x3f;

            ret[ip++] = BASE64_ALPHABET[o0];

            ret[ip++] = BASE64_ALPHABET[o1];

            // For the single byte 0x4D, i0 is 0x4D0000, o0 is 19 and o1 is 16, giving "TQ"
            // followed by two '=' because out2 and out3 are false.
            ret[ip++] = out2 ? BASE64_ALPHABET[o2] : BASE64_ALPHABET[64];

            ret[ip++] = out3 ? BASE64_ALPHABET[o3] : BASE64_ALPHABET[64];
        }

        return ret;
    }

    /**
     * 对文件进行base64编码并写回该文件。
     *
     * @param file the File to be encoded
     */

    public static void encodeFileBase64(File file) throws IOException {

        if (!file.exists()) {

            throw new IOException("File does not exist: " + file);
        } else {

            // The file is overwritten with the encoded text through FileWriter, which uses the
            // default charset.
            byte[] AData = readFileBytes(file);

            char[] encode = encodeBase64(AData);

            writeFileChars(file, encode);

        }
    }

    /**
     * 用于读取文件数据的内部帮助函数
     */

    private static byte[] readFileBytes(File file) throws IOException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        InputStream rdr = null;

        FileInputStream fr = null;

        try {

            fr = new FileInputStream(file);

            rdr = new BufferedInputStream(fr);

            byte[] buf = new byte[16384];

            int count;

            while ((count = rdr.read(buf)) != -1) {

                if (count > 0) {

                    baos.write(buf, 0, count);
                }
            }

            // The bytes are returned from inside try, so the finally block still closes the
            // streams first.
            return baos.toByteArray();
        } finally {

            try {

                if (fr != null) {

                    fr.close();
                }

                if (rdr != null) {

                    rdr.close();
                }

                baos.close();

            } catch (Exception e) {

                System.out.println(e);
            }
        }
    }

    /**
     * 解码base64编码的字符数据。 忽略非base64字符，包括换行符。
     *
     * @param encoded 要解码的字符数组
     * @return 二进制数据的字节数组
     */

    public static byte[] decodeBase64(char[] encoded) {

        // The first pass counts only characters that decode, so padding, whitespace and codes
        // above 255 don't change the output size.
        int effectiveOutSize = encoded.length;

        for (int i = 0; i < encoded.length; i++) {

            // The > 255 test runs first, so the table is never indexed past its 256 entries.
            if ((encoded[i] > 255) || (BASE64_DECODE_TABLE[encoded[i]] < 0)) {

                effectiveOutSize--;
            }
        }

        // Every four valid characters give three bytes; a remainder of three adds two bytes, a
        // remainder of two adds one, and a remainder of one adds none. "TQ==" has two valid
        // characters, so it gets one byte.
        byte[] ret = new byte[3 * (effectiveOutSize / 4)];

        switch (effectiveOutSize % 4) {

            case 3:

                ret = new byte[ret.length + 2];

                break;

            case 2:

                ret = new byte[ret.length + 1];

                break;
        }

        int op = 0;

        // 累积的比特位及其数量
        int accum = 0;

        int shift = 0;

        for (int ip = 0; ip < encoded.length; ip++) {

            int value = (encoded[ip] > 255) ? -1 : BASE64_DECODE_TABLE[encoded[ip]];

            if (value >= 0) {

                // Each character adds six bits, and a byte is emitted once eight are pending, so
                // shift stays below 8 and bits lost to int overflow never reach the output. For
                // "TQ", accum = 19 << 6 | 16 = 1232, shift drops from 12 to 4, and 1232 >> 4 gives
                // 77 (0x4D).
                accum <<= 6;

                shift += 6;

                accum |= value;

                if (shift >= 8) {

                    shift -= 8;

                    ret[op++] = (byte) ((accum >> shift) & 0xff);
                }
            }
        }

        // A mismatch throws Error, which catch (Exception) blocks don't catch.
        if (op != ret.length) {

            throw new Error("Miscalculated data length (wrote " + op
                    + " instead of " + ret.length + ")");
        }

        return ret;
    }

    /**
     * 将base64编码数据解码为文件并将其写入该文件。
     *
     * @param file the File to be decoded
     */

    public static void decodeFileBase64(File file) throws IOException {

        if (!file.exists()) {

            throw new IOException("File does not exist: " + file);
        } else {

            // The file is read as characters with the default charset, decoded, and then
            // overwritten with the raw bytes.
            char[] AData = readFileChars(file);

            byte[] decode = decodeBase64(AData);

            writeFileBytes(file, decode);

        }
    }

    /**
     * 用于写入文件数据的内部帮助函数。
     */

    private static void writeFileBytes(File file, byte[] data) throws IOException {

        OutputStream wtr = null;

        FileOutputStream fw = null;

        try {

            fw = new FileOutputStream(file);

            wtr = new BufferedOutputStream(fw);

            wtr.write(data);

            wtr.flush();

        } finally {

            try {

                if (wtr != null) {

                    wtr.close();
                }

                if (fw != null) {

                    fw.close();
                }

            } catch (Exception e) {

                System.out.println(e);
            }
        }
    }

    /**
     * 用于写入字符数据的内部帮助函数。
     */

    private static void writeFileChars(File file, char[] data) throws IOException {

        Writer wtr = null;

        FileWriter fw = null;

        try {

            fw = new FileWriter(file);

            wtr = new BufferedWriter(fw);

            wtr.write(data);

            wtr.flush();

        } finally {

            try {

                if (wtr != null) {

                    wtr.close();
                }

                if (fw != null) {

                    fw.close();
                }

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }
}
