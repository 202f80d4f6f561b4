package com.melnetix.module.common.utils;

import android.text.TextUtils;

public class TerraAddressUtils {

    public static boolean isTerraAddress(String address) {
        // Only length 44 and the "terra1" prefix are checked, not the checksum.
        return !TextUtils.isEmpty(address) && address.length() == 44 && address.startsWith("terra1");
    }
}
