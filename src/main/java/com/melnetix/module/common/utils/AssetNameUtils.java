package com.melnetix.module.common.utils;

/**
 * Display names of exchange assets.
 */
public class AssetNameUtils {

    /**
     * The symbol without the issuer suffix that follows a '-': "USDT-6D8" becomes "USDT";
     * null becomes "".
     */
    public static String format(String assetName) {
        if (assetName == null) {
            return "";
        }
        int dash = assetName.indexOf('-');
        return dash > 0 ? assetName.substring(0, dash) : assetName;
    }
}
