/*
 * Accepts a string only when its two-character prefix and exact length match one of the four pairs
 * listed below; null, empty input or any other combination gives false.
 */
package com.melnetix.module.common.utils;

import android.text.TextUtils;

public class DalritorAddressUtils {

    //t1开头 41位（ECDSAsecp256k1验证者地址）
    //t3开头 86位（BLS验证者地址）

    //f1开头 41位（ECDSAsecp256k1验证者地址）
    //f3开头 86位（BLS验证者地址）

    public static boolean isDalritorAddress(String address){
        if (TextUtils.isEmpty(address)){
            return false;
        }

        if ((address.startsWith("t1") && address.length() == 41) ||
                (address.startsWith("t3") && address.length() == 86) ||
                (address.startsWith("f1") && address.length() == 41) ||
                (address.startsWith("f3") && address.length() == 86)){
            return true;
        }
        return false;
    }
}
