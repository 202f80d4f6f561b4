/*
 * Accepts an address only if it is non-empty, starts with "ckb" and AddressParser.parse throws no
 * exception; any exception means invalid.
 */
package com.melnetix.module.common.utils;

import android.text.TextUtils;

import com.melnetix.module.common.utils.ckb.utils.address.AddressParser;

public class CkbAddressUtils {
    public static boolean isValidCkbAddress(String address){
        if (!TextUtils.isEmpty(address) && address.startsWith("ckb")) {
            try {
                AddressParser.parse(address);
                return true;
            }catch (Exception e){
                return false;
            }
        }
        return false;
    }
}
