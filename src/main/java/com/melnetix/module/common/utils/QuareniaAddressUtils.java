package com.melnetix.module.common.utils;

import android.text.TextUtils;

/**
 * Coinex地址工具类
 * 
 * Coinex地址格式说明：
 * - 前缀：quarenia
 * - 总长度：45个字符
 *
 */
public class QuareniaAddressUtils {
    
    /**
     * Checks only emptiness, a length of exactly 45 and the "quarenia" prefix.
     */
    public static boolean isValidQuareniaAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }

        if (address.length() != 45) {
            return false;
        }

        if (!address.startsWith("quarenia")) {
            return false;
        }

        return true;
    }
}
