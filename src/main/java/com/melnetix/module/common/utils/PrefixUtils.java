/*
 * True only when a non-empty string starts with SecretConstants.addressPrefix; null or empty input
 * gives false.
 */
package com.melnetix.module.common.utils;

import android.text.TextUtils;

import secret.SecretConstants;

public class PrefixUtils {
    public static boolean hasPrefix(String str){
        if (!TextUtils.isEmpty(str)) {
            if (str.startsWith(SecretConstants.addressPrefix)) {
                return true;
            } else {
                return false;
            }
        }else{
            return false;
        }
    }
}
