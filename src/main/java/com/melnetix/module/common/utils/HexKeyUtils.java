/*
 * True only for "0x" followed by exactly sixteen hex digits of either case; null, empty input,
 * "0X" or anything else gives false.
 */
package com.melnetix.module.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class HexKeyUtils {
    public static boolean isHexKey16(String privatekey) {
        if (!TextUtils.isEmpty(privatekey)) {
            Pattern p = Pattern.compile("^0x[a-fA-F0-9]{16}$");
            boolean isPrivatekey16 = p.matcher(privatekey).matches();
            if (isPrivatekey16) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }
}
