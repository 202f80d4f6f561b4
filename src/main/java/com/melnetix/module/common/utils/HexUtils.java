/*
 * Reports whether a non-null string begins with "0x" in either letter case.
 */
package com.melnetix.module.common.utils;

public class HexUtils {

    public static boolean hasHexPrefix(String address) {
        return address != null && address.length() >= 2 && address.substring(0, 2).equalsIgnoreCase("0x");
    }
}
