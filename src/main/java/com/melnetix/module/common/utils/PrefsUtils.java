package com.melnetix.module.common.utils;

import android.content.Context;

public class PrefsUtils {

    static String claimTimeKey(String address) {
        return "ont_claim_time_" + address;
    }

    /**
     * Remembers when ONG was last claimed for the wallet address, as text in the pattern
     * "yyyy/MM/dd HH:mm:ss".
     */
    public static void saveClaimTime(Context context, String address, String dateText) {
        SharedPrefsUtils.putPreference(context, claimTimeKey(address), dateText);
    }
}
