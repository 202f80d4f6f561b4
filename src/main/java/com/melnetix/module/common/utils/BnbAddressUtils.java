/*
 * Accepts a string only when it is exactly 42 characters long and starts with "bnb"; null or empty
 * input gives false.
 */
package com.melnetix.module.common.utils;

import android.text.TextUtils;

public class BnbAddressUtils {

    public static boolean isBnbAddress(String address){
        if (TextUtils.isEmpty(address)){
            return false;
        }
        if (address.length() == 42 && address.startsWith("bnb")){
            return true;
        }
        return false;
    }
}
