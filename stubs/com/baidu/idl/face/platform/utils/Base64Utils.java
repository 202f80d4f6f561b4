// Stand-in for Baidu face SDK Base64Utils (SDK not served by any registry).
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

public class Base64Utils {

    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }
}
