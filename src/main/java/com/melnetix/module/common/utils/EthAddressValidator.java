/*
 * Checks for "0x" plus exactly 40 hex digits of either case. Mixed-case checksums are not
 * verified, and null or empty input gives false.
 */
package com.melnetix.module.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class EthAddressValidator {

    public static boolean isValidEthAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            Pattern patternStr = Pattern.compile("^0x[a-fA-F0-9]{40}$");
            return patternStr.matcher(address).matches();
        } else {
            return false;
        }
    }
}
