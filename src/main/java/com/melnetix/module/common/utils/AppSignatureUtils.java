/*
 * Computes a colon-separated uppercase hex fingerprint of the running app's first signing
 * certificate. getSignatureMd5 passes MD5 to getSignatureDigest. That method looks up the
 * package's signatures through PackageManager, hashes the first one with digest, hex-encodes the
 * hash with toHexString and inserts colons. A blank package name or a missing signature ends in an
 * empty string.
 */
package com.melnetix.module.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppSignatureUtils {

    /**
     * 用于生成字符的数组
     */

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',

            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 获取程序签名
     */

    public static String getSignatureMd5(Context context){
        return getSignatureDigest(context, "MD5");
    }

    /**
     * 获取程序签名信息
     */

    private static String getSignatureDigest(Context context, String algorithm) {

        String packageName = context.getPackageName();

        if(StringUtils.isBlank(packageName)){ return "";}

        Signature[] signatures = getPackageSignatures(context, packageName);

        if (signatures != null && signatures.length > 0) {

            // Only signatures[0] is hashed. If digest returns null, toHexString yields an empty
            // string, and so does the result.
            String sig16 = toHexString(digest(signatures[0].toByteArray(), algorithm));

            // The lookbehind puts a colon before every hex pair that has a pair before it, so
            // "ABCDEF" becomes "AB:CD:EF"; a 16-byte MD5 gives 32 digits and 15 colons.
            sig16 = sig16.replaceAll("(?<=[0-9A-F]{2})[0-9A-F]{2}", ":$0");
            return sig16;
        }

        return "";
    }

    /**
     * 生成签名摘要
     *
     * @return 签名摘要
     */
    public static byte[] digest(final byte[] publicKey, final String algorithm) {
        // Null or empty input returns null without hashing, and so does an algorithm the platform
        // does not provide.
        if (publicKey != null && publicKey.length > 0) {
            try {
                final MessageDigest md = MessageDigest.getInstance(algorithm);
                md.update(publicKey);
                return md.digest();
            } catch (final NoSuchAlgorithmException e) {

                e.printStackTrace();

                return null;
            }
        }
        return null;
    }

    /**
     * 获取程序的签名
     */

    public static Signature[] getPackageSignatures(Context context, String packageName){

        if(StringUtils.isBlank(packageName)){ return null;}

        try {
            PackageManager pm = context.getPackageManager();

            // A missing package throws NameNotFoundException, which is printed and turns into a
            // null result.
            PackageInfo packageInfo = pm.getPackageInfo(packageName,

                    PackageManager.GET_SIGNATURES);

            if (packageInfo != null) {

                return packageInfo.signatures;
            }

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

        return null;
    }

    /**
     * 将字节数组转换为大写十六进制字符串
     */

    public static String toHexString(byte[] bytes) {

        if (bytes == null) {

            return "";
        }

        char[] digits = HEX_DIGITS;

        int N = bytes.length;

        if(N <= 0){ return "";}

        char[] chars = new char[N << 1];

        int iIdx = 0;

        for (int i = 0; i < N; i++) {

            // Masking after the shift drops the sign extension of negative bytes: 0xA5 is -91,
            // (-91 >> 4) & 0xF is 10 and -91 & 0xF is 5, giving "A5".
            chars[iIdx++] = digits[(bytes[i] >> 4) & 0xF];

            chars[iIdx++] = digits[bytes[i] & 0xF];
        }

        return new String(chars);
    }
}
