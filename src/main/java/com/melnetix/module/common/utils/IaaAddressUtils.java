package com.melnetix.module.common.utils;

import android.text.TextUtils;

public class IaaAddressUtils {

    public static boolean isIaaAddress(String address) {
        // Only length 42 and the "iaa1" prefix are checked, not the checksum.
        return !TextUtils.isEmpty(address) && address.length() == 42 && address.startsWith("iaa1");
    }
}
