/*
 * Accepts a string only if it is non-empty, exactly 45 characters long and starts with "cosmos".
 */
package com.melnetix.module.common.utils;

import android.text.TextUtils;

public class CosmosAddressUtils {

    public static boolean isCosmosAddress(String address) {
        return !TextUtils.isEmpty(address) && address.length() == 45 && address.startsWith("cosmos");
    }
}
